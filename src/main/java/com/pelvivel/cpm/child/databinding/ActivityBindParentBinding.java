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

/**
 * Holds seven required child views; bind returns them all non-null or throws.
 */
public final class ActivityBindParentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSun;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTitle;

  public ActivityBindParentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivScan,
      @NonNull ImageView ivSun, @NonNull TextView tvDesc, @NonNull TextView tvInviteCode,
      @NonNull TextView tvProtocol, @NonNull TextView tvScan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.ivSun = ivSun;
    this.tvDesc = tvDesc;
    this.tvInviteCode = tvInviteCode;
    this.tvProtocol = tvProtocol;
    this.tvScan = tvScan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below is the only attach. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bind_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is no explicit null check; a null rootView throws NullPointerException at the first
   * findViewById.
   */
  @NonNull
  public static ActivityBindParentBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // IDs are checked in order, and the first one not found ends the block. The error names only
    // that ID, even if others are also absent.
    missingId: {
      id = R.id.iv_scan;
      // The result is cast at assignment, so a view of another type under this ID throws
      // ClassCastException rather than counting as missing.
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_sun;
      ImageView ivSun = rootView.findViewById(id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityBindParentBinding((ConstraintLayout) rootView, ivScan, ivSun, tvDesc,
          tvInviteCode, tvProtocol, tvScan, tvTitle);
    }
    // Runs only after a break, with id still set to the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
