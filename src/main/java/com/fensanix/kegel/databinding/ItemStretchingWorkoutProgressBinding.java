/*
 * Wraps the item_stretching_workout_progress layout. Its root is a single LinearProgressIndicator
 * and no child views are bound, so bind only checks the root for null and casts it. inflate
 * creates the view from the resource, attaches it to a parent if asked, and calls bind.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensanix.kegel.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * A view binding class for the associated layout resource.
 */
public final class ItemStretchingWorkoutProgressBinding implements ViewBinding {
    /**
     * Typed as LinearProgressIndicator, so getRoot returns the indicator itself with no lookup.
     */
    @NonNull
    private final LinearProgressIndicator rootView;

    private ItemStretchingWorkoutProgressBinding(@NonNull LinearProgressIndicator rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearProgressIndicator getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStretchingWorkoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStretchingWorkoutProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the indicator, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.item_stretching_workout_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStretchingWorkoutProgressBinding bind(@NonNull View rootView) {
        // An explicit check, because no child lookup exists to fail first. The message names the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a LinearProgressIndicator.
        return new ItemStretchingWorkoutProgressBinding((LinearProgressIndicator) rootView);
    }
}
