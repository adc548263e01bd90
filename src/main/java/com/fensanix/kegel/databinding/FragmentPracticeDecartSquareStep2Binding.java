/*
 * Binds the views of fragment_practice_decart_square_step2 to typed fields: a scroll container,
 * title and body texts, an image, a continue button, a subtitle and a toolbar. Callers get an
 * instance from one of the inflate methods, which inflate the layout and hand its root to bind, or
 * from bind directly. bind looks up each required view, stops at the first one missing and throws
 * with its resource name. When every view is found, it passes them all to the private constructor,
 * so a returned binding has no null fields.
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

public final class FragmentPracticeDecartSquareStep2Binding implements ViewBinding {
    /**
     * Shares its object with practiceDecartSquareStep2RootCL, because both come from the same root
     * view in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final AppCompatTextView practiceDecartSquareStep2BodyTextView;

    @NonNull
    public final Button practiceDecartSquareStep2ContinueBtn;

    @NonNull
    public final AppCompatImageView practiceDecartSquareStep2ImageView;

    /**
     * Filled by casting the root view in bind, not by an id lookup, so it is the outermost
     * ConstraintLayout of the layout.
     */
    @NonNull
    public final ConstraintLayout practiceDecartSquareStep2RootCL;

    @NonNull
    public final TextView practiceDecartSquareStep2SubtitleTextToolbar;

    @NonNull
    public final AppCompatTextView practiceDecartSquareStep2TitleTextView;

    @NonNull
    public final TextToolbar practiceDecartSquareStep2Toolbar;

    /**
     * Private: the argument checks live in bind, and this constructor only stores what bind found.
     */
    private FragmentPracticeDecartSquareStep2Binding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull AppCompatTextView practiceDecartSquareStep2BodyTextView,
            @NonNull Button practiceDecartSquareStep2ContinueBtn,
            @NonNull AppCompatImageView practiceDecartSquareStep2ImageView,
            @NonNull ConstraintLayout practiceDecartSquareStep2RootCL,
            @NonNull TextView practiceDecartSquareStep2SubtitleTextToolbar,
            @NonNull AppCompatTextView practiceDecartSquareStep2TitleTextView,
            @NonNull TextToolbar practiceDecartSquareStep2Toolbar) {
        this.rootView = rootView;
        this.nestedScrollView = nestedScrollView;
        this.practiceDecartSquareStep2BodyTextView = practiceDecartSquareStep2BodyTextView;
        this.practiceDecartSquareStep2ContinueBtn = practiceDecartSquareStep2ContinueBtn;
        this.practiceDecartSquareStep2ImageView = practiceDecartSquareStep2ImageView;
        this.practiceDecartSquareStep2RootCL = practiceDecartSquareStep2RootCL;
        this.practiceDecartSquareStep2SubtitleTextToolbar = practiceDecartSquareStep2SubtitleTextToolbar;
        this.practiceDecartSquareStep2TitleTextView = practiceDecartSquareStep2TitleTextView;
        this.practiceDecartSquareStep2Toolbar = practiceDecartSquareStep2Toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent container and leaves the result detached.
     */
    @NonNull
    public static FragmentPracticeDecartSquareStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives false for attaching; when attachToParent is true the root is
     * added through parent.addView, which needs parent to be non-null. bind then runs on that root
     * whether or not it was attached.
     */
    @NonNull
    public static FragmentPracticeDecartSquareStep2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_practice_decart_square_step2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Produces a binding or throws, never null. Views are checked in the order below, so with
     * nestedScrollView and the toolbar both missing, the error names nestedScrollView.
     */
    @NonNull
    public static FragmentPracticeDecartSquareStep2Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.practiceDecartSquareStep2BodyTextView;
            AppCompatTextView practiceDecartSquareStep2BodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep2BodyTextView == null) {
                break missingId;
            }

            id = R.id.practiceDecartSquareStep2ContinueBtn;
            Button practiceDecartSquareStep2ContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep2ContinueBtn == null) {
                break missingId;
            }

            id = R.id.practiceDecartSquareStep2ImageView;
            AppCompatImageView practiceDecartSquareStep2ImageView = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep2ImageView == null) {
                break missingId;
            }

            // Cast happens without a lookup; a root of another type throws ClassCastException
            // here, once the first four views have been found.
            ConstraintLayout practiceDecartSquareStep2RootCL = (ConstraintLayout) rootView;

            id = R.id.practiceDecartSquareStep2SubtitleTextToolbar;
            TextView practiceDecartSquareStep2SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep2SubtitleTextToolbar == null) {
                break missingId;
            }

            // The title view is required like the rest: if the layout lacks this id, bind fails
            // even when every other view exists.
            id = R.id.practiceDecartSquareStep2TitleTextView;
            AppCompatTextView practiceDecartSquareStep2TitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep2TitleTextView == null) {
                break missingId;
            }

            id = R.id.practiceDecartSquareStep2Toolbar;
            TextToolbar practiceDecartSquareStep2Toolbar = ViewBindings.findChildViewById(rootView, id);
            if (practiceDecartSquareStep2Toolbar == null) {
                break missingId;
            }

            return new FragmentPracticeDecartSquareStep2Binding((ConstraintLayout) rootView, nestedScrollView,
                    practiceDecartSquareStep2BodyTextView, practiceDecartSquareStep2ContinueBtn,
                    practiceDecartSquareStep2ImageView, practiceDecartSquareStep2RootCL,
                    practiceDecartSquareStep2SubtitleTextToolbar, practiceDecartSquareStep2TitleTextView,
                    practiceDecartSquareStep2Toolbar);
        }
        // id still holds the value set just before the failed lookup; getResourceName turns it
        // into a readable package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here with a named id keeps a layout that lacks a required view from yielding a
        // binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
