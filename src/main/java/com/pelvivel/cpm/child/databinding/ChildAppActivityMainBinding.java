/*
 * Holds direct references to the views of the child_app_activity_main layout, so callers do not
 * have to look them up again. Either inflate overload creates the view tree and passes its root to
 * bind, which finds the four child views by id and builds the holder. Callers may also call bind
 * on a tree they inflated themselves. Every field is final and set once in the constructor, and
 * bind either returns a complete holder or throws, so a returned instance never has a null field.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ChildAppActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvClose;

  public ChildAppActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedback, @NonNull Guideline guideline, @NonNull ImageView ivMain,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.guideline = guideline;
    this.ivMain = ivMain;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // rather than the inflated root that bind needs; a given parent still supplies layout params.
    // Attaching is then done by hand, and with attachToParent true a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.child_app_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found: if feedback is found but guideline is not, the message reports the guideline id.
    int id;
    missingId: {
      id = R.id.feedback;
      TextView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ChildAppActivityMainBinding((ConstraintLayout) rootView, feedback, guideline,
          ivMain, tvClose);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
