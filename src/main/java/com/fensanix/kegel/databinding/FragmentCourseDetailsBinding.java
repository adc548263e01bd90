/*
 * Binds the views of the fragment_course_details layout, whose root is a RelativeLayout, to typed
 * fields. The inflate overloads build the tree and pass its root to bind. bind looks up twenty
 * children in a fixed order, reuses the root itself as the container field, and hands everything
 * to the private constructor. The first child not found ends the lookups and bind throws with that
 * child's resource name, so a caller gets either a complete binding or an exception. AndroidX,
 * Material, shimmer-library and app view classes are held side by side with no logic beyond
 * lookup.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCourseDetailsBinding implements ViewBinding {
    /**
     * Same object as courseDetailsContainerRL, because bind assigns the root to both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout activePracticesShowButton;

    @NonNull
    public final AppCompatTextView activePracticesShowButtonText;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final InternalRecyclerView courseDetailsActivePracticeRV;

    /**
     * Not looked up by ID: bind assigns the root view here, so this field and getRoot return the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout courseDetailsContainerRL;

    @NonNull
    public final ImageView courseDetailsDownloadIV;

    @NonNull
    public final ImageView courseDetailsDownloadedIV;

    @NonNull
    public final FrameLayout courseDetailsDownloadingPrgContainer;

    @NonNull
    public final CircularProgressIndicator courseDetailsDownloadingProgress;

    @NonNull
    public final ViewPager2 courseDetailsList;

    @NonNull
    public final AppCompatImageView courseDetailsMap;

    @NonNull
    public final LinearProgressIndicator courseDetailsProgressBar;

    @NonNull
    public final TabLayout courseDetailsTabLayout;

    @NonNull
    public final TextView courseDetailsTitleTV;

    @NonNull
    public final Toolbar courseDetailsToolbar;

    @NonNull
    public final TextView courseDetailsWeeksTV;

    @NonNull
    public final LinearLayout courseLL;

    @NonNull
    public final FrameLayout mainFramelayoutTitle;

    @NonNull
    public final LinearLayout mainLinearlayoutTitle;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Private, so instances come only from bind. Every argument is checked non-null there except
     * courseDetailsContainerRL, which is the root cast directly.
     */
    private FragmentCourseDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout activePracticesShowButton,
            @NonNull AppCompatTextView activePracticesShowButtonText, @NonNull AppBarLayout appBar,
            @NonNull InternalRecyclerView courseDetailsActivePracticeRV,
            @NonNull RelativeLayout courseDetailsContainerRL,
            @NonNull ImageView courseDetailsDownloadIV, @NonNull ImageView courseDetailsDownloadedIV,
            @NonNull FrameLayout courseDetailsDownloadingPrgContainer,
            @NonNull CircularProgressIndicator courseDetailsDownloadingProgress,
            @NonNull ViewPager2 courseDetailsList, @NonNull AppCompatImageView courseDetailsMap,
            @NonNull LinearProgressIndicator courseDetailsProgressBar,
            @NonNull TabLayout courseDetailsTabLayout, @NonNull TextView courseDetailsTitleTV,
            @NonNull Toolbar courseDetailsToolbar, @NonNull TextView courseDetailsWeeksTV,
            @NonNull LinearLayout courseLL, @NonNull FrameLayout mainFramelayoutTitle,
            @NonNull LinearLayout mainLinearlayoutTitle, @NonNull NestedScrollView nestedScrollView,
            @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.activePracticesShowButton = activePracticesShowButton;
        this.activePracticesShowButtonText = activePracticesShowButtonText;
        this.appBar = appBar;
        this.courseDetailsActivePracticeRV = courseDetailsActivePracticeRV;
        this.courseDetailsContainerRL = courseDetailsContainerRL;
        this.courseDetailsDownloadIV = courseDetailsDownloadIV;
        this.courseDetailsDownloadedIV = courseDetailsDownloadedIV;
        this.courseDetailsDownloadingPrgContainer = courseDetailsDownloadingPrgContainer;
        this.courseDetailsDownloadingProgress = courseDetailsDownloadingProgress;
        this.courseDetailsList = courseDetailsList;
        this.courseDetailsMap = courseDetailsMap;
        this.courseDetailsProgressBar = courseDetailsProgressBar;
        this.courseDetailsTabLayout = courseDetailsTabLayout;
        this.courseDetailsTitleTV = courseDetailsTitleTV;
        this.courseDetailsToolbar = courseDetailsToolbar;
        this.courseDetailsWeeksTV = courseDetailsWeeksTV;
        this.courseLL = courseLL;
        this.mainFramelayoutTitle = mainFramelayoutTitle;
        this.mainLinearlayoutTitle = mainLinearlayoutTitle;
        this.nestedScrollView = nestedScrollView;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    /**
     * Narrows getRoot's return type to RelativeLayout, returning the same object held in
     * courseDetailsContainerRL.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes get no parent-based params and
     * the result is detached.
     */
    @NonNull
    public static FragmentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the layout root instead of parent, which is what bind
        // must receive. A non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_course_details, parent, false);
        // A null parent combined with attachToParent true fails at addView, so callers passing
        // true must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseDetailsBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // id tracks the lookup in progress, so a break reports the right view. For example, if
            // appBar and courseLL are both missing, the message names appBar, since it is checked
            // earlier.
            id = R.id.activePracticesShowButton;
            LinearLayout activePracticesShowButton = ViewBindings.findChildViewById(rootView, id);
            if (activePracticesShowButton == null) {
                break missingId;
            }

            id = R.id.activePracticesShowButtonText;
            AppCompatTextView activePracticesShowButtonText = ViewBindings.findChildViewById(rootView, id);
            if (activePracticesShowButtonText == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.courseDetailsActivePracticeRV;
            // The result is cast to InternalRecyclerView on assignment. A view under this ID of
            // another class fails with ClassCastException rather than the missing-view message.
            InternalRecyclerView courseDetailsActivePracticeRV = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailsActivePracticeRV == null) {
                break missingId;
            }

            // The root fills this field without a lookup, and id is left unchanged. Because this
            // cast runs mid-sequence, a root that is not a RelativeLayout fails here with
            // ClassCastException before the remaining children are checked.
            RelativeLayout courseDetailsContainerRL = (RelativeLayout) rootView;

            id = R.id.courseDetailsDownloadIV;
            ImageView courseDetailsDownloadIV = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailsDownloadIV == null) {
                break missingId;
            }

            id = R.id.courseDetailsDownloadedIV;
            ImageView courseDetailsDownloadedIV = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailsDownloadedIV == null) {
                break missingId;
            }

            id = R.id.courseDetailsDownloadingPrgContainer;
            FrameLayout courseDetailsDownloadingPrgContainer = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailsDownloadingPrgContainer == null) {
                break missingId;
            }

            id = R.id.courseDetailsDownloadingProgress;
            // The same implied cast applies: a non-CircularProgressIndicator view under this ID
            // throws ClassCastException.
            CircularProgressIndicator courseDetailsDownloadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailsDownloadingProgress == null) {
                break missingId;
            }

            id = R.id.courseDetailsList;
            ViewPager2 courseDetailsList = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailsList == null) {
                break missingId;
            }

            id = R.id.courseDetailsMap;
            AppCompatImageView courseDetailsMap = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailsMap == null) {
                break missingId;
            }

            id = R.id.courseDetailsProgressBar;
            LinearProgressIndicator courseDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailsProgressBar == null) {
                break missingId;
            }

            id = R.id.courseDetailsTabLayout;
            TabLayout courseDetailsTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailsTabLayout == null) {
                break missingId;
            }

            id = R.id.courseDetailsTitleTV;
            TextView courseDetailsTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailsTitleTV == null) {
                break missingId;
            }

            id = R.id.courseDetailsToolbar;
            Toolbar courseDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailsToolbar == null) {
                break missingId;
            }

            id = R.id.courseDetailsWeeksTV;
            TextView courseDetailsWeeksTV = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailsWeeksTV == null) {
                break missingId;
            }

            id = R.id.courseLL;
            LinearLayout courseLL = ViewBindings.findChildViewById(rootView, id);
            if (courseLL == null) {
                break missingId;
            }

            // The resource IDs here use underscore names while the fields use camel case. The
            // lookup goes by R.id.main_framelayout_title, not by the field name.
            id = R.id.main_framelayout_title;
            FrameLayout mainFramelayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainFramelayoutTitle == null) {
                break missingId;
            }

            id = R.id.main_linearlayout_title;
            LinearLayout mainLinearlayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainLinearlayoutTitle == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // Last required lookup. Passing it means all twenty children looked up by ID were
            // found.
            id = R.id.shimmerFrameLayout;
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            // This root cast repeats the one made for courseDetailsContainerRL, so both
            // constructor arguments refer to the same view.
            return new FragmentCourseDetailsBinding((RelativeLayout) rootView,
                    activePracticesShowButton, activePracticesShowButtonText, appBar,
                    courseDetailsActivePracticeRV, courseDetailsContainerRL,
                    courseDetailsDownloadIV, courseDetailsDownloadedIV,
                    courseDetailsDownloadingPrgContainer, courseDetailsDownloadingProgress,
                    courseDetailsList, courseDetailsMap, courseDetailsProgressBar,
                    courseDetailsTabLayout, courseDetailsTitleTV, courseDetailsToolbar,
                    courseDetailsWeeksTV, courseLL, mainFramelayoutTitle, mainLinearlayoutTitle,
                    nestedScrollView, shimmerFrameLayout);
        }
        // Reached only through a break, with id still naming the view not found. getResourceName
        // yields the package:id/entry form for the message, and the failure is thrown as
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
