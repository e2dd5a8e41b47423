/*
 * Binds the selector title layout, whose root is a RadiusRelativeLayout from the com.aries.ui
 * package, to three TextViews found by ID. inflate builds the tree and calls bind, which throws if
 * any of the three is absent.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.pelvivel.cpm.child.R;

public final class ChildAppLayoutSelectorTitleBinding implements ViewBinding {
  @NonNull
  public final RadiusRelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  public ChildAppLayoutSelectorTitleBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvFinish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppLayoutSelectorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppLayoutSelectorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters but is not attached during inflation, so the root view
    // comes back for bind. addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.child_app_layout_selector_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppLayoutSelectorTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_cancel, tv_finish, tv_title, and the first null one breaks out
    // with id set to its ID.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind receives a tree not rooted at a
      // RadiusRelativeLayout.
      return new ChildAppLayoutSelectorTitleBinding((RadiusRelativeLayout) rootView, tvCancel,
          tvFinish, tvTitle);
    }
    // A missing tv_finish, for instance, produces a message ending in id/tv_finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
