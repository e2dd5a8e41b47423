/*
 * Holds references into the child_app_dialog_agreement layout: a FrameLayout root that wraps a
 * ConstraintLayout with id root, an image and seven text views. inflate creates the tree and
 * passes it to bind, which looks up the nine children by id in declaration order and stops at the
 * first one that is absent. A returned holder therefore has every field set. Callers get the outer
 * FrameLayout through getRoot and the inner ConstraintLayout through the root field.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ChildAppDialogAgreementBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icAgree;

  /**
   * The child found by the id root inside the layout, which is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvBottomContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopContent;

  public ChildAppDialogAgreementBinding(@NonNull FrameLayout rootView, @NonNull ImageView icAgree,
      @NonNull ConstraintLayout root, @NonNull TextView tvAgree,
      @NonNull TextView tvBottomContent, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvTopContent) {
    this.rootView = rootView;
    this.icAgree = icAgree;
    this.root = root;
    this.tvAgree = tvAgree;
    this.tvBottomContent = tvBottomContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTopContent = tvTopContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outer FrameLayout, not the root field. Code that adds this binding's view to a
    // parent or removes it should use this view.
    return rootView;
  }

  @NonNull
  public static ChildAppDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated root; attaching is done by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.child_app_dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppDialogAgreementBinding bind(@NonNull View rootView) {
    // id tracks each lookup in turn. For example, if the first five views exist and tvTips is
    // missing, the block breaks with id set to R.id.tvTips and the message names that entry.
    int id;
    missingId: {
      id = R.id.icAgree;
      ImageView icAgree = rootView.findViewById(id);
      if (icAgree == null) {
        break missingId;
      }

      id = R.id.root;
      // findViewById also matches the view it is called on. Because the top view is cast to
      // FrameLayout below, it cannot also be this ConstraintLayout, so in a returned holder root
      // and rootView are always separate views.
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvBottomContent;
      TextView tvBottomContent = rootView.findViewById(id);
      if (tvBottomContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopContent;
      TextView tvTopContent = rootView.findViewById(id);
      if (tvTopContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a FrameLayout.
      return new ChildAppDialogAgreementBinding((FrameLayout) rootView, icAgree, root, tvAgree,
          tvBottomContent, tvLeft, tvRight, tvTips, tvTitle, tvTopContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
