/*
 * Wraps the root of the child_app_activity_agreement layout, which exposes no child views, so each
 * binding holds only the root ConstraintLayout. Both inflate overloads end in bind, which rejects
 * null and casts the root, and getRoot returns that same object.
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

public final class ChildAppActivityAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ChildAppActivityAgreementBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below, so a caller asking for attachToParent must pass a non-null parent.
    View root = inflater.inflate(R.layout.child_app_activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppActivityAgreementBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, and casting null would succeed, so without this check
    // a null root would produce a binding with a null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChildAppActivityAgreementBinding((ConstraintLayout) rootView);
  }
}
