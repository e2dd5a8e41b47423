/*
 * Wraps the lock screen layout in a binding with one typed field per child view: an image, four
 * text views and a plain View. Callers get the binding from inflate, which inflates the layout and
 * calls bind, or from bind on a tree they already hold. Either way, all six lookups must succeed
 * before the constructor runs, so no field is null in a binding that bind returns.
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

public final class ChildAppLayoutLockScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLockBg;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHhmm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMask;

  public ChildAppLayoutLockScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLockBg, @NonNull TextView tvDetail, @NonNull TextView tvHhmm,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivLockBg = ivLockBg;
    this.tvDetail = tvDetail;
    this.tvHhmm = tvHhmm;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppLayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppLayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root instead of parent, which bind needs;
    // parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.child_app_layout_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppLayoutLockScreenBinding bind(@NonNull View rootView) {
    int id;
    // IDs mix snake_case (iv_lock_bg, tv_hhmm, view_mask) and camelCase (tvDetail, tvTime,
    // tvTitle). Each lookup fails and throws unless the layout uses exactly that spelling.
    missingId: {
      id = R.id.iv_lock_bg;
      ImageView ivLockBg = rootView.findViewById(id);
      if (ivLockBg == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_hhmm;
      TextView tvHhmm = rootView.findViewById(id);
      if (tvHhmm == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      return new ChildAppLayoutLockScreenBinding((ConstraintLayout) rootView, ivLockBg, tvDetail,
          tvHhmm, tvTime, tvTitle, viewMask);
    }
    // Reached only through a break. id still holds the failed lookup, so a missing tvTime gives a
    // message ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
