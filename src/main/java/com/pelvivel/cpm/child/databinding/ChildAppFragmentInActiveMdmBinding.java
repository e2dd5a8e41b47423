/*
 * Wraps the views of the child_app_fragment_in_active_mdm layout so callers reach them as typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds each of
 * seven child views by id inside the inflated root and hands them, with the root cast to
 * ConstraintLayout, to the constructor. The fields are final and set once, so a binding always
 * points at the views of a single inflated tree.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ChildAppFragmentInActiveMdmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSecret;

  @NonNull
  public final LinearLayout llChildUnbind;

  @NonNull
  public final RelativeLayout rlVerification;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given, with no lookups or null checks; bind is the path that verifies
   * each view exists before calling it.
   */
  public ChildAppFragmentInActiveMdmBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSecret, @NonNull LinearLayout llChildUnbind,
      @NonNull RelativeLayout rlVerification, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSecret = etSecret;
    this.llChildUnbind = llChildUnbind;
    this.rlVerification = rlVerification;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppFragmentInActiveMdmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppFragmentInActiveMdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the inflated root instead of parent, which
    // bind needs; parent must be non-null whenever attachToParent is true because the root is
    // attached to it by hand.
    View root = inflater.inflate(R.layout.child_app_fragment_in_active_mdm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppFragmentInActiveMdmBinding bind(@NonNull View rootView) {
    // Looks up each required view; the id of the first missing one is reported.
    int id;
    // Each break leaves id holding the lookup that failed; for example, if et_secret is found but
    // llChildUnbind is not, control skips to the lines after the block with id equal to
    // R.id.llChildUnbind.
    missingId: {
      id = R.id.et_secret;
      EditText etSecret = rootView.findViewById(id);
      if (etSecret == null) {
        break missingId;
      }

      id = R.id.llChildUnbind;
      LinearLayout llChildUnbind = rootView.findViewById(id);
      if (llChildUnbind == null) {
        break missingId;
      }

      id = R.id.rlVerification;
      RelativeLayout rlVerification = rootView.findViewById(id);
      if (rlVerification == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ChildAppFragmentInActiveMdmBinding((ConstraintLayout) rootView, etSecret,
          llChildUnbind, rlVerification, tvCancel, tvConfirm, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
