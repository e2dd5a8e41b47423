/*
 * Binds the child_app_layout_anti_uninstall layout, which exposes only its ConstraintLayout root
 * and no child views. bind has no ids to look up, so it checks only that the root is not null and
 * casts it.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ChildAppLayoutAntiUninstallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ChildAppLayoutAntiUninstallBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppLayoutAntiUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppLayoutAntiUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is added to it here.
    View root = inflater.inflate(R.layout.child_app_layout_anti_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppLayoutAntiUninstallBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave rootView null, so this check is the only thing that
    // rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChildAppLayoutAntiUninstallBinding((ConstraintLayout) rootView);
  }
}
