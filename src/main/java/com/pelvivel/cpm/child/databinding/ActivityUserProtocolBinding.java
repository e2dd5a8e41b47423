/*
 * Binds the activity_user_protocol layout, whose root is a RelativeLayout, to sixteen child views:
 * four image views, one LinearLayout and eleven text views. inflate builds the tree with no
 * attachment, optionally adds it to a parent, and hands it to bind. bind resolves every child by
 * ID in the same order as the fields and constructor parameters. A single missing child aborts the
 * whole bind, so no partly filled instance can be built through bind.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ActivityUserProtocolBinding implements ViewBinding {
  /**
   * The top-level view of the layout, typed as RelativeLayout; getRoot returns exactly this
   * object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppMenu;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivReadData;

  @NonNull
  public final ImageView ivRequestPower;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvReadData;

  @NonNull
  public final TextView tvReadDataContent;

  @NonNull
  public final TextView tvRequestPower;

  @NonNull
  public final TextView tvRequestPowerContent;

  @NonNull
  public final TextView tvServerProtocol;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * The parameter order must match the argument order used in bind. Eleven parameters share the
   * TextView type, so swapping two would still compile and bind the wrong views to the fields.
   */
  public ActivityUserProtocolBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAppMenu, @NonNull ImageView ivLogo, @NonNull ImageView ivReadData,
      @NonNull ImageView ivRequestPower, @NonNull LinearLayout llBtn, @NonNull TextView tvAgree,
      @NonNull TextView tvAppName, @NonNull TextView tvContent, @NonNull TextView tvExit,
      @NonNull TextView tvReadData, @NonNull TextView tvReadDataContent,
      @NonNull TextView tvRequestPower, @NonNull TextView tvRequestPowerContent,
      @NonNull TextView tvServerProtocol, @NonNull TextView tvTop,
      @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.ivAppMenu = ivAppMenu;
    this.ivLogo = ivLogo;
    this.ivReadData = ivReadData;
    this.ivRequestPower = ivRequestPower;
    this.llBtn = llBtn;
    this.tvAgree = tvAgree;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvReadData = tvReadData;
    this.tvReadDataContent = tvReadDataContent;
    this.tvRequestPower = tvRequestPower;
    this.tvRequestPowerContent = tvRequestPowerContent;
    this.tvServerProtocol = tvServerProtocol;
    this.tvTop = tvTop;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.activity_user_protocol, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProtocolBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block. With several views missing,
      // only the earliest in this sequence is reported, starting with ivAppMenu.
      id = R.id.ivAppMenu;
      ImageView ivAppMenu = rootView.findViewById(id);
      if (ivAppMenu == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivReadData;
      ImageView ivReadData = rootView.findViewById(id);
      if (ivReadData == null) {
        break missingId;
      }

      id = R.id.ivRequestPower;
      ImageView ivRequestPower = rootView.findViewById(id);
      if (ivRequestPower == null) {
        break missingId;
      }

      id = R.id.llBtn;
      // Typed as LinearLayout. If the view with this ID is some other ViewGroup type, the
      // assignment cast fails with ClassCastException before the null check runs.
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      // tvReadData is a TextView, separate from the ImageView ivReadData looked up earlier; the
      // two IDs differ only in prefix, so each must exist in the layout.
      id = R.id.tvReadData;
      TextView tvReadData = rootView.findViewById(id);
      if (tvReadData == null) {
        break missingId;
      }

      id = R.id.tvReadDataContent;
      TextView tvReadDataContent = rootView.findViewById(id);
      if (tvReadDataContent == null) {
        break missingId;
      }

      id = R.id.tvRequestPower;
      TextView tvRequestPower = rootView.findViewById(id);
      if (tvRequestPower == null) {
        break missingId;
      }

      id = R.id.tvRequestPowerContent;
      TextView tvRequestPowerContent = rootView.findViewById(id);
      if (tvRequestPowerContent == null) {
        break missingId;
      }

      id = R.id.tvServerProtocol;
      TextView tvServerProtocol = rootView.findViewById(id);
      if (tvServerProtocol == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvUserProtocol;
      TextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other root type
      // throws ClassCastException even after all sixteen lookups succeed.
      return new ActivityUserProtocolBinding((RelativeLayout) rootView, ivAppMenu, ivLogo,
          ivReadData, ivRequestPower, llBtn, tvAgree, tvAppName, tvContent, tvExit, tvReadData,
          tvReadDataContent, tvRequestPower, tvRequestPowerContent, tvServerProtocol, tvTop,
          tvUserProtocol);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
