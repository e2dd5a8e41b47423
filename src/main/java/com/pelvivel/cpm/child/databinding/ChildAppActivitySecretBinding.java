/*
 * Holds references into the child_app_activity_secret layout, a ScrollView root with two text
 * views. inflate creates the tree and delegates to bind. bind finds both text views by id and
 * either returns a filled holder or throws, naming the first id it could not find.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ChildAppActivitySecretBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView tvInActiveMdm;

  @NonNull
  public final TextView tvInfo;

  public ChildAppActivitySecretBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvInActiveMdm, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvInActiveMdm = tvInActiveMdm;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAppActivitySecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAppActivitySecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself comes back. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.child_app_activity_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAppActivitySecretBinding bind(@NonNull View rootView) {
    // The views are checked in order, tv_in_active_mdm then tv_info, so a tree missing both
    // reports only the first.
    int id;
    missingId: {
      id = R.id.tv_in_active_mdm;
      TextView tvInActiveMdm = rootView.findViewById(id);
      if (tvInActiveMdm == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ScrollView.
      return new ChildAppActivitySecretBinding((ScrollView) rootView, tvInActiveMdm, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
