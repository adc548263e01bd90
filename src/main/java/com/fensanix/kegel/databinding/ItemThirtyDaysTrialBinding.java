/*
 * Binds the item_thirty_days_trial layout: a ConstraintLayout root with a background view, a
 * LinearLayout banner container, an image view and three text views. inflate creates the view from
 * the resource and calls bind. bind finds the six children by id in a fixed order and throws
 * NullPointerException naming the first one missing, so a returned binding has all of its fields
 * non-null.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

/**
 * A view binding class for the associated layout resource.
 */
public final class ItemThirtyDaysTrialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View backgroundV;

    /**
     * bind casts the lookup result to LinearLayout, so the view with this id must be a
     * LinearLayout or subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout bannerContainerCL;

    @NonNull
    public final TextView freeTrialTv;

    @NonNull
    public final ImageView offerIV;

    @NonNull
    public final TextView offerTitleTV;

    @NonNull
    public final TextView startTV;

    private ItemThirtyDaysTrialBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundV,
            @NonNull LinearLayout bannerContainerCL, @NonNull TextView freeTrialTv,
            @NonNull ImageView offerIV, @NonNull TextView offerTitleTV, @NonNull TextView startTV) {
        this.rootView = rootView;
        this.backgroundV = backgroundV;
        this.bannerContainerCL = bannerContainerCL;
        this.freeTrialTv = freeTrialTv;
        this.offerIV = offerIV;
        this.offerTitleTV = offerTitleTV;
        this.startTV = startTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThirtyDaysTrialBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThirtyDaysTrialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, which bind casts. A non-null
        // parent still provides layout params.
        View root = inflater.inflate(R.layout.item_thirty_days_trial, parent, false);
        // When true, parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThirtyDaysTrialBinding bind(@NonNull View rootView) {
        // Holds the id under lookup, so the code after the block can name whichever view was
        // missing.
        int id;
        // Each failed check breaks here, skipping construction and reaching the throw. The order
        // of the checks decides which missing id is reported when several are absent.
        missingId: {
            id = R.id.backgroundV;
            // A plain View lookup accepts any view class, unlike the typed lookups below.
            View backgroundV = ViewBindings.findChildViewById(rootView, id);
            if (backgroundV == null) {
                break missingId;
            }

            id = R.id.bannerContainerCL;
            LinearLayout bannerContainerCL = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainerCL == null) {
                break missingId;
            }

            id = R.id.freeTrialTv;
            TextView freeTrialTv = ViewBindings.findChildViewById(rootView, id);
            if (freeTrialTv == null) {
                break missingId;
            }

            id = R.id.offerIV;
            ImageView offerIV = ViewBindings.findChildViewById(rootView, id);
            if (offerIV == null) {
                break missingId;
            }

            id = R.id.offerTitleTV;
            TextView offerTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (offerTitleTV == null) {
                break missingId;
            }

            id = R.id.startTV;
            TextView startTV = ViewBindings.findChildViewById(rootView, id);
            if (startTV == null) {
                break missingId;
            }

            // Reached only after all six lookups; the cast fails with ClassCastException if the
            // root is not a ConstraintLayout.
            return new ItemThirtyDaysTrialBinding((ConstraintLayout) rootView, backgroundV,
                    bannerContainerCL, freeTrialTv, offerIV, offerTitleTV, startTV);
        }
        // Produces the package:type/entry name of the failed id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
