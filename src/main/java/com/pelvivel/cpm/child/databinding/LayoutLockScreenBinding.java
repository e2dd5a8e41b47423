/*
 * Holds typed references to the views of the lock screen layout, so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up six child views by id in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names that view's resource. The root must be a ConstraintLayout,
 * because bind casts it to that type.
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

public final class LayoutLockScreenBinding implements ViewBinding {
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

  public LayoutLockScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLockBg,
      @NonNull TextView tvDetail, @NonNull TextView tvHhmm, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewMask) {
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
  public static LayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout's root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards, while passing parent still
    // lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.layout_lock_screen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockScreenBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after the block runs only on failure.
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

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutLockScreenBinding((ConstraintLayout) rootView, ivLockBg, tvDetail, tvHhmm,
          tvTime, tvTitle, viewMask);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
