/*
 * Binds item_special_permission, a ConstraintLayout root with a selection image and two text
 * views. inflate creates the view tree and calls bind. bind looks up the children in the order
 * ivSelected, tvAction, tvLabel and stops at the first one it cannot find, so callers get either a
 * complete binding or a NullPointerException.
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

import com.pelvivel.cpm.child.R;

public final class ItemSpecialPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvLabel;

  public ItemSpecialPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvAction, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvAction = tvAction;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root here is the ConstraintLayout the three children were found under.
    return rootView;
  }

  @NonNull
  public static ItemSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false lets this call return the inflated root, while parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.item_special_permission, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so the failure path below reports the right view without needing
    // a separate variable per child.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      // Lookups search only under this root, so a tv_action elsewhere in the window cannot be
      // picked up by mistake.
      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The constructor is reached only after all three lookups return non-null. A
      // non-ConstraintLayout root still throws ClassCastException here.
      return new ItemSpecialPermissionBinding((ConstraintLayout) rootView, ivSelected, tvAction,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing iv_selected stops at the first check, and this message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
