/*
 * Holds typed references to the three views of the dialog_google_no_wifi layout: a title, a
 * description and an okay button. inflate builds the layout and hands its root to bind, and bind
 * also accepts an existing view tree. bind looks up each view by id and returns a complete
 * binding, or throws naming the first id that is missing.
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

public final class DialogGoogleNoWifiBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView googleNoWiFiDescriptionTV;

    @NonNull
    public final AppCompatTextView googleNoWiFiTitleTV;

    /**
     * The okayButton id also appears in DialogGoogleErrorBinding and DialogGoogleWrongBinding, and
     * each binding resolves it only under the root it was given.
     */
    @NonNull
    public final MaterialButton okayButton;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private DialogGoogleNoWifiBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView googleNoWiFiDescriptionTV,
            @NonNull AppCompatTextView googleNoWiFiTitleTV, @NonNull MaterialButton okayButton) {
        this.rootView = rootView;
        this.googleNoWiFiDescriptionTV = googleNoWiFiDescriptionTV;
        this.googleNoWiFiTitleTV = googleNoWiFiTitleTV;
        this.okayButton = okayButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoogleNoWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoogleNoWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater create layout params for the root, while false
        // leaves attaching to the step below.
        View root = inflater.inflate(R.layout.dialog_google_no_wifi, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoogleNoWifiBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // The description text is looked up first, so its id is the one reported when more
            // than one view is missing.
            id = R.id.googleNoWiFiDescriptionTV;
            AppCompatTextView googleNoWiFiDescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (googleNoWiFiDescriptionTV == null) {
                break missingId;
            }

            id = R.id.googleNoWiFiTitleTV;
            AppCompatTextView googleNoWiFiTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (googleNoWiFiTitleTV == null) {
                break missingId;
            }

            id = R.id.okayButton;
            MaterialButton okayButton = ViewBindings.findChildViewById(rootView, id);
            if (okayButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout, after all three
            // lookups have passed.
            return new DialogGoogleNoWifiBinding((FrameLayout) rootView, googleNoWiFiDescriptionTV,
                    googleNoWiFiTitleTV, okayButton);
        }
        // Maps the missing id to its resource name, so the NullPointerException message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
