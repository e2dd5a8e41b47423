/*
 * Binds the child_app_fragment_single_selector layout, whose root is a ConstraintLayout holding an
 * included title layout and a WheelView from the com.contrarywind library. bind treats the root as
 * the bgSingleSelector view, looks up the included title's root by id and wraps it in its own
 * ChildAppLayoutSelectorTitleBinding, then looks up the wheel.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.pelvivel.cpm.child.R;

public final class ChildAppFragmentSingleSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgSingleSelector;

  @NonNull
  public final ChildAppLayoutSelectorTitleBinding layoutTitle;

  @NonNull
  public final WheelView wheelView;

  public ChildAppFragmentSingleSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgSingleSelector,
      @NonNull ChildAppLayoutSelectorTitleBinding layoutTitle, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.bgSingleSelector = bgSingleSelector;
    this.layoutTitle = layoutTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppFragmentSingleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppFragmentSingleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; adding it to parent afterwards requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.child_app_fragment_single_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppFragmentSingleSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id of the first missing one is reported.
    int id;
    missingId: {
      // bgSingleSelector is the root itself, not a child found by id, so rootView and
      // bgSingleSelector always refer to the same object and no lookup can fail for it.
      ConstraintLayout bgSingleSelector = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is created before the wheel lookup, so a layout missing both reports
      // layout_title; any checks on the title's own children happen inside that binding's bind.
      ChildAppLayoutSelectorTitleBinding binding_layoutTitle = ChildAppLayoutSelectorTitleBinding.bind(layoutTitle);

      id = R.id.wheelView;
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      return new ChildAppFragmentSingleSelectorBinding((ConstraintLayout) rootView,
          bgSingleSelector, binding_layoutTitle, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
