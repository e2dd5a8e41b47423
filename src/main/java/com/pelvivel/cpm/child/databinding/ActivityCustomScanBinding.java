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
import com.pelvivel.cpm.child.ui.widget.FocusView;

/**
 * FocusView and the plain View are part of the required set too. A missing one fails bind like any
 * other.
 */
public final class ActivityCustomScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final FocusView focusView;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvScan;

  public ActivityCustomScanBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBottom,
      @NonNull FocusView focusView, @NonNull FrameLayout rim, @NonNull TextView tvAlbum,
      @NonNull TextView tvInviteCode, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.focusView = focusView;
    this.rim = rim;
    this.tvAlbum = tvAlbum;
    this.tvInviteCode = tvInviteCode;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only on request. A null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_custom_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomScanBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Views are checked in field order, and the first missing ID ends the search and is the one
    // reported.
    missingId: {
      id = R.id.bg_bottom;
      // Typed as plain View, so any view class carrying this ID satisfies the lookup.
      View bgBottom = rootView.findViewById(id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.focus_view;
      FocusView focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.rim;
      // A non-FrameLayout under this ID throws ClassCastException here instead of reaching the
      // missing-view error.
      FrameLayout rim = rootView.findViewById(id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ActivityCustomScanBinding((ConstraintLayout) rootView, bgBottom, focusView, rim,
          tvAlbum, tvInviteCode, tvScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
