/*
 * Holds typed references to the views of fragment_practice_decart_square_step1: an image, a scroll
 * container, a body text, a continue button, a subtitle and a toolbar. inflate builds the view
 * tree and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up each required view in turn and either constructs the binding with all of them or throws
 * naming the first one it could not find. All fields are final and set once by the private
 * constructor.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeDecartSquareStep1Binding implements ViewBinding {
    /**
     * The same object as practiceDecartSquareStep1RootCL; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final AppCompatTextView practiceDecartSquareStep1BodyTextView;

    @NonNull
    public final Button practiceDecartSquareStep1ContinueBtn;

    /**
     * Taken by casting the root in bind rather than found by id, so it is the layout's outermost
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout practiceDecartSquareStep1RootCL;

    @NonNull
    public final TextView practiceDecartSquareStep1SubtitleTextToolbar;

    @NonNull
    public final TextToolbar practiceDecartSquareStep1Toolbar;

    /**
     * Only bind calls this, after every view has been found, so each argument is non-null when
     * stored.
     */
    private FragmentPracticeDecartSquareStep1Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView appCompatImageView, @NonNull NestedScrollView nestedScrollView,
            @NonNull AppCompatTextView practiceDecartSquareStep1BodyTextView,
            @NonNull Button practiceDecartSquareStep1ContinueBtn,
            @NonNull ConstraintLayout practiceDecartSquareStep1RootCL,
            @NonNull TextView practiceDecartSquareStep1SubtitleTextToolbar,
            @NonNull TextToolbar practiceDecartSquareStep1Toolbar) {
        this.rootView = rootView;
        this.appCompatImageView = appCompatImageView;
        this.nestedScrollView = nestedScrollView;
        this.practiceDecartSquareStep1BodyTextView = practiceDecartSquareStep1BodyTextView;
        this.practiceDecartSquareStep1ContinueBtn = practiceDecartSquareStep1ContinueBtn;
        this.practiceDecartSquareStep1RootCL = practiceDecartSquareStep1RootCL;
        this.practiceDecartSquareStep1SubtitleTextToolbar = practiceDecartSquareStep1SubtitleTextToolbar;
        this.practiceDecartSquareStep1Toolbar = practiceDecartSquareStep1Toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching.
     */
    @NonNull
    public static FragmentPracticeDecartSquareStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; attaching happens afterwards through addView, which
     * requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentPracticeDecartSquareStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_practice_decart_square_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order written, and id is updated before each one, so a failed lookup
     * leaves id pointing at that view for the error message below.
     */
    @NonNull
    public static FragmentPracticeDecartSquareStep1Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.appCompatImageView;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.practiceDecartSquareStep1BodyTextView;
            AppCompatTextView practiceDecartSquareStep1BodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep1BodyTextView == null) {
                break missingId;
            }

            id = R.id.practiceDecartSquareStep1ContinueBtn;
            Button practiceDecartSquareStep1ContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep1ContinueBtn == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after
            // appCompatImageView, nestedScrollView, the body text and the continue button have
            // already been found.
            ConstraintLayout practiceDecartSquareStep1RootCL = (ConstraintLayout) rootView;

            id = R.id.practiceDecartSquareStep1SubtitleTextToolbar;
            TextView practiceDecartSquareStep1SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep1SubtitleTextToolbar == null) {
                break missingId;
            }

            id = R.id.practiceDecartSquareStep1Toolbar;
            TextToolbar practiceDecartSquareStep1Toolbar = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep1Toolbar == null) {
                break missingId;
            }

            return new FragmentPracticeDecartSquareStep1Binding((ConstraintLayout) rootView, appCompatImageView,
                    nestedScrollView, practiceDecartSquareStep1BodyTextView, practiceDecartSquareStep1ContinueBtn,
                    practiceDecartSquareStep1RootCL, practiceDecartSquareStep1SubtitleTextToolbar,
                    practiceDecartSquareStep1Toolbar);
        }
        // Only reached through a break, so id names the view whose lookup returned null; its
        // resource name, not the raw int, goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
