/*
 * Binds the item_stretching_main_skip_tutorial layout, whose ConstraintLayout root holds one
 * required SwitchCompat. inflate builds the view from the resource and hands it to bind. bind
 * looks up the switch by id and either returns a binding or throws NullPointerException naming the
 * missing id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

/**
 * A view binding class for the associated layout resource.
 */
public final class ItemStretchingMainSkipTutorialBinding implements ViewBinding {
    /**
     * Private root, reached through getRoot. bind fills it by casting the view passed in.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat autoSkipSwitch;

    private ItemStretchingMainSkipTutorialBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat autoSkipSwitch) {
        this.rootView = rootView;
        this.autoSkipSwitch = autoSkipSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStretchingMainSkipTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStretchingMainSkipTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root itself. A non-null parent only
        // supplies layout params until the root is added below.
        View root = inflater.inflate(R.layout.item_stretching_main_skip_tutorial, parent, false);
        // A true flag with a null parent fails in addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStretchingMainSkipTutorialBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the block has one exit: the switch is found and the binding is
        // built, or the break leads to the throw.
        missingId: {
            id = R.id.autoSkipSwitch;
            SwitchCompat autoSkipSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoSkipSwitch == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemStretchingMainSkipTutorialBinding((ConstraintLayout) rootView, autoSkipSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
