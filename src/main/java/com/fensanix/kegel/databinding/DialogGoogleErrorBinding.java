/*
 * Holds typed references to the three views of the dialog_google_error layout: a title text, a
 * description text and an okay button. inflate builds the layout and hands its root to bind, and
 * bind can also be called on an existing tree. bind either returns a binding with every field set
 * or throws for the first id it cannot find.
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

public final class DialogGoogleErrorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView googleErrorDescriptionTV;

    @NonNull
    public final AppCompatTextView googleErrorTitleTV;

    /**
     * DialogGoogleNoWifiBinding and DialogGoogleWrongBinding use the same okayButton id, and each
     * binding searches only below its own root, so the shared id does not mix up their buttons.
     */
    @NonNull
    public final MaterialButton okayButton;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private DialogGoogleErrorBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView googleErrorDescriptionTV,
            @NonNull AppCompatTextView googleErrorTitleTV, @NonNull MaterialButton okayButton) {
        this.rootView = rootView;
        this.googleErrorDescriptionTV = googleErrorDescriptionTV;
        this.googleErrorTitleTV = googleErrorTitleTV;
        this.okayButton = okayButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoogleErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoogleErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; false keeps attachment to the
        // explicit step below.
        View root = inflater.inflate(R.layout.dialog_google_error, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoogleErrorBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // Lookups follow field order, so the description text is reported first when several
            // views are missing.
            id = R.id.googleErrorDescriptionTV;
            AppCompatTextView googleErrorDescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (googleErrorDescriptionTV == null) {
                break missingId;
            }

            id = R.id.googleErrorTitleTV;
            AppCompatTextView googleErrorTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (googleErrorTitleTV == null) {
                break missingId;
            }

            id = R.id.okayButton;
            MaterialButton okayButton = ViewBindings.findChildViewById(rootView, id);
            if (okayButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout; it is reached
            // only once all three views are found.
            return new DialogGoogleErrorBinding((FrameLayout) rootView, googleErrorDescriptionTV,
                    googleErrorTitleTV, okayButton);
        }
        // getResourceName gives the id's package:type/entry name, so the error names the missing
        // view and not just a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
