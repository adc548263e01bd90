/*
 * Holds typed references to the four views of the dialog_close_register layout: a title text, a
 * description text and two buttons. Callers get an instance from inflate, which builds the layout
 * and passes the new root to bind, or they call bind on a view tree they already hold. bind looks
 * up each view by id and either returns a binding with every field set or throws, so a caller
 * never receives a partly filled binding.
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

public final class DialogCloseRegisterBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot, which hands it out as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton closeRegisterDialogCreateAccountBtn;

    @NonNull
    public final AppCompatTextView closeRegisterDialogDescTV;

    @NonNull
    public final AppCompatTextView closeRegisterDialogTitleTV;

    @NonNull
    public final MaterialButton closeRegisterDialogWithoutAccountBtn;

    /**
     * Private, so bind is the only way to build an instance, and every argument it passes has
     * already been checked for null.
     */
    private DialogCloseRegisterBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialButton closeRegisterDialogCreateAccountBtn,
            @NonNull AppCompatTextView closeRegisterDialogDescTV,
            @NonNull AppCompatTextView closeRegisterDialogTitleTV,
            @NonNull MaterialButton closeRegisterDialogWithoutAccountBtn) {
        this.rootView = rootView;
        this.closeRegisterDialogCreateAccountBtn = closeRegisterDialogCreateAccountBtn;
        this.closeRegisterDialogDescTV = closeRegisterDialogDescTV;
        this.closeRegisterDialogTitleTV = closeRegisterDialogTitleTV;
        this.closeRegisterDialogWithoutAccountBtn = closeRegisterDialogWithoutAccountBtn;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to FrameLayout, which the cast in bind
     * has already guaranteed.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCloseRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCloseRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create fitting layout params for the root;
        // the false keeps attachment to the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_close_register, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCloseRegisterBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // Lookups run in field order, so when several views are missing, the exception names
            // the first one, here the create-account button.
            id = R.id.closeRegisterDialogCreateAccountBtn;
            MaterialButton closeRegisterDialogCreateAccountBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeRegisterDialogCreateAccountBtn == null) {
                break missingId;
            }

            id = R.id.closeRegisterDialogDescTV;
            AppCompatTextView closeRegisterDialogDescTV = ViewBindings.findChildViewById(rootView, id);
            if (closeRegisterDialogDescTV == null) {
                break missingId;
            }

            id = R.id.closeRegisterDialogTitleTV;
            AppCompatTextView closeRegisterDialogTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (closeRegisterDialogTitleTV == null) {
                break missingId;
            }

            id = R.id.closeRegisterDialogWithoutAccountBtn;
            MaterialButton closeRegisterDialogWithoutAccountBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeRegisterDialogWithoutAccountBtn == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout root is not a FrameLayout, and it
            // runs only after all four lookups have succeeded.
            return new DialogCloseRegisterBinding((FrameLayout) rootView, closeRegisterDialogCreateAccountBtn,
                    closeRegisterDialogDescTV, closeRegisterDialogTitleTV, closeRegisterDialogWithoutAccountBtn);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
