/*
 * Binds the item_app_list row layout: a ConstraintLayout root holding an icon image and two text
 * views. inflate creates the row and passes it to bind. bind finds the three children in order and
 * fails fast on the first absent one, so a returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ItemAppListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUploadIcon;

  public ItemAppListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvName, @NonNull TextView tvUploadIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvUploadIcon = tvUploadIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives adapters or containers the row's root view to hold or display.
    return rootView;
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the row, but attach stays false so the call returns the
    // row root itself.
    View root = inflater.inflate(R.layout.item_app_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Without a parent the addView call throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the view that could not be
    // found.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_upload_icon;
      TextView tvUploadIcon = rootView.findViewById(id);
      if (tvUploadIcon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the bound root is a ConstraintLayout.
      return new ItemAppListBinding((ConstraintLayout) rootView, ivIcon, tvName, tvUploadIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_upload_icon is absent, the first two lookups succeed and this message
    // names tv_upload_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
