/*
 * Binds a layout whose root is a FrameLayout containing an ImageView and two TextViews. inflate
 * inflates detached, optionally adds the view to parent, and then calls bind. bind finds the three
 * children by ID in order and either builds the binding or throws with the name of the first
 * missing ID.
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

public final class ChildAppToastGenLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvName;

    public ChildAppToastGenLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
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
    public static ChildAppToastGenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildAppToastGenLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params, and addView attaches
        // it afterwards, so the root returned is the inflated FrameLayout rather than parent; a
        // true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.child_app_toast_gen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildAppToastGenLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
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

            // Reached only when iv_icon, tv_msg and tv_name were all found; the cast assumes the
            // root is a FrameLayout and throws ClassCastException otherwise.
            return new ChildAppToastGenLayoutBinding((FrameLayout) rootView, ivIcon, tvMsg,
                    tvName);
        }
        // For example, if tv_msg is absent, id still equals R.id.tv_msg when the block is left,
        // and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
