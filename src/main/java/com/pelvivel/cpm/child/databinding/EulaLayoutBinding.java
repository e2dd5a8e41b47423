/*
 * Wraps the EULA layout, whose root is a LinearLayout, and keeps direct references to its four
 * required children so callers avoid repeated findViewById lookups. A caller either uses inflate,
 * which builds the view tree and then hands it to bind, or calls bind on a tree it already has.
 * bind resolves each child by ID and either returns a full binding or throws, so a returned
 * instance never holds a null view.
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

public final class EulaLayoutBinding implements ViewBinding {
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

  public EulaLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView contentPermissions,
      @NonNull CheckBox notShowCheck, @NonNull TextView readStatement, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentPermissions = contentPermissions;
    this.notShowCheck = notShowCheck;
    this.readStatement = readStatement;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root the binding was built from, so setContentView or a parent container
    // can take the whole layout through it.
    return rootView;
  }

  @NonNull
  public static EulaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EulaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the inflated root rather than the parent. The
    // parent is still passed so the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.eula_layout, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so parent must be non-null whenever attachToParent is
      // true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EulaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so when a lookup fails and breaks out of the block, the
    // message below names exactly that view. Lookups run in field order and stop at the first
    // missing one.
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

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new EulaLayoutBinding((LinearLayout) rootView, contentPermissions, notShowCheck,
          readStatement, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
