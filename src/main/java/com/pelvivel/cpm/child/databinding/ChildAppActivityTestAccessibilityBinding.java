/*
 * Holds references into the child_app_activity_test_accessibility layout: a ConstraintLayout root
 * containing one button. inflate creates the tree and hands the root to bind. bind finds the
 * button by id and returns the holder, or throws NullPointerException naming the id when the
 * button is absent.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ChildAppActivityTestAccessibilityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnslideDown;

  public ChildAppActivityTestAccessibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnslideDown) {
    this.rootView = rootView;
    this.btnslideDown = btnslideDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppActivityTestAccessibilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppActivityTestAccessibilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated root; attaching by hand afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.child_app_activity_test_accessibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppActivityTestAccessibilityBinding bind(@NonNull View rootView) {
    // There is a single lookup, so when the error path runs, id can only be btnslideDown.
    int id;
    missingId: {
      id = R.id.btnslideDown;
      Button btnslideDown = rootView.findViewById(id);
      if (btnslideDown == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ChildAppActivityTestAccessibilityBinding((ConstraintLayout) rootView,
          btnslideDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
