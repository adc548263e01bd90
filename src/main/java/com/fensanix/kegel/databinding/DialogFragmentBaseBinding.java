/*
 * Holds typed references to the dialog_fragment_base layout: a title, a description, a main and a
 * secondary button, and the FrameLayout root. inflate builds the layout and forwards its root to
 * bind, and bind may also be given an existing view tree. bind resolves the four child views by
 * id, in field order, and throws if any is missing. The root is not searched for: the view passed
 * to bind is cast and kept both as the private rootView behind getRoot and as the public root
 * field.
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

public final class DialogFragmentBaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView dialogDescriptionTV;

    @NonNull
    public final MaterialButton dialogMainButton;

    @NonNull
    public final MaterialButton dialogSecondaryButton;

    @NonNull
    public final AppCompatTextView dialogTitleTV;

    /**
     * Same object as rootView, since bind casts the one view it receives for both arguments, so
     * root and getRoot() always agree.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Private, so instances exist only after bind has found all four child views.
     */
    private DialogFragmentBaseBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView dialogDescriptionTV, @NonNull MaterialButton dialogMainButton,
            @NonNull MaterialButton dialogSecondaryButton, @NonNull AppCompatTextView dialogTitleTV,
            @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.dialogDescriptionTV = dialogDescriptionTV;
        this.dialogMainButton = dialogMainButton;
        this.dialogSecondaryButton = dialogSecondaryButton;
        this.dialogTitleTV = dialogTitleTV;
        this.root = root;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, matching the cast done in bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create layout params for the root; attaching happens below,
        // and only if requested.
        View root = inflater.inflate(R.layout.dialog_fragment_base, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentBaseBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // The description text is checked first, so when several views are missing, its id is
            // the one in the error.
            id = R.id.dialogDescriptionTV;
            AppCompatTextView dialogDescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (dialogDescriptionTV == null) {
                break missingId;
            }

            id = R.id.dialogMainButton;
            MaterialButton dialogMainButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogMainButton == null) {
                break missingId;
            }

            id = R.id.dialogSecondaryButton;
            MaterialButton dialogSecondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogSecondaryButton == null) {
                break missingId;
            }

            id = R.id.dialogTitleTV;
            AppCompatTextView dialogTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitleTV == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout, and runs only
            // after all four lookups succeed.
            FrameLayout root = (FrameLayout) rootView;

            return new DialogFragmentBaseBinding((FrameLayout) rootView, dialogDescriptionTV, dialogMainButton,
                    dialogSecondaryButton, dialogTitleTV, root);
        }
        // Converts the id of the first missing view into its resource name so the exception
        // message identifies it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
