/*
 * Binds the item_debug layout, whose root is itself a Button. bind therefore does no child lookup:
 * it casts the root and stores it twice.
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

public final class ItemDebugBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  @NonNull
  public final Button btnDebug;

  public ItemDebugBinding(@NonNull Button rootView, @NonNull Button btnDebug) {
    this.rootView = rootView;
    this.btnDebug = btnDebug;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated Button directly, since attaching to the parent does not change
    // which view is passed.
    return bind(root);
  }

  @NonNull
  public static ItemDebugBinding bind(@NonNull View rootView) {
    // Explicit null guard, because there is no findViewById call here to fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException.
    Button btnDebug = (Button) rootView;

    // rootView and btnDebug are the same object, so changing one field's view changes the other.
    return new ItemDebugBinding((Button) rootView, btnDebug);
  }
}
