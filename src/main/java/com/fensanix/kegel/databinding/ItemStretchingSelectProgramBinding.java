/*
 * Binds the item_stretching_select_program layout. Its ConstraintLayout root has seven required
 * children: four text views, a ShapeableImageView, a CardView and a ShimmerFrameLayout. inflate
 * creates the view from the layout resource, adds it to a parent if asked, and passes it to bind.
 * bind resolves each child in declaration order, stops at the first id that finds nothing and
 * throws with that id's resource name. Otherwise it builds the binding, so every public field of a
 * returned instance is non-null.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the associated layout resource.
 */
public final class ItemStretchingSelectProgramBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot as a ConstraintLayout because bind has already cast
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView selectProgramBadge;

    @NonNull
    public final TextView selectProgramDuration;

    @NonNull
    public final ShapeableImageView selectProgramImage;

    @NonNull
    public final TextView selectProgramLevel;

    /**
     * Looked up by its own id just like selectProgramShimmerLayout. bind does not check how the
     * two are nested.
     */
    @NonNull
    public final CardView selectProgramShimmerContainer;

    @NonNull
    public final ShimmerFrameLayout selectProgramShimmerLayout;

    @NonNull
    public final TextView selectProgramTitle;

    private ItemStretchingSelectProgramBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView selectProgramBadge, @NonNull TextView selectProgramDuration,
            @NonNull ShapeableImageView selectProgramImage, @NonNull TextView selectProgramLevel,
            @NonNull CardView selectProgramShimmerContainer,
            @NonNull ShimmerFrameLayout selectProgramShimmerLayout,
            @NonNull TextView selectProgramTitle) {
        this.rootView = rootView;
        this.selectProgramBadge = selectProgramBadge;
        this.selectProgramDuration = selectProgramDuration;
        this.selectProgramImage = selectProgramImage;
        this.selectProgramLevel = selectProgramLevel;
        this.selectProgramShimmerContainer = selectProgramShimmerContainer;
        this.selectProgramShimmerLayout = selectProgramShimmerLayout;
        this.selectProgramTitle = selectProgramTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStretchingSelectProgramBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStretchingSelectProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root, which is what
        // bind needs. If it were true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.item_stretching_select_program, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStretchingSelectProgramBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the id that failed.
        int id;
        // Any break skips the return below and falls through to the throw.
        missingId: {
            id = R.id.selectProgramBadge;
            // findChildViewById returns null when no view below the root has this id. A view of
            // the wrong class throws ClassCastException at this assignment.
            TextView selectProgramBadge = ViewBindings.findChildViewById(rootView, id);
            if (selectProgramBadge == null) {
                break missingId;
            }

            id = R.id.selectProgramDuration;
            TextView selectProgramDuration = ViewBindings.findChildViewById(rootView, id);
            if (selectProgramDuration == null) {
                break missingId;
            }

            id = R.id.selectProgramImage;
            ShapeableImageView selectProgramImage = ViewBindings.findChildViewById(rootView, id);
            if (selectProgramImage == null) {
                break missingId;
            }

            id = R.id.selectProgramLevel;
            TextView selectProgramLevel = ViewBindings.findChildViewById(rootView, id);
            if (selectProgramLevel == null) {
                break missingId;
            }

            id = R.id.selectProgramShimmerContainer;
            CardView selectProgramShimmerContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectProgramShimmerContainer == null) {
                break missingId;
            }

            id = R.id.selectProgramShimmerLayout;
            ShimmerFrameLayout selectProgramShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectProgramShimmerLayout == null) {
                break missingId;
            }

            id = R.id.selectProgramTitle;
            TextView selectProgramTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectProgramTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ItemStretchingSelectProgramBinding((ConstraintLayout) rootView,
                    selectProgramBadge, selectProgramDuration, selectProgramImage, selectProgramLevel,
                    selectProgramShimmerContainer, selectProgramShimmerLayout, selectProgramTitle);
        }
        // Turns the numeric id into its package:type/entry name so the exception names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
