/*
 * Binds the item_training_checklist_active layout. Its ConstraintLayout root carries three plain
 * views, a Guideline, two image views, a CardView and two text views. inflate creates the view
 * from the resource and passes it to bind. bind finds each child by id, stops at the first missing
 * one and throws NullPointerException with its resource name; otherwise it builds the binding. The
 * layout root is exposed twice, privately as rootView behind getRoot and publicly as the root
 * field, and both hold the same object.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

/**
 * A view binding class for the associated layout resource.
 */
public final class ItemTrainingChecklistActiveBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. It is the same object as the public root field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View activeDashBottomV;

    @NonNull
    public final View activeDashTopV;

    @NonNull
    public final View activeV;

    /**
     * Found and required like any other child, so bind fails if the layout lacks it, even though a
     * Guideline draws nothing.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView nextIV;

    /**
     * Same instance as rootView. bind fills both from a cast of the view passed in, not from an id
     * lookup, so this field cannot be reported missing.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView trainingContainerCV;

    @NonNull
    public final TextView trainingDescriptionTV;

    @NonNull
    public final ImageView trainingImageIV;

    @NonNull
    public final TextView trainingTitleDescriptionTV;

    private ItemTrainingChecklistActiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull View activeDashBottomV, @NonNull View activeDashTopV, @NonNull View activeV,
            @NonNull Guideline guideline, @NonNull ImageView nextIV,
            @NonNull ConstraintLayout root, @NonNull CardView trainingContainerCV,
            @NonNull TextView trainingDescriptionTV, @NonNull ImageView trainingImageIV,
            @NonNull TextView trainingTitleDescriptionTV) {
        this.rootView = rootView;
        this.activeDashBottomV = activeDashBottomV;
        this.activeDashTopV = activeDashTopV;
        this.activeV = activeV;
        this.guideline = guideline;
        this.nextIV = nextIV;
        this.root = root;
        this.trainingContainerCV = trainingContainerCV;
        this.trainingDescriptionTV = trainingDescriptionTV;
        this.trainingImageIV = trainingImageIV;
        this.trainingTitleDescriptionTV = trainingTitleDescriptionTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrainingChecklistActiveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainingChecklistActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root, not the parent, which
        // inflate would return if it were true.
        View root = inflater.inflate(R.layout.item_training_checklist_active, parent, false);
        // True with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrainingChecklistActiveBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved, so a break leaves it naming the missing view.
        int id;
        // Every failed check breaks out of this block to the throw. The fixed order means, for
        // example, that a layout missing both guideline and trainingImageIV reports guideline.
        missingId: {
            id = R.id.activeDashBottomV;
            // findChildViewById returns null when no descendant of the root has the id. A wrong
            // view class fails at the assignment with ClassCastException.
            View activeDashBottomV = ViewBindings.findChildViewById(rootView, id);
            if (activeDashBottomV == null) {
                break missingId;
            }

            id = R.id.activeDashTopV;
            View activeDashTopV = ViewBindings.findChildViewById(rootView, id);
            if (activeDashTopV == null) {
                break missingId;
            }

            id = R.id.activeV;
            View activeV = ViewBindings.findChildViewById(rootView, id);
            if (activeV == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.nextIV;
            ImageView nextIV = ViewBindings.findChildViewById(rootView, id);
            if (nextIV == null) {
                break missingId;
            }

            // The root is cast rather than looked up, since findChildViewById searches only below
            // the root. This cast runs only after the first five lookups pass, and it throws
            // ClassCastException for a root that is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.trainingContainerCV;
            CardView trainingContainerCV = ViewBindings.findChildViewById(rootView, id);
            if (trainingContainerCV == null) {
                break missingId;
            }

            id = R.id.trainingDescriptionTV;
            TextView trainingDescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (trainingDescriptionTV == null) {
                break missingId;
            }

            id = R.id.trainingImageIV;
            ImageView trainingImageIV = ViewBindings.findChildViewById(rootView, id);
            if (trainingImageIV == null) {
                break missingId;
            }

            id = R.id.trainingTitleDescriptionTV;
            TextView trainingTitleDescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (trainingTitleDescriptionTV == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. rootView and root receive the same
            // object, and this cast repeats the one above.
            return new ItemTrainingChecklistActiveBinding((ConstraintLayout) rootView,
                    activeDashBottomV, activeDashTopV, activeV, guideline, nextIV, root,
                    trainingContainerCV, trainingDescriptionTV, trainingImageIV,
                    trainingTitleDescriptionTV);
        }
        // getResourceName turns the failed id into its package:type/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
