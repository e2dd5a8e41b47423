/*
 * Holds typed references to a linear-layout data-loading view with a progress bar and a loading
 * text. Either inflate overload ends in bind. bind finds both children by ID under the supplied
 * root and returns them together with the cast root, or throws a NullPointerException naming
 * whichever ID it failed to find first.
 */
package com.quatatec.babycare.vm_action.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatatec.babycare.vm_action.R;

public final class VmDataLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarDataLoading;

  @NonNull
  public final TextView tvLoading;

  public VmDataLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarDataLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.progressBarDataLoading = progressBarDataLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VmDataLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VmDataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.__vm_data_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VmDataLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in order, progress bar then text, so if both are absent the message names the
    // progress bar's ID.
    missingId: {
      id = R.id.progress_bar_data_loading;
      ProgressBar progressBarDataLoading = rootView.findViewById(id);
      if (progressBarDataLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      return new VmDataLoadingBinding((LinearLayout) rootView, progressBarDataLoading, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
