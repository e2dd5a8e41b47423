/*
 * Gives typed access to the views of the child_app_activity_bind_parent layout: a Group, three
 * image views and six text views under a root ConstraintLayout. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up all ten children by ID in a fixed order and builds
 * the binding only when every one is present. Each inflate or bind call creates a new binding
 * whose final fields are set once in the constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ChildAppActivityBindParentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupSwitch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSun;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  public ChildAppActivityBindParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSwitch, @NonNull ImageView ivScan, @NonNull ImageView ivSun,
      @NonNull ImageView ivSwitch, @NonNull TextView tvDesc, @NonNull TextView tvInviteCode,
      @NonNull TextView tvProtocol, @NonNull TextView tvScan, @NonNull TextView tvSwitch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupSwitch = groupSwitch;
    this.ivScan = ivScan;
    this.ivSun = ivSun;
    this.ivSwitch = ivSwitch;
    this.tvDesc = tvDesc;
    this.tvInviteCode = tvInviteCode;
    this.tvProtocol = tvProtocol;
    this.tvScan = tvScan;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppActivityBindParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppActivityBindParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent supplying only layout params, then added by hand.
    // This means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.child_app_activity_bind_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppActivityBindParentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one leaves its ID in id for the error below.
    int id;
    missingId: {
      id = R.id.groupSwitch;
      // findViewById is generic, so this assignment casts the result to Group. A view with this ID
      // but a different class throws ClassCastException instead of taking the missing-ID path. The
      // same holds for every lookup below.
      Group groupSwitch = rootView.findViewById(id);
      if (groupSwitch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_sun;
      ImageView ivSun = rootView.findViewById(id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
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

      id = R.id.tvSwitch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this point means all ten lookups returned non-null, which matches the @NonNull
      // fields. The root cast throws if the layout's top element is not a ConstraintLayout.
      return new ChildAppActivityBindParentBinding((ConstraintLayout) rootView, groupSwitch, ivScan,
          ivSun, ivSwitch, tvDesc, tvInviteCode, tvProtocol, tvScan, tvSwitch, tvTitle);
    }
    // Lookups stop at the first gap, so only one ID is ever reported. For example, if iv_sun and
    // tv_title are both missing, only iv_sun appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
