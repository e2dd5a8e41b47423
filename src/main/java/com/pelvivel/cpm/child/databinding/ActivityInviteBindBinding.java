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
import com.pelvivel.cpm.child.ui.widget.InputCodeView;

/**
 * All five child views are required; bind returns them all non-null or throws.
 */
public final class ActivityInviteBindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InputCodeView inputCodeView;

  @NonNull
  public final ImageView ivSun;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public ActivityInviteBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputCodeView inputCodeView, @NonNull ImageView ivSun, @NonNull TextView tvConfirm,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.inputCodeView = inputCodeView;
    this.ivSun = ivSun;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater always gets false. attachToParent with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_invite_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBindBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Lookups go in field order and stop at the first absent ID, which is the only one named in
    // the exception.
    missingId: {
      id = R.id.input_code_view;
      // findViewById searches the whole subtree and returns the first match, so a duplicated ID
      // binds whichever view comes first.
      InputCodeView inputCodeView = rootView.findViewById(id);
      if (inputCodeView == null) {
        break missingId;
      }

      id = R.id.iv_sun;
      ImageView ivSun = rootView.findViewById(id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityInviteBindBinding((ConstraintLayout) rootView, inputCodeView, ivSun,
          tvConfirm, tvDesc, tvTitle);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
