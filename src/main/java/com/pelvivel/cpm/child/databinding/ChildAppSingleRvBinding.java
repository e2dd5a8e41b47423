/*
 * Wraps a layout whose root view is itself the RecyclerView. inflate always inflates detached,
 * optionally adds the result to parent afterwards, and then hands it to bind, which casts the root
 * and stores it as both rootView and recyclerView.
 */
package com.pelvivel.cpm.child.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.cpm.child.R;

public final class ChildAppSingleRvBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public ChildAppSingleRvBinding(@NonNull RecyclerView rootView,
                                    @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildAppSingleRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildAppSingleRvBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately means bind receives the inflated view
        // rather than parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.child_app_single_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildAppSingleRvBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no ID lookup because the root itself is the list; a root of any other type
        // fails here with a ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new ChildAppSingleRvBinding((RecyclerView) rootView, recyclerView);
    }
}
