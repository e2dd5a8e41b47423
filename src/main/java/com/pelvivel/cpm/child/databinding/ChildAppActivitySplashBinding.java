/*
 * Wraps the child_app_activity_splash layout, whose root FrameLayout is the only bound view, so no
 * child lookups take place. inflate builds the tree and returns bind on its root.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ChildAppActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ChildAppActivitySplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is returned, then added by hand if requested; that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.child_app_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppActivitySplashBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is on the root itself. A null root throws with
    // the message rootView instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails here with ClassCastException.
    return new ChildAppActivitySplashBinding((FrameLayout) rootView);
  }
}
