/*
 * Gives typed access to the views of the auto start notice layout. inflate builds the view tree
 * and passes it to bind, or a caller hands an existing tree to bind directly. bind looks up four
 * child views by ID and throws rather than returning if any is absent, so every field of a
 * returned binding refers to a view in one tree.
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

public final class ChildAppLayoutAutoStartNoticeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bgAuto;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  public ChildAppLayoutAutoStartNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bgAuto, @NonNull TextView tvClose, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgAuto = bgAuto;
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
  public static ChildAppLayoutAutoStartNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppLayoutAutoStartNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build the root's layout parameters,
    // while inflate still returns the new root rather than the parent. Attaching is done by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.child_app_layout_auto_start_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppLayoutAutoStartNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. A null result breaks out with id naming the first
    // absent view, checked in field order, and skips the return.
    missingId: {
      id = R.id.bg_auto;
      ConstraintLayout bgAuto = rootView.findViewById(id);
      if (bgAuto == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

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

      return new ChildAppLayoutAutoStartNoticeBinding((FrameLayout) rootView, bgAuto, tvClose,
          tvMsg, tvTitle);
    }
    // getResourceName gives the full resource name, so a missing tv_msg yields a message ending in
    // id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
