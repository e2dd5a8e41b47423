/*
 * Binds the activity_secret layout to its two text views under a ConstraintLayout root. inflate
 * builds the tree detached from any parent, optionally adds it to one, and passes it to bind. bind
 * looks up each child by ID and builds the holder only when both are found.
 */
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

public final class ActivitySecretBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInActiveMdm;

  @NonNull
  public final TextView tvInfo;

  public ActivitySecretBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInActiveMdm, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvInActiveMdm = tvInActiveMdm;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecretBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params on the root element get no parent to resolve against,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_secret, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_in_active_mdm;
      // findViewById searches rootView and its descendants. Its result is cast on assignment, so a
      // view of another class under this ID throws ClassCastException rather than reaching the
      // null check.
      TextView tvInActiveMdm = rootView.findViewById(id);
      if (tvInActiveMdm == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws after both lookups have
      // succeeded.
      return new ActivitySecretBinding((ConstraintLayout) rootView, tvInActiveMdm, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
