package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Shares tv_help, tv_pls, tvSetting and tvTop IDs with the accessibility binding, but binds its
 * own layout.
 */
public final class ActivityRequestOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivOverlayGuide;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPls;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTop;

  public ActivityRequestOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivOverlayGuide, @NonNull TextView tvHelp, @NonNull TextView tvPls,
      @NonNull TextView tvSetting, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivOverlayGuide = ivOverlayGuide;
    this.tvHelp = tvHelp;
    this.tvPls = tvPls;
    this.tvSetting = tvSetting;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually only on request. attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_request_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestOverlayBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // IDs are looked up in field order, and only the first one missing is reported.
    missingId: {
      id = R.id.iv_overlay_guide;
      RoundedImageView ivOverlayGuide = rootView.findViewById(id);
      if (ivOverlayGuide == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_pls;
      TextView tvPls = rootView.findViewById(id);
      if (tvPls == null) {
        break missingId;
      }

      // This ID and tvTop are camelCase, unlike the others, so each lookup must match the layout's
      // spelling exactly.
      id = R.id.tvSetting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ActivityRequestOverlayBinding((ConstraintLayout) rootView, ivOverlayGuide, tvHelp,
          tvPls, tvSetting, tvTop);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
