/*
 * Binds the child_app_layout_assit_notice layout, whose FrameLayout root holds two
 * ConstraintLayouts, assist_big and assist_small, plus three TextViews. bind looks up all five by
 * id in a fixed order and constructs the binding only when each is found; the root is cast to
 * FrameLayout rather than the ConstraintLayout used by most bindings shown here.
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

public final class ChildAppLayoutAssitNoticeBinding implements ViewBinding {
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

  /**
   * Stores the references unchecked; assistBig and assistSmall are separate children, both
   * required by bind, so a layout lacking either cannot be bound.
   */
  public ChildAppLayoutAssitNoticeBinding(@NonNull FrameLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ChildAppLayoutAssitNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppLayoutAssitNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the FrameLayout root itself; the later
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.child_app_layout_assit_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppLayoutAssitNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id of the first missing one is reported.
    int id;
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

      // tv_msg is also looked up by the app-limit binding; since the search is limited to
      // rootView's tree, each binding gets its own layout's view.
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

      // The FrameLayout cast throws ClassCastException if the layout's root is any other type.
      return new ChildAppLayoutAssitNoticeBinding((FrameLayout) rootView, assistBig, assistSmall,
          tvClose, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
