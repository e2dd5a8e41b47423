/*
 * Binds the child_app_activity_lottie layout: a root ConstraintLayout holding one
 * LottieAnimationView. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds that single child by ID and either builds the binding or throws with the resource name of
 * the missing ID.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.cpm.child.R;

public final class ChildAppActivityLottieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  public ChildAppActivityLottieBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppActivityLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppActivityLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.child_app_activity_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppActivityLottieBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, its ID is reported in the error below.
    int id;
    missingId: {
      // This looks up R.id.lottieView, a different constant from R.id.lottie_view used by the
      // bind-complete binding. A layout that declares only lottie_view therefore fails here.
      id = R.id.lottieView;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      return new ChildAppActivityLottieBinding((ConstraintLayout) rootView, lottieView);
    }
    // The only possible missing ID is lottieView, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
