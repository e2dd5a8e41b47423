/*
 * Holds typed references to the root ConstraintLayout, a LottieAnimationView and two text views of
 * the child_app_activity_bind_complete layout. Callers get an instance through inflate, which
 * inflates the layout and passes its root to bind. bind finds each child by ID and either builds
 * the binding or throws. The fields are final, so a binding keeps pointing at the views found when
 * it was made.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.cpm.child.R;

public final class ChildAppActivityBindCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvDesk;

  @NonNull
  public final TextView tvMsg;

  public ChildAppActivityBindCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvDesk, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.tvDesk = tvDesk;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppActivityBindCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppActivityBindCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the root afterwards keeps the parent's layout params
    // while bind runs on the finished tree. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.child_app_activity_bind_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppActivityBindCompleteBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one leaves its ID in id for the error below.
    int id;
    missingId: {
      id = R.id.lottie_view;
      // The assignment to a typed local casts the found view, so a view with this ID but another
      // class throws ClassCastException here rather than reaching the missing-ID error.
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_desk;
      TextView tvDesk = rootView.findViewById(id);
      if (tvDesk == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ChildAppActivityBindCompleteBinding((ConstraintLayout) rootView, lottieView,
          tvDesk, tvMsg);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, if tv_msg is absent but the other two views exist, the message names tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
