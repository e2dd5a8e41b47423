/*
 * Binds layout_auto_start_notice, a FrameLayout root holding a ConstraintLayout container and
 * three text views. inflate creates the tree and hands its root to bind. bind resolves bgAuto,
 * tvClose, tvMsg and tvTitle in that order and throws a NullPointerException naming the first one
 * it cannot find, so a returned binding never has a null field.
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

public final class LayoutAutoStartNoticeBinding implements ViewBinding {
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

  public LayoutAutoStartNoticeBinding(@NonNull FrameLayout rootView,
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
    // Returns the FrameLayout root that contains bgAuto and the text views.
    return rootView;
  }

  @NonNull
  public static LayoutAutoStartNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoStartNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value, which bind requires.
    View root = inflater.inflate(R.layout.layout_auto_start_notice, parent, false);
    if (attachToParent) {
      // Attaching only after inflation means parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoStartNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break always reports the view that was just
    // tried.
    missingId: {
      id = R.id.bg_auto;
      ConstraintLayout bgAuto = rootView.findViewById(id);
      if (bgAuto == null) {
        break missingId;
      }

      // tv_close, tv_msg and tv_title also appear in layout_assit_notice. Lookups are limited to
      // this root, so each binding finds its own views.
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

      // Reached only when all four lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException.
      return new LayoutAutoStartNoticeBinding((FrameLayout) rootView, bgAuto, tvClose, tvMsg,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message uses the resolved resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
