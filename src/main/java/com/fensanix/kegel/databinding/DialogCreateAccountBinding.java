/*
 * Holds typed references to the views of the dialog_create_account layout: a title and a
 * description text, a card container, a spacer view, and three buttons, one of them a
 * LoginWithButton. inflate builds the layout and hands its root to bind, and bind can also be
 * called directly on an existing tree. bind resolves the seven child views by id and stops at the
 * first one that is missing. The root is not looked up: the view given to bind is cast and stored
 * twice, once as the private rootView behind getRoot and once as the public root field.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.button.LoginWithButton;
import com.google.android.material.button.MaterialButton;

public final class DialogCreateAccountBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView CreateAccountDialogDescTV;

    /**
     * Typed as a plain View, so this lookup accepts whatever kind of view carries the bottomMargin
     * id in the layout.
     */
    @NonNull
    public final View bottomMargin;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final AppCompatTextView createAccountTitleTV;

    @NonNull
    public final MaterialButton createLaterBtn;

    @NonNull
    public final MaterialButton createWithEmailBtn;

    /**
     * findChildViewById is generic, so a view with this id that is not a LoginWithButton fails
     * with ClassCastException at the assignment in bind rather than returning null.
     */
    @NonNull
    public final LoginWithButton createWithGoogleBtn;

    /**
     * Same object as rootView, because both come from casting the one view passed to bind, so root
     * and getRoot() always return the same FrameLayout.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Private, so instances come only from bind, after every child view has been found.
     */
    private DialogCreateAccountBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView CreateAccountDialogDescTV, @NonNull View bottomMargin,
            @NonNull CardView cardContainer, @NonNull AppCompatTextView createAccountTitleTV,
            @NonNull MaterialButton createLaterBtn, @NonNull MaterialButton createWithEmailBtn,
            @NonNull LoginWithButton createWithGoogleBtn, @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.CreateAccountDialogDescTV = CreateAccountDialogDescTV;
        this.bottomMargin = bottomMargin;
        this.cardContainer = cardContainer;
        this.createAccountTitleTV = createAccountTitleTV;
        this.createLaterBtn = createLaterBtn;
        this.createWithEmailBtn = createWithEmailBtn;
        this.createWithGoogleBtn = createWithGoogleBtn;
        this.root = root;
    }

    /**
     * Returns the view bind received, narrowed to FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the false leaves attachment to the addView
        // call below.
        View root = inflater.inflate(R.layout.dialog_create_account, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreateAccountBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // Views are checked in this order, so when several are missing, the error reports the
            // description text first.
            id = R.id.CreateAccountDialogDescTV;
            AppCompatTextView CreateAccountDialogDescTV = ViewBindings.findChildViewById(rootView, id);
            if (CreateAccountDialogDescTV == null) {
                break missingId;
            }

            id = R.id.bottomMargin;
            View bottomMargin = ViewBindings.findChildViewById(rootView, id);
            if (bottomMargin == null) {
                break missingId;
            }

            id = R.id.cardContainer;
            CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.createAccountTitleTV;
            AppCompatTextView createAccountTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (createAccountTitleTV == null) {
                break missingId;
            }

            id = R.id.createLaterBtn;
            MaterialButton createLaterBtn = ViewBindings.findChildViewById(rootView, id);
            if (createLaterBtn == null) {
                break missingId;
            }

            id = R.id.createWithEmailBtn;
            MaterialButton createWithEmailBtn = ViewBindings.findChildViewById(rootView, id);
            if (createWithEmailBtn == null) {
                break missingId;
            }

            id = R.id.createWithGoogleBtn;
            LoginWithButton createWithGoogleBtn = ViewBindings.findChildViewById(rootView, id);
            if (createWithGoogleBtn == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout; this point is
            // reached only after all seven lookups succeed.
            FrameLayout root = (FrameLayout) rootView;

            return new DialogCreateAccountBinding((FrameLayout) rootView, CreateAccountDialogDescTV, bottomMargin,
                    cardContainer, createAccountTitleTV, createLaterBtn, createWithEmailBtn, createWithGoogleBtn,
                    root);
        }
        // Resolves the id of the first missing view to its resource name for the message; the
        // numeric id alone would be hard to trace back to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
