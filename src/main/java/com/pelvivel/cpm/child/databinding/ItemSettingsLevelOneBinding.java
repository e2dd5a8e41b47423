/*
 * Binds item_settings_level_one, a ConstraintLayout root with a single required text view. inflate
 * builds the tree and delegates to bind, which resolves that one child or throws a
 * NullPointerException naming its ID, so tvSetting is never null in a returned binding.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ItemSettingsLevelOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSetting;

  public ItemSettingsLevelOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsLevelOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsLevelOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_settings_level_one, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent. A null parent with true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsLevelOneBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block either returns a binding or falls through with id still set
    // to tv_setting.
    missingId: {
      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSettingsLevelOneBinding((ConstraintLayout) rootView, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
