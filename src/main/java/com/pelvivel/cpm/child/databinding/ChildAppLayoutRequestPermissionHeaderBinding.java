/*
 * Binds the permission request header layout, whose ConstraintLayout root holds a RadiusTextView
 * from the com.aries.ui package, an ImageView, the app's own StepView and two TextViews. inflate
 * produces the tree and bind resolves the five children by ID. bind fails with a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.pelvivel.cpm.child.R;
import com.pelvivel.cpm.child.ui.widget.StepView;

public final class ChildAppLayoutRequestPermissionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadiusTextView countdown;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvStep;

  public ChildAppLayoutRequestPermissionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusTextView countdown, @NonNull ImageView ivBg, @NonNull StepView stepView,
      @NonNull TextView tvBigTitle, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.ivBg = ivBg;
    this.stepView = stepView;
    this.tvBigTitle = tvBigTitle;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppLayoutRequestPermissionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppLayoutRequestPermissionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view as the layout root. If attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.child_app_layout_request_permission_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppLayoutRequestPermissionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countdown;
      // The unchecked generic lookup throws ClassCastException here if the view with ID countdown
      // is not a RadiusTextView; the same holds for the StepView lookup below.
      RadiusTextView countdown = rootView.findViewById(id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.stepView;
      StepView stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tvBigTitle;
      TextView tvBigTitle = rootView.findViewById(id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      // All five lookups succeeded here, and rootView must be a ConstraintLayout or this cast
      // throws.
      return new ChildAppLayoutRequestPermissionHeaderBinding((ConstraintLayout) rootView, countdown,
          ivBg, stepView, tvBigTitle, tvStep);
    }
    // id holds whichever lookup broke out, so a missing stepView gives a message ending in
    // id/stepView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
