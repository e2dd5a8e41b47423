/*
 * Binds the dialog_agreement layout, whose root is a FrameLayout, to one image view, a nested
 * ConstraintLayout and seven text views. As in the other bindings, inflate builds the tree
 * detached, optionally adds it to the parent and calls bind. bind resolves each child by ID in
 * field order and constructs the holder only when all nine are found.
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

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icAgree;

  /**
   * A ConstraintLayout found inside the tree by the ID named root. getRoot does not return it, so
   * code that needs the outer container must use rootView or getRoot instead.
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

  /**
   * Arguments must follow the field order used in bind. Seven parameters are TextViews, so a swap
   * would still compile but bind the wrong views.
   */
  public DialogAgreementBinding(@NonNull FrameLayout rootView, @NonNull ImageView icAgree,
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
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.icAgree;
      ImageView icAgree = rootView.findViewById(id);
      if (icAgree == null) {
        break missingId;
      }

      // The lookup targets the ID root inside rootView. The local it fills is the inner container,
      // while rootView stays the outer FrameLayout that was passed in.
      id = R.id.root;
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

      // The cast requires the layout's root element to be a FrameLayout. Any other type throws
      // ClassCastException after all nine lookups succeed.
      return new DialogAgreementBinding((FrameLayout) rootView, icAgree, root, tvAgree,
          tvBottomContent, tvLeft, tvRight, tvTips, tvTitle, tvTopContent);
    }
    // id holds the ID whose lookup returned null, so with several views absent only the earliest
    // in lookup order, starting with icAgree, is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
