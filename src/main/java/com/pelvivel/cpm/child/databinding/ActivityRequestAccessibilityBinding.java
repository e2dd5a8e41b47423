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
 * The view IDs here mix snake_case and camelCase. Each lookup must use the ID exactly as the
 * layout spells it.
 */
public final class ActivityRequestAccessibilityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGuide;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPls;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTop;

  public ActivityRequestAccessibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivGuide, @NonNull TextView tvHelp, @NonNull TextView tvPls,
      @NonNull TextView tvSetting, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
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
  public static ActivityRequestAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_request_accessibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestAccessibilityBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Checked in field order, and the first missing ID stops the search and is named in the
    // exception.
    missingId: {
      id = R.id.iv_guide;
      RoundedImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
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

      // This ID and tvTop are camelCase, unlike the others, so the field name matches the ID
      // verbatim.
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityRequestAccessibilityBinding((ConstraintLayout) rootView, ivGuide, tvHelp,
          tvPls, tvSetting, tvTop);
    }
    // Only reached after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
