/*
 * Binds the child_app_activity_invite_bind layout: a root ConstraintLayout with an InputCodeView,
 * an image view and three text views. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up the five children by ID in a fixed order and constructs the binding only
 * if every lookup succeeds. The binding keeps these references in final fields and does nothing
 * more with them.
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
import com.pelvivel.cpm.child.ui.widget.InputCodeView;

public final class ChildAppActivityInviteBindBinding implements ViewBinding {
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

  public ChildAppActivityInviteBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputCodeView inputCodeView, @NonNull ImageView ivSun,
      @NonNull TextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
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
  public static ChildAppActivityInviteBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppActivityInviteBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind sees it before any parent does.
    // attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.child_app_activity_invite_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppActivityInviteBindBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one leaves its ID in id for the error below.
    int id;
    missingId: {
      id = R.id.input_code_view;
      // This assignment casts the found view to InputCodeView, so another class under
      // input_code_view throws ClassCastException rather than reaching the missing-ID error.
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

      // At this point all five children were found. The root cast throws if the layout's top
      // element is not a ConstraintLayout.
      return new ChildAppActivityInviteBindBinding((ConstraintLayout) rootView, inputCodeView,
          ivSun, tvConfirm, tvDesc, tvTitle);
    }
    // For example, if tv_confirm is missing but input_code_view and iv_sun exist, the message
    // names tv_confirm and the later tv_desc and tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
