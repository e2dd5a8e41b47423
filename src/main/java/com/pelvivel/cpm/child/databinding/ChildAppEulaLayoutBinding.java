/*
 * Holds references into the child_app_eula_layout layout: a LinearLayout root with three text
 * views and a checkbox. inflate builds the tree and hands it to bind. bind finds the four children
 * by id in a fixed order and returns a holder with all fields set, or throws naming the first id
 * it could not find. The checkbox state is neither read nor stored here; callers read it through
 * notShowCheck.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ChildAppEulaLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentPermissions;

  @NonNull
  public final CheckBox notShowCheck;

  @NonNull
  public final TextView readStatement;

  @NonNull
  public final TextView title;

  public ChildAppEulaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentPermissions, @NonNull CheckBox notShowCheck,
      @NonNull TextView readStatement, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentPermissions = contentPermissions;
    this.notShowCheck = notShowCheck;
    this.readStatement = readStatement;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppEulaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppEulaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root itself is returned. Attaching by hand afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.child_app_eula_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppEulaLayoutBinding bind(@NonNull View rootView) {
    // The lookup order is content_permissions, not_show_check, read_statement, title. For example,
    // a tree lacking only read_statement throws with that id.
    int id;
    missingId: {
      id = R.id.content_permissions;
      TextView contentPermissions = rootView.findViewById(id);
      if (contentPermissions == null) {
        break missingId;
      }

      id = R.id.not_show_check;
      CheckBox notShowCheck = rootView.findViewById(id);
      if (notShowCheck == null) {
        break missingId;
      }

      id = R.id.read_statement;
      TextView readStatement = rootView.findViewById(id);
      if (readStatement == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new ChildAppEulaLayoutBinding((LinearLayout) rootView, contentPermissions,
          notShowCheck, readStatement, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
