/*
 * Binds the child_app_activity_feedback layout, whose root is a LinearLayout. Under that root are
 * eleven children: Radius-library edit, layout and text views, a plain EditText, two image views,
 * four text views and one untyped View. The inflate overloads inflate the layout and pass the root
 * to bind. bind finds each child by ID in a fixed order and builds the binding only if all are
 * found, otherwise it throws naming the first missing ID. getRoot returns the LinearLayout type,
 * so callers need no cast.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.pelvivel.cpm.child.R;

public final class ChildAppActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field is typed as the RadiusEditText subclass, so the view with etContact in the layout
   * must be that class or bind throws ClassCastException.
   */
  @NonNull
  public final RadiusEditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomArrow;

  @NonNull
  public final RadiusRelativeLayout rlSelect;

  @NonNull
  public final TextView tvCountSize;

  @NonNull
  public final TextView tvRealSize;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final RadiusTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with the ID view satisfies bind.
   */
  @NonNull
  public final View view;

  public ChildAppActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusEditText etContact, @NonNull EditText etContent, @NonNull ImageView ivBack,
      @NonNull ImageView ivBottomArrow, @NonNull RadiusRelativeLayout rlSelect,
      @NonNull TextView tvCountSize, @NonNull TextView tvRealSize, @NonNull TextView tvSelect,
      @NonNull RadiusTextView tvSubmit, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivBottomArrow = ivBottomArrow;
    this.rlSelect = rlSelect;
    this.tvCountSize = tvCountSize;
    this.tvRealSize = tvRealSize;
    this.tvSelect = tvSelect;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use LinearLayout methods
   * on the root directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation. Attaching happens separately, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.child_app_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppActivityFeedbackBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one leaves its ID in id for the error below.
    int id;
    missingId: {
      id = R.id.etContact;
      // The generic findViewById result is cast to the local's type here. A wrong class under this
      // ID fails with ClassCastException before the null check, and the same applies to rlSelect
      // and tvSubmit below.
      RadiusEditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBottomArrow;
      ImageView ivBottomArrow = rootView.findViewById(id);
      if (ivBottomArrow == null) {
        break missingId;
      }

      id = R.id.rlSelect;
      RadiusRelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tvCountSize;
      TextView tvCountSize = rootView.findViewById(id);
      if (tvCountSize == null) {
        break missingId;
      }

      id = R.id.tvRealSize;
      TextView tvRealSize = rootView.findViewById(id);
      if (tvRealSize == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      RadiusTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws if the layout's top element is not a LinearLayout, which differs from
      // the ConstraintLayout roots of the other screens.
      return new ChildAppActivityFeedbackBinding((LinearLayout) rootView, etContact, etContent,
          ivBack, ivBottomArrow, rlSelect, tvCountSize, tvRealSize, tvSelect, tvSubmit, tvTitle,
          view);
    }
    // Only the first missing ID in lookup order is reported. For example, if tvSelect and view are
    // both missing, the message names tvSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
