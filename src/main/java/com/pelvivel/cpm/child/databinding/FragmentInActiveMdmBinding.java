/*
 * Binds the fragment_in_active_mdm layout, whose root is a ConstraintLayout with seven required
 * children: one text input, a LinearLayout, a RelativeLayout and four text views. inflate creates
 * the tree and then calls bind. bind looks up each child under the root in a fixed order and stops
 * at the first one it cannot find. The caller gets either a binding in which all eight fields are
 * non-null, or a NullPointerException that names the missing ID.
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

public final class FragmentInActiveMdmBinding implements ViewBinding {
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

  public FragmentInActiveMdmBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSecret,
      @NonNull LinearLayout llChildUnbind, @NonNull RelativeLayout rlVerification,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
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
    // Returning the ConstraintLayout itself lets a fragment hand it back from its view-creation
    // step as the whole layout.
    return rootView;
  }

  @NonNull
  public static FragmentInActiveMdmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container. The root is then created without
    // parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInActiveMdmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false means inflate returns this layout's root, not the
    // parent. bind needs that root to search under.
    View root = inflater.inflate(R.layout.fragment_in_active_mdm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when true. The root is added only after inflation, so bind
      // always receives the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInActiveMdmBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup yields null, control jumps past the constructor call to the throw. At that
    // point id still holds the ID that failed.
    missingId: {
      id = R.id.et_secret;
      EditText etSecret = rootView.findViewById(id);
      if (etSecret == null) {
        break missingId;
      }

      // Resource names here mix the et_secret style with the llChildUnbind style. Each lookup uses
      // the name exactly as declared, so renaming an ID in the layout means changing it here too.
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

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout, even when
      // all children were found.
      return new FragmentInActiveMdmBinding((ConstraintLayout) rootView, etSecret, llChildUnbind,
          rlVerification, tvCancel, tvConfirm, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resolved resource name of the
    // first absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
