/*
 * Binds the child_app_item_debug layout, whose whole content is a single Button that serves as
 * root. bind does no id lookup: it casts the root to Button and uses that same object for both
 * rootView and btnDebug.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ChildAppItemDebugBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  @NonNull
  public final Button btnDebug;

  public ChildAppItemDebugBinding(@NonNull Button rootView, @NonNull Button btnDebug) {
    this.rootView = rootView;
    this.btnDebug = btnDebug;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppItemDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppItemDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.child_app_item_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppItemDebugBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the id lookups other bindings use, since casting null
    // would succeed and store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button btnDebug = (Button) rootView;

    return new ChildAppItemDebugBinding((Button) rootView, btnDebug);
  }
}
