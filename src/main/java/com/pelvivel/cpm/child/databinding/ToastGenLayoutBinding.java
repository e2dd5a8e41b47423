/*
 * Gives typed access to the icon and the two text views of a custom toast layout whose root is a
 * FrameLayout. The inflate overloads build the layout and pass its root to bind. bind finds the
 * three children by id in a fixed order and, at the first one absent, throws a
 * NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ToastGenLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  public ToastGenLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvMsg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastGenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastGenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.toast_gen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastGenLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup leaves this block with id set to the missing view, and the throw below runs
    // only then.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new ToastGenLayoutBinding((FrameLayout) rootView, ivIcon, tvMsg, tvName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
