/*
 * Holds references into the child_app_activity_request_overlay_guide layout, whose root is a
 * MyConstraintLayout containing a LottieAnimationView. The inflate overloads build the tree and
 * pass its root to bind. bind looks up the animation view by id and wraps it and the root in a
 * final holder, or throws if the animation view is absent.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.cpm.child.R;
import com.pelvivel.cpm.child.ui.settings.MyConstraintLayout;

public final class ChildAppActivityRequestOverlayGuideBinding implements ViewBinding {
  @NonNull
  public final MyConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Refers to the same object as rootView, because both come from the single root passed to bind.
   */
  @NonNull
  public final MyConstraintLayout rootLayout;

  public ChildAppActivityRequestOverlayGuideBinding(@NonNull MyConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull MyConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public MyConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppActivityRequestOverlayGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppActivityRequestOverlayGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the call returns the inflated root rather than the parent. When
    // attaching is requested it is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.child_app_activity_request_overlay_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppActivityRequestOverlayGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottieView;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // No lookup is made for this field because the root itself is reused. Only lottieView can
      // therefore trigger the missing-id error, and a root of another type fails with
      // ClassCastException.
      MyConstraintLayout rootLayout = (MyConstraintLayout) rootView;

      return new ChildAppActivityRequestOverlayGuideBinding((MyConstraintLayout) rootView, lottieView,
          rootLayout);
    }
    // Reached only when lottieView is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
