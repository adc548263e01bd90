/*
 * Wraps the views of the fragment_practice_choose_problem layout in one object, so a fragment
 * reaches its toolbar, subtitle, gradient image, scroll container, linear container and seven
 * answer buttons through typed fields instead of repeated lookups. Both inflate methods end in
 * bind, and a caller that already has an inflated root can call bind directly. bind checks every
 * required view in a fixed order and either returns a fully populated instance or throws. A
 * binding that exists therefore never holds a missing view, and its fields are final and set once
 * by the private constructor.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentPracticeChooseProblemBinding implements ViewBinding {
    /**
     * Refers to the same object as chooseProblemRootCL, because bind casts the one root view for
     * both; getRoot is the only way out for it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView chooseProblemGradient;

    /**
     * Not found by id like the other fields: bind takes it from the root view itself, so it is the
     * layout's top-level ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout chooseProblemRootCL;

    @NonNull
    public final TextView chooseProblemSubtitleTextToolbar;

    @NonNull
    public final TextToolbar chooseProblemToolbar;

    /**
     * This and the other answer buttons are plain AppCompatTextView references; nothing in this
     * class attaches listeners or text to them.
     */
    @NonNull
    public final AppCompatTextView iCanFromMasturbationBtn;

    @NonNull
    public final AppCompatTextView iCanFromOralSexBtn;

    @NonNull
    public final AppCompatTextView iCanInCertainPositionBtn;

    @NonNull
    public final AppCompatTextView iDontHaveProblemsBtn;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final AppCompatTextView myPartnerCanFromMasturbationBtn;

    @NonNull
    public final AppCompatTextView myPartnerCanFromOralSexBtn;

    @NonNull
    public final AppCompatTextView myPartnerCanInCertainPositionBtn;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Private so instances come only from bind, which has already checked every view; the
     * constructor stores the references without checking them again.
     */
    private FragmentPracticeChooseProblemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView chooseProblemGradient,
            @NonNull ConstraintLayout chooseProblemRootCL,
            @NonNull TextView chooseProblemSubtitleTextToolbar,
            @NonNull TextToolbar chooseProblemToolbar,
            @NonNull AppCompatTextView iCanFromMasturbationBtn,
            @NonNull AppCompatTextView iCanFromOralSexBtn,
            @NonNull AppCompatTextView iCanInCertainPositionBtn,
            @NonNull AppCompatTextView iDontHaveProblemsBtn,
            @NonNull LinearLayout linearContainer,
            @NonNull AppCompatTextView myPartnerCanFromMasturbationBtn,
            @NonNull AppCompatTextView myPartnerCanFromOralSexBtn,
            @NonNull AppCompatTextView myPartnerCanInCertainPositionBtn,
            @NonNull NestedScrollView nestedScrollView) {
        this.rootView = rootView;
        this.chooseProblemGradient = chooseProblemGradient;
        this.chooseProblemRootCL = chooseProblemRootCL;
        this.chooseProblemSubtitleTextToolbar = chooseProblemSubtitleTextToolbar;
        this.chooseProblemToolbar = chooseProblemToolbar;
        this.iCanFromMasturbationBtn = iCanFromMasturbationBtn;
        this.iCanFromOralSexBtn = iCanFromOralSexBtn;
        this.iCanInCertainPositionBtn = iCanInCertainPositionBtn;
        this.iDontHaveProblemsBtn = iDontHaveProblemsBtn;
        this.linearContainer = linearContainer;
        this.myPartnerCanFromMasturbationBtn = myPartnerCanFromMasturbationBtn;
        this.myPartnerCanFromOralSexBtn = myPartnerCanFromOralSexBtn;
        this.myPartnerCanInCertainPositionBtn = myPartnerCanInCertainPositionBtn;
        this.nestedScrollView = nestedScrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is returned
     * detached.
     */
    @NonNull
    public static FragmentPracticeChooseProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only so layout params can be built, and attaching is
     * done by hand afterwards, so bind always runs on the same root view. When attachToParent is
     * true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static FragmentPracticeChooseProblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_practice_choose_problem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Never returns null: each id below is tried in turn, and the first one not found ends the
     * search. If both chooseProblemGradient and chooseProblemToolbar were missing, the error would
     * name chooseProblemGradient, since it is checked first.
     */
    @NonNull
    public static FragmentPracticeChooseProblemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.chooseProblemGradient;
            AppCompatImageView chooseProblemGradient = ViewBindings.findChildViewById(rootView, id);
            if (chooseProblemGradient == null) {
                break missingId;
            }

            // The root is cast without any lookup; a root that is not a ConstraintLayout throws
            // ClassCastException here, before the remaining ids are checked.
            ConstraintLayout chooseProblemRootCL = (ConstraintLayout) rootView;

            id = R.id.chooseProblemSubtitleTextToolbar;
            TextView chooseProblemSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
            if (chooseProblemSubtitleTextToolbar == null) {
                break missingId;
            }

            id = R.id.chooseProblemToolbar;
            TextToolbar chooseProblemToolbar = ViewBindings.findChildViewById(rootView, id);
            if (chooseProblemToolbar == null) {
                break missingId;
            }

            id = R.id.iCanFromMasturbationBtn;
            AppCompatTextView iCanFromMasturbationBtn = ViewBindings.findChildViewById(rootView, id);
            if (iCanFromMasturbationBtn == null) {
                break missingId;
            }

            // The only snake-case id in this binding: the layout must declare
            // i_can_from_oral_sex_btn under exactly that name, or this lookup returns null and
            // bind throws.
            id = R.id.i_can_from_oral_sex_btn;
            AppCompatTextView iCanFromOralSexBtn = ViewBindings.findChildViewById(rootView, id);
            if (iCanFromOralSexBtn == null) {
                break missingId;
            }

            id = R.id.iCanInCertainPositionBtn;
            AppCompatTextView iCanInCertainPositionBtn = ViewBindings.findChildViewById(rootView, id);
            if (iCanInCertainPositionBtn == null) {
                break missingId;
            }

            id = R.id.iDontHaveProblemsBtn;
            AppCompatTextView iDontHaveProblemsBtn = ViewBindings.findChildViewById(rootView, id);
            if (iDontHaveProblemsBtn == null) {
                break missingId;
            }

            id = R.id.linearContainer;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = R.id.myPartnerCanFromMasturbationBtn;
            AppCompatTextView myPartnerCanFromMasturbationBtn = ViewBindings.findChildViewById(rootView, id);
            if (myPartnerCanFromMasturbationBtn == null) {
                break missingId;
            }

            id = R.id.myPartnerCanFromOralSexBtn;
            AppCompatTextView myPartnerCanFromOralSexBtn = ViewBindings.findChildViewById(rootView, id);
            if (myPartnerCanFromOralSexBtn == null) {
                break missingId;
            }

            id = R.id.myPartnerCanInCertainPositionBtn;
            AppCompatTextView myPartnerCanInCertainPositionBtn = ViewBindings.findChildViewById(rootView, id);
            if (myPartnerCanInCertainPositionBtn == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            return new FragmentPracticeChooseProblemBinding((ConstraintLayout) rootView, chooseProblemGradient,
                    chooseProblemRootCL, chooseProblemSubtitleTextToolbar, chooseProblemToolbar, iCanFromMasturbationBtn,
                    iCanFromOralSexBtn, iCanInCertainPositionBtn, iDontHaveProblemsBtn, linearContainer,
                    myPartnerCanFromMasturbationBtn, myPartnerCanFromOralSexBtn, myPartnerCanInCertainPositionBtn,
                    nestedScrollView);
        }
        // Reached only through a break, so id still holds the view that failed; getResourceName
        // turns that int into a package:id/entry name, such as one ending in id/nestedScrollView,
        // so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning a partial binding makes a layout and binding
        // mismatch fail at bind time instead of at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
