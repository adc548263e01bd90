/*
 * Holds typed references to the three views of the dialog_google_wrong layout: a title text, a
 * description text and an okay button. inflate builds the layout and passes its root to bind, and
 * bind can be called directly on an existing tree. bind returns a binding only when every view is
 * found by id, and otherwise throws for the first one that is missing.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class DialogGoogleWrongBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView googleWrongDescriptionTV;

    @NonNull
    public final AppCompatTextView googleWrongTitleTV;

    /**
     * The same okayButton id is used in DialogGoogleErrorBinding and DialogGoogleNoWifiBinding,
     * and each lookup is confined to its own root.
     */
    @NonNull
    public final MaterialButton okayButton;

    /**
     * Private, so bind is the only place an instance is built.
     */
    private DialogGoogleWrongBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView googleWrongDescriptionTV,
            @NonNull AppCompatTextView googleWrongTitleTV, @NonNull MaterialButton okayButton) {
        this.rootView = rootView;
        this.googleWrongDescriptionTV = googleWrongDescriptionTV;
        this.googleWrongTitleTV = googleWrongTitleTV;
        this.okayButton = okayButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoogleWrongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoogleWrongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for the root's layout params; the false defers attachment to
        // the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_google_wrong, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoogleWrongBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // Checked in field order, so when several views are missing, the description text's id
            // is reported.
            id = R.id.googleWrongDescriptionTV;
            AppCompatTextView googleWrongDescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (googleWrongDescriptionTV == null) {
                break missingId;
            }

            id = R.id.googleWrongTitleTV;
            AppCompatTextView googleWrongTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (googleWrongTitleTV == null) {
                break missingId;
            }

            id = R.id.okayButton;
            MaterialButton okayButton = ViewBindings.findChildViewById(rootView, id);
            if (okayButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout, and runs
            // only after all three views are found.
            return new DialogGoogleWrongBinding((FrameLayout) rootView, googleWrongDescriptionTV,
                    googleWrongTitleTV, okayButton);
        }
        // getResourceName turns the id into its package:type/entry name, so the message shows
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
