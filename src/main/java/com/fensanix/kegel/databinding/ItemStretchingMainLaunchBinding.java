/*
 * Holds typed references to the views of the item_stretching_main_launch layout. That layout has a
 * ConstraintLayout root with three text views, three MainStretchingLaunchItemView items, two
 * separator views and a MainStretchingLoadingButton. Callers get an instance from inflate, which
 * builds the layout from the resource and then calls bind, or from bind on a view that is already
 * inflated. bind looks up every child by id and fails on the first one it cannot find, so a
 * binding it returns has all nine child fields set.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.stretching.main.ui.view.MainStretchingLaunchItemView;
import com.fensanix.kegel.stretching.main.ui.view.MainStretchingLoadingButton;

/**
 * A view binding class for the associated layout resource.
 */
public final class ItemStretchingMainLaunchBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout. bind casts the passed view to this type, so getRoot
     * can return it without another cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView changeButton;

    @NonNull
    public final TextView currentProgram;

    @NonNull
    public final TextView currentProgramName;

    @NonNull
    public final MainStretchingLaunchItemView durationItem;

    @NonNull
    public final MainStretchingLaunchItemView equipItem;

    @NonNull
    public final View leftSeparator;

    @NonNull
    public final MainStretchingLaunchItemView levelItem;

    @NonNull
    public final View rightSeparator;

    @NonNull
    public final MainStretchingLoadingButton startButton;

    /**
     * The constructor is private, so instances only come from bind, which has already rejected any
     * missing child.
     */
    private ItemStretchingMainLaunchBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView changeButton, @NonNull TextView currentProgram,
            @NonNull TextView currentProgramName,
            @NonNull MainStretchingLaunchItemView durationItem,
            @NonNull MainStretchingLaunchItemView equipItem, @NonNull View leftSeparator,
            @NonNull MainStretchingLaunchItemView levelItem, @NonNull View rightSeparator,
            @NonNull MainStretchingLoadingButton startButton) {
        this.rootView = rootView;
        this.changeButton = changeButton;
        this.currentProgram = currentProgram;
        this.currentProgramName = currentProgramName;
        this.durationItem = durationItem;
        this.equipItem = equipItem;
        this.leftSeparator = leftSeparator;
        this.levelItem = levelItem;
        this.rightSeparator = rightSeparator;
        this.startButton = startButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStretchingMainLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStretchingMainLaunchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes attachToRoot false, so inflate returns the layout's own root
        // rather than the parent. A non-null parent still supplies the root's layout params.
        // Attaching is done by hand below so that bind receives that root.
        View root = inflater.inflate(R.layout.item_stretching_main_launch, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException, so a
        // caller passing true must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStretchingMainLaunchBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. After a break it names the view that was not found, and
        // the code after the block turns it into the error message.
        int id;
        // Labeled block: each failed lookup breaks out past the return, so no binding is built.
        // Lookups run in a fixed order, so the first missing id is the one reported.
        missingId: {
            id = R.id.changeButton;
            // ViewBindings.findChildViewById searches below the root for the id and returns null
            // when nothing matches. The result is cast to the variable's type, so a view of
            // another class fails here with ClassCastException.
            TextView changeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }

            id = R.id.currentProgram;
            TextView currentProgram = ViewBindings.findChildViewById(rootView, id);
            if (currentProgram == null) {
                break missingId;
            }

            id = R.id.currentProgramName;
            TextView currentProgramName = ViewBindings.findChildViewById(rootView, id);
            if (currentProgramName == null) {
                break missingId;
            }

            id = R.id.durationItem;
            MainStretchingLaunchItemView durationItem = ViewBindings.findChildViewById(rootView, id);
            if (durationItem == null) {
                break missingId;
            }

            id = R.id.equipItem;
            MainStretchingLaunchItemView equipItem = ViewBindings.findChildViewById(rootView, id);
            if (equipItem == null) {
                break missingId;
            }

            id = R.id.leftSeparator;
            View leftSeparator = ViewBindings.findChildViewById(rootView, id);
            if (leftSeparator == null) {
                break missingId;
            }

            id = R.id.levelItem;
            MainStretchingLaunchItemView levelItem = ViewBindings.findChildViewById(rootView, id);
            if (levelItem == null) {
                break missingId;
            }

            id = R.id.rightSeparator;
            View rightSeparator = ViewBindings.findChildViewById(rootView, id);
            if (rightSeparator == null) {
                break missingId;
            }

            id = R.id.startButton;
            MainStretchingLoadingButton startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast throws ClassCastException if
            // the root passed in is not a ConstraintLayout.
            return new ItemStretchingMainLaunchBinding((ConstraintLayout) rootView, changeButton,
                    currentProgram, currentProgramName, durationItem, equipItem, leftSeparator, levelItem, rightSeparator,
                    startButton);
        }
        // getResourceName returns the full package:type/entry form. For example, a missing
        // startButton is reported with a name ending in id/startButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
