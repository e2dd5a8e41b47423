/*
 * Binds the child_app_activity_custom_scan layout: a root ConstraintLayout holding a plain View, a
 * FocusView, a FrameLayout and three text views. inflate builds the view tree and passes its root
 * to bind. bind resolves the six children by ID, in the order the fields are declared, and either
 * returns a binding or throws naming the first ID it could not find.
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
import com.pelvivel.cpm.child.ui.widget.FocusView;

public final class ChildAppActivityCustomScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field is typed as plain View, so a view of any class carrying bg_bottom satisfies the
   * lookup.
   */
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

  public ChildAppActivityCustomScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgBottom, @NonNull FocusView focusView, @NonNull FrameLayout rim,
      @NonNull TextView tvAlbum, @NonNull TextView tvInviteCode, @NonNull TextView tvScan) {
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
  public static ChildAppActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added only if asked. This keeps the parent's
    // layout params but needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.child_app_activity_custom_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppActivityCustomScanBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one leaves its ID in id for the error below.
    int id;
    missingId: {
      id = R.id.bg_bottom;
      View bgBottom = rootView.findViewById(id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.focus_view;
      // This assignment casts to FocusView, so a view of another class with focus_view throws
      // ClassCastException here, not the missing-ID error.
      FocusView focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.rim;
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

      // All six lookups succeeded by this point. The root must itself be a ConstraintLayout or the
      // cast throws.
      return new ChildAppActivityCustomScanBinding((ConstraintLayout) rootView, bgBottom, focusView,
          rim, tvAlbum, tvInviteCode, tvScan);
    }
    // For example, if rim and tv_scan are both absent, the message names only rim, because rim is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
