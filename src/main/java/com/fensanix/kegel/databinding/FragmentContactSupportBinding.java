/*
 * Binds the views of the fragment_contact_support layout to typed fields. The inflate overloads
 * build the tree and pass its root to bind, which looks up six required children in a fixed order
 * and hands them to the private constructor. A missing child makes bind throw with that child's
 * resource name, and the root must be a ConstraintLayout.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentContactSupportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton contactSupportBtn;

    /**
     * Required like every other field, even though a Guideline only anchors constraints and draws
     * nothing. bind fails if it is absent.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final MaterialButton repeatTutorialBtn;

    @NonNull
    public final TextView supportDescriptionTV;

    @NonNull
    public final ImageView supportIV;

    @NonNull
    public final TextView supportTitleTV;

    /**
     * Private, so only bind creates instances, always with views it has already found.
     */
    private FragmentContactSupportBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton contactSupportBtn, @NonNull Guideline guideline,
            @NonNull MaterialButton repeatTutorialBtn, @NonNull TextView supportDescriptionTV,
            @NonNull ImageView supportIV, @NonNull TextView supportTitleTV) {
        this.rootView = rootView;
        this.contactSupportBtn = contactSupportBtn;
        this.guideline = guideline;
        this.repeatTutorialBtn = repeatTutorialBtn;
        this.supportDescriptionTV = supportDescriptionTV;
        this.supportIV = supportIV;
        this.supportTitleTV = supportTitleTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the layout root, which bind needs, while a
        // given parent still supplies layout params. Attachment happens afterwards through
        // addView.
        View root = inflater.inflate(R.layout.fragment_contact_support, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactSupportBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Each id assignment precedes its lookup, so a break leaves id naming the missing
            // view. With both buttons absent, only contactSupportBtn is reported, because it is
            // checked first.
            id = R.id.contactSupportBtn;
            MaterialButton contactSupportBtn = ViewBindings.findChildViewById(rootView, id);
            if (contactSupportBtn == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.repeatTutorialBtn;
            MaterialButton repeatTutorialBtn = ViewBindings.findChildViewById(rootView, id);
            if (repeatTutorialBtn == null) {
                break missingId;
            }

            id = R.id.supportDescriptionTV;
            TextView supportDescriptionTV = ViewBindings.findChildViewById(rootView, id);
            if (supportDescriptionTV == null) {
                break missingId;
            }

            id = R.id.supportIV;
            ImageView supportIV = ViewBindings.findChildViewById(rootView, id);
            if (supportIV == null) {
                break missingId;
            }

            id = R.id.supportTitleTV;
            TextView supportTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (supportTitleTV == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The ConstraintLayout cast comes last, so
            // a wrong root type raises ClassCastException only when no child is missing.
            return new FragmentContactSupportBinding((ConstraintLayout) rootView, contactSupportBtn,
                    guideline, repeatTutorialBtn, supportDescriptionTV, supportIV, supportTitleTV);
        }
        // Converts the failed ID into its full resource name for the message. No partly built
        // binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
