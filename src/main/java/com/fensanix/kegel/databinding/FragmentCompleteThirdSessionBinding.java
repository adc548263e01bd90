/*
 * Binds the views of the fragment_complete_third_session layout to typed public fields, so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree from the
 * layout and hands its root to bind. bind looks up each required child by ID in a fixed order and
 * passes them all to the private constructor. bind can also be called directly on a tree that
 * already exists. The root must be a ConstraintLayout, and an absent child makes bind throw
 * instead of returning a partly filled object.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.CircleProgressView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds one final reference per bound view, all set once in the constructor, so an instance stays
 * tied to the single tree it was bound to.
 */
public final class FragmentCompleteThirdSessionBinding implements ViewBinding {
    /**
     * Root of the bound tree, reachable only through getRoot. bind fills it by casting the view it
     * was given, and that cast runs only after every child lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView allSessionCompletedTimeDotesTV;

    @NonNull
    public final AppCompatTextView allSessionCompletedTimeHoursTV;

    @NonNull
    public final AppCompatTextView allSessionCompletedTimeMinutesTV;

    @NonNull
    public final MaterialButton allSessionCompletedTimerBtn;

    @NonNull
    public final AppCompatImageView completeThirdSessionBackgroundIV;

    @NonNull
    public final MaterialButton completeThirdSessionContinueBtn;

    @NonNull
    public final CircleProgressView completeThirdSessionProgress;

    @NonNull
    public final ConstraintLayout completeThirdSessionProgressContainer;

    @NonNull
    public final AppCompatTextView completeThirdSessionProgressSubtitleTV;

    @NonNull
    public final AppCompatTextView completeThirdSessionProgressTV;

    @NonNull
    public final AppCompatTextView completeThirdSessionProgressTitleTV;

    @NonNull
    public final LinearLayout completeThirdSessionRateView;

    @NonNull
    public final AppCompatRatingBar completeThirdSessionRatingBar;

    /**
     * Private, so bind is the only place in the code shown that creates an instance. Each argument
     * is a view that bind has already checked is non-null.
     */
    private FragmentCompleteThirdSessionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView allSessionCompletedTimeDotesTV,
            @NonNull AppCompatTextView allSessionCompletedTimeHoursTV,
            @NonNull AppCompatTextView allSessionCompletedTimeMinutesTV,
            @NonNull MaterialButton allSessionCompletedTimerBtn,
            @NonNull AppCompatImageView completeThirdSessionBackgroundIV,
            @NonNull MaterialButton completeThirdSessionContinueBtn,
            @NonNull CircleProgressView completeThirdSessionProgress,
            @NonNull ConstraintLayout completeThirdSessionProgressContainer,
            @NonNull AppCompatTextView completeThirdSessionProgressSubtitleTV,
            @NonNull AppCompatTextView completeThirdSessionProgressTV,
            @NonNull AppCompatTextView completeThirdSessionProgressTitleTV,
            @NonNull LinearLayout completeThirdSessionRateView,
            @NonNull AppCompatRatingBar completeThirdSessionRatingBar) {
        // Only stores references; no view is created, moved or changed here.
        this.rootView = rootView;
        this.allSessionCompletedTimeDotesTV = allSessionCompletedTimeDotesTV;
        this.allSessionCompletedTimeHoursTV = allSessionCompletedTimeHoursTV;
        this.allSessionCompletedTimeMinutesTV = allSessionCompletedTimeMinutesTV;
        this.allSessionCompletedTimerBtn = allSessionCompletedTimerBtn;
        this.completeThirdSessionBackgroundIV = completeThirdSessionBackgroundIV;
        this.completeThirdSessionContinueBtn = completeThirdSessionContinueBtn;
        this.completeThirdSessionProgress = completeThirdSessionProgress;
        this.completeThirdSessionProgressContainer = completeThirdSessionProgressContainer;
        this.completeThirdSessionProgressSubtitleTV = completeThirdSessionProgressSubtitleTV;
        this.completeThirdSessionProgressTV = completeThirdSessionProgressTV;
        this.completeThirdSessionProgressTitleTV = completeThirdSessionProgressTitleTV;
        this.completeThirdSessionRateView = completeThirdSessionRateView;
        this.completeThirdSessionRatingBar = completeThirdSessionRatingBar;
    }

    /**
     * Narrows ViewBinding.getRoot's return type to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes get no parent-based layout
     * params and the returned tree is detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentCompleteThirdSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompleteThirdSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than
        // parent, and bind needs that root. Passing parent still lets the inflater build matching
        // layout params.
        View root = inflater.inflate(R.layout.fragment_complete_third_session, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompleteThirdSessionBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it. The
        // only normal exit is the return at the end of the block.
        missingId: {
            // id is set before each lookup, so after a break it still holds the ID that was not
            // found. For example, if the hours and minutes text views are both absent, only
            // allSessionCompletedTimeHoursTV is reported, because it is checked first.
            id = R.id.allSessionCompletedTimeDotesTV;
            // findChildViewById searches below rootView, so a child with this ID must sit
            // somewhere under the root.
            AppCompatTextView allSessionCompletedTimeDotesTV = ViewBindings.findChildViewById(rootView, id);
            if (allSessionCompletedTimeDotesTV == null) {
                break missingId;
            }

            id = R.id.allSessionCompletedTimeHoursTV;
            AppCompatTextView allSessionCompletedTimeHoursTV = ViewBindings.findChildViewById(rootView, id);
            if (allSessionCompletedTimeHoursTV == null) {
                break missingId;
            }

            id = R.id.allSessionCompletedTimeMinutesTV;
            AppCompatTextView allSessionCompletedTimeMinutesTV = ViewBindings.findChildViewById(rootView, id);
            if (allSessionCompletedTimeMinutesTV == null) {
                break missingId;
            }

            id = R.id.allSessionCompletedTimerBtn;
            MaterialButton allSessionCompletedTimerBtn = ViewBindings.findChildViewById(rootView, id);
            if (allSessionCompletedTimerBtn == null) {
                break missingId;
            }

            id = R.id.completeThirdSessionBackgroundIV;
            AppCompatImageView completeThirdSessionBackgroundIV = ViewBindings.findChildViewById(rootView, id);
            if (completeThirdSessionBackgroundIV == null) {
                break missingId;
            }

            id = R.id.completeThirdSessionContinueBtn;
            MaterialButton completeThirdSessionContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (completeThirdSessionContinueBtn == null) {
                break missingId;
            }

            id = R.id.completeThirdSessionProgress;
            // The result is cast to CircleProgressView on assignment. A view with this ID but of
            // another class fails with ClassCastException, not with the missing-view message.
            CircleProgressView completeThirdSessionProgress = ViewBindings.findChildViewById(rootView, id);
            if (completeThirdSessionProgress == null) {
                break missingId;
            }

            id = R.id.completeThirdSessionProgressContainer;
            ConstraintLayout completeThirdSessionProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (completeThirdSessionProgressContainer == null) {
                break missingId;
            }

            id = R.id.completeThirdSessionProgressSubtitleTV;
            AppCompatTextView completeThirdSessionProgressSubtitleTV = ViewBindings.findChildViewById(rootView, id);
            if (completeThirdSessionProgressSubtitleTV == null) {
                break missingId;
            }

            id = R.id.completeThirdSessionProgressTV;
            AppCompatTextView completeThirdSessionProgressTV = ViewBindings.findChildViewById(rootView, id);
            if (completeThirdSessionProgressTV == null) {
                break missingId;
            }

            id = R.id.completeThirdSessionProgressTitleTV;
            AppCompatTextView completeThirdSessionProgressTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (completeThirdSessionProgressTitleTV == null) {
                break missingId;
            }

            id = R.id.completeThirdSessionRateView;
            LinearLayout completeThirdSessionRateView = ViewBindings.findChildViewById(rootView, id);
            if (completeThirdSessionRateView == null) {
                break missingId;
            }

            id = R.id.completeThirdSessionRatingBar;
            AppCompatRatingBar completeThirdSessionRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (completeThirdSessionRatingBar == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view. The ConstraintLayout cast here
            // means a wrong root type surfaces only when no child is missing.
            return new FragmentCompleteThirdSessionBinding((ConstraintLayout) rootView,
                    allSessionCompletedTimeDotesTV, allSessionCompletedTimeHoursTV,
                    allSessionCompletedTimeMinutesTV, allSessionCompletedTimerBtn,
                    completeThirdSessionBackgroundIV, completeThirdSessionContinueBtn,
                    completeThirdSessionProgress, completeThirdSessionProgressContainer,
                    completeThirdSessionProgressSubtitleTV, completeThirdSessionProgressTV,
                    completeThirdSessionProgressTitleTV, completeThirdSessionRateView,
                    completeThirdSessionRatingBar);
        }
        // getResourceName turns the numeric ID into its full package:id/entry name, so the message
        // names the view in readable form. The failure is thrown as NullPointerException rather
        // than returned as null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
