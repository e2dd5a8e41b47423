/*
 * Binds layout_assit_notice, whose FrameLayout root holds two ConstraintLayout containers,
 * assistBig and assistSmall, and three text views. inflate builds the tree and delegates to bind.
 * bind looks up the five children in field order under the root and stops at the first missing
 * one. A returned binding therefore always references all five, and a failure surfaces as a
 * NullPointerException naming the missing ID.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class LayoutAssitNoticeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout assistBig;

  @NonNull
  public final ConstraintLayout assistSmall;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  public LayoutAssitNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout assistBig, @NonNull ConstraintLayout assistSmall,
      @NonNull TextView tvClose, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.assistBig = assistBig;
    this.assistSmall = assistSmall;
    this.tvClose = tvClose;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The FrameLayout root contains both containers, so adding it to a window shows whichever of
    // them the layout or caller makes visible.
    return rootView;
  }

  @NonNull
  public static LayoutAssitNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssitNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_assit_notice, parent, false);
    if (attachToParent) {
      // parent must be non-null when this branch runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssitNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up, so the failure message names the first absent child.
    missingId: {
      id = R.id.assist_big;
      ConstraintLayout assistBig = rootView.findViewById(id);
      if (assistBig == null) {
        break missingId;
      }

      id = R.id.assist_small;
      ConstraintLayout assistSmall = rootView.findViewById(id);
      if (assistSmall == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // tv_msg and tv_title are also used in other layouts. findViewById searches only this root,
      // so those names do not clash.
      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if bind receives some other root type.
      return new LayoutAssitNoticeBinding((FrameLayout) rootView, assistBig, assistSmall, tvClose,
          tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if assist_small is missing, assist_big is found first, and the message names
    // assist_small.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
