/*
 * Binds a layout's two connector lines and three step images to typed fields. inflate adds the
 * layout's content straight into the given parent and then binds against that parent, so the
 * parent becomes the root. bind looks up each view by ID in a fixed order and throws on the first
 * one it cannot find.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ChildAppLayoutStepBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View line12;

    @NonNull
    public final View line23;

    @NonNull
    public final ImageView step1;

    @NonNull
    public final ImageView step2;

    @NonNull
    public final ImageView step3;

    public ChildAppLayoutStepBinding(@NonNull View rootView, @NonNull View line12,
                                      @NonNull View line23, @NonNull ImageView step1, @NonNull ImageView step2,
                                      @NonNull ImageView step3) {
        this.rootView = rootView;
        this.line12 = line12;
        this.line23 = line23;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildAppLayoutStepBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.line12;
            View line12 = rootView.findViewById(id);
            if (line12 == null) {
                break missingId;
            }
            id = R.id.line23;
            View line23 = rootView.findViewById(id);
            if (line23 == null) {
                break missingId;
            }
            id = R.id.step1;
            ImageView step1 = rootView.findViewById(id);
            if (step1 == null) {
                break missingId;
            }
            id = R.id.step2;
            ImageView step2 = rootView.findViewById(id);
            if (step2 == null) {
                break missingId;
            }
            id = R.id.step3;
            ImageView step3 = rootView.findViewById(id);
            if (step3 == null) {
                break missingId;
            }
            // Reached only when all five lookups returned non-null; rootView is stored with no
            // cast, so any View type can act as the root.
            return new ChildAppLayoutStepBinding(rootView, line12, line23, step1, step2, step3);
        }
        // Turns the ID of the first missing view into its resource name; for example, a layout
        // lacking step2 passes the line12, line23 and step1 lookups, and the message then names
        // step2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChildAppLayoutStepBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        // The parent is required because the content is attached to it directly and there is no
        // separate inflated root to bind or return.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this attaches the inflated content and returns parent itself, so
        // bind(parent) searches the container that now holds the new views.
        inflater.inflate(R.layout.child_app_layout_step, parent);
        return ChildAppLayoutStepBinding.bind(parent);
    }
}
