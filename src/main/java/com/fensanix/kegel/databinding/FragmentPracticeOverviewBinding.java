/*
 * Gives typed access to the root and twenty-one child views of the fragment_practice_overview
 * layout. Among them are a Material LinearProgressIndicator, a ShimmerFrameLayout and the custom
 * TextToolbar. The inflate overloads build the view tree and pass it to bind, which may also be
 * called directly on a tree inflated elsewhere. bind walks the ids in a fixed order and returns an
 * instance only when every view is found; otherwise it throws, naming the first missing id. After
 * construction the final fields hold the same references, so callers read them with no further
 * lookups.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Instances come only from bind, since the constructor is private, and no field is ever
 * reassigned.
 */
public final class FragmentPracticeOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseDetailsTitleTV;

  /**
   * Typed as a Material LinearProgressIndicator, so the layout element under this id must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final LinearProgressIndicator delightProgressBar;

  @NonNull
  public final TextView delightProgressTV;

  @NonNull
  public final LinearLayout practiceOverviewAboutContainer;

  @NonNull
  public final FrameLayout practiceOverviewAppBar;

  @NonNull
  public final LinearLayout practiceOverviewBottomContainer;

  @NonNull
  public final TextView practiceOverviewCompleted;

  @NonNull
  public final TextView practiceOverviewDaysLeft;

  @NonNull
  public final AppCompatTextView practiceOverviewDescriptionTV;

  @NonNull
  public final FrameLayout practiceOverviewDetailsContainer;

  @NonNull
  public final AppCompatImageView practiceOverviewImageView;

  @NonNull
  public final AppCompatTextView practiceOverviewOftenTV;

  @NonNull
  public final AppCompatTextView practiceOverviewOftenTitleTV;

  @NonNull
  public final AppCompatTextView practiceOverviewProgressTV;

  @NonNull
  public final AppCompatTextView practiceOverviewRepeatTV;

  @NonNull
  public final TextView practiceOverviewResponseNeeded;

  /**
   * Typed as ShimmerFrameLayout; bind's assignment fails with ClassCastException if the view under
   * this id is of another class.
   */
  @NonNull
  public final ShimmerFrameLayout practiceOverviewShimmerLayout;

  @NonNull
  public final TextView practiceOverviewSkipped;

  @NonNull
  public final Button practiceOverviewStartBtn;

  @NonNull
  public final TextToolbar practiceOverviewToolbar;

  @NonNull
  public final AppCompatTextView practiceOverviewTypeTV;

  /**
   * Takes the root plus twenty-one views. Six parameters are AppCompatTextView and six are plain
   * TextView, so swapped arguments would compile silently and bind views to the wrong fields.
   */
  private FragmentPracticeOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseDetailsTitleTV,
      @NonNull LinearProgressIndicator delightProgressBar, @NonNull TextView delightProgressTV,
      @NonNull LinearLayout practiceOverviewAboutContainer,
      @NonNull FrameLayout practiceOverviewAppBar,
      @NonNull LinearLayout practiceOverviewBottomContainer,
      @NonNull TextView practiceOverviewCompleted, @NonNull TextView practiceOverviewDaysLeft,
      @NonNull AppCompatTextView practiceOverviewDescriptionTV,
      @NonNull FrameLayout practiceOverviewDetailsContainer,
      @NonNull AppCompatImageView practiceOverviewImageView,
      @NonNull AppCompatTextView practiceOverviewOftenTV,
      @NonNull AppCompatTextView practiceOverviewOftenTitleTV,
      @NonNull AppCompatTextView practiceOverviewProgressTV,
      @NonNull AppCompatTextView practiceOverviewRepeatTV,
      @NonNull TextView practiceOverviewResponseNeeded,
      @NonNull ShimmerFrameLayout practiceOverviewShimmerLayout,
      @NonNull TextView practiceOverviewSkipped, @NonNull Button practiceOverviewStartBtn,
      @NonNull TextToolbar practiceOverviewToolbar,
      @NonNull AppCompatTextView practiceOverviewTypeTV) {
    // Assignments mirror the parameter list one to one; no view is checked or changed here.
    this.rootView = rootView;
    this.courseDetailsTitleTV = courseDetailsTitleTV;
    this.delightProgressBar = delightProgressBar;
    this.delightProgressTV = delightProgressTV;
    this.practiceOverviewAboutContainer = practiceOverviewAboutContainer;
    this.practiceOverviewAppBar = practiceOverviewAppBar;
    this.practiceOverviewBottomContainer = practiceOverviewBottomContainer;
    this.practiceOverviewCompleted = practiceOverviewCompleted;
    this.practiceOverviewDaysLeft = practiceOverviewDaysLeft;
    this.practiceOverviewDescriptionTV = practiceOverviewDescriptionTV;
    this.practiceOverviewDetailsContainer = practiceOverviewDetailsContainer;
    this.practiceOverviewImageView = practiceOverviewImageView;
    this.practiceOverviewOftenTV = practiceOverviewOftenTV;
    this.practiceOverviewOftenTitleTV = practiceOverviewOftenTitleTV;
    this.practiceOverviewProgressTV = practiceOverviewProgressTV;
    this.practiceOverviewRepeatTV = practiceOverviewRepeatTV;
    this.practiceOverviewResponseNeeded = practiceOverviewResponseNeeded;
    this.practiceOverviewShimmerLayout = practiceOverviewShimmerLayout;
    this.practiceOverviewSkipped = practiceOverviewSkipped;
    this.practiceOverviewStartBtn = practiceOverviewStartBtn;
    this.practiceOverviewToolbar = practiceOverviewToolbar;
    this.practiceOverviewTypeTV = practiceOverviewTypeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets the inflater generate the root's layout params from that
    // parent, while attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_practice_overview, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here, since parent is dereferenced.
      parent.addView(root);
    }
    // Both overloads end here, so freshly inflated views and views supplied from outside get the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeOverviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The ids are checked in alphabetical order, from courseDetailsTitleTV to
      // practiceOverviewTypeTV; only the first absent one is reported, even if several are
      // missing.
      id = R.id.courseDetailsTitleTV;
      TextView courseDetailsTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsTitleTV == null) {
        break missingId;
      }

      id = R.id.delightProgressBar;
      // A found view of the wrong class throws ClassCastException at this assignment, before the
      // null check, so only absent ids produce the missing-view message.
      LinearProgressIndicator delightProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (delightProgressBar == null) {
        break missingId;
      }

      id = R.id.delightProgressTV;
      TextView delightProgressTV = ViewBindings.findChildViewById(rootView, id);
      if (delightProgressTV == null) {
        break missingId;
      }

      id = R.id.practiceOverviewAboutContainer;
      LinearLayout practiceOverviewAboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewAboutContainer == null) {
        break missingId;
      }

      id = R.id.practiceOverviewAppBar;
      FrameLayout practiceOverviewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewAppBar == null) {
        break missingId;
      }

      id = R.id.practiceOverviewBottomContainer;
      LinearLayout practiceOverviewBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewBottomContainer == null) {
        break missingId;
      }

      id = R.id.practiceOverviewCompleted;
      TextView practiceOverviewCompleted = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewCompleted == null) {
        break missingId;
      }

      id = R.id.practiceOverviewDaysLeft;
      TextView practiceOverviewDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewDaysLeft == null) {
        break missingId;
      }

      id = R.id.practiceOverviewDescriptionTV;
      AppCompatTextView practiceOverviewDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewDescriptionTV == null) {
        break missingId;
      }

      id = R.id.practiceOverviewDetailsContainer;
      FrameLayout practiceOverviewDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewDetailsContainer == null) {
        break missingId;
      }

      id = R.id.practiceOverviewImageView;
      AppCompatImageView practiceOverviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewImageView == null) {
        break missingId;
      }

      id = R.id.practiceOverviewOftenTV;
      AppCompatTextView practiceOverviewOftenTV = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewOftenTV == null) {
        break missingId;
      }

      id = R.id.practiceOverviewOftenTitleTV;
      AppCompatTextView practiceOverviewOftenTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewOftenTitleTV == null) {
        break missingId;
      }

      id = R.id.practiceOverviewProgressTV;
      AppCompatTextView practiceOverviewProgressTV = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewProgressTV == null) {
        break missingId;
      }

      id = R.id.practiceOverviewRepeatTV;
      AppCompatTextView practiceOverviewRepeatTV = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewRepeatTV == null) {
        break missingId;
      }

      id = R.id.practiceOverviewResponseNeeded;
      TextView practiceOverviewResponseNeeded = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewResponseNeeded == null) {
        break missingId;
      }

      id = R.id.practiceOverviewShimmerLayout;
      // Example: if every earlier lookup succeeds and this one returns null, the block is left
      // with id equal to R.id.practiceOverviewShimmerLayout, and the message names that id.
      ShimmerFrameLayout practiceOverviewShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewShimmerLayout == null) {
        break missingId;
      }

      id = R.id.practiceOverviewSkipped;
      TextView practiceOverviewSkipped = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewSkipped == null) {
        break missingId;
      }

      id = R.id.practiceOverviewStartBtn;
      Button practiceOverviewStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewStartBtn == null) {
        break missingId;
      }

      id = R.id.practiceOverviewToolbar;
      TextToolbar practiceOverviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewToolbar == null) {
        break missingId;
      }

      id = R.id.practiceOverviewTypeTV;
      AppCompatTextView practiceOverviewTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (practiceOverviewTypeTV == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The argument order must match the
      // constructor's parameters, and the cast requires a ConstraintLayout root.
      return new FragmentPracticeOverviewBinding((ConstraintLayout) rootView, courseDetailsTitleTV,
          delightProgressBar, delightProgressTV, practiceOverviewAboutContainer,
          practiceOverviewAppBar, practiceOverviewBottomContainer, practiceOverviewCompleted,
          practiceOverviewDaysLeft, practiceOverviewDescriptionTV, practiceOverviewDetailsContainer,
          practiceOverviewImageView, practiceOverviewOftenTV, practiceOverviewOftenTitleTV,
          practiceOverviewProgressTV, practiceOverviewRepeatTV, practiceOverviewResponseNeeded,
          practiceOverviewShimmerLayout, practiceOverviewSkipped, practiceOverviewStartBtn,
          practiceOverviewToolbar, practiceOverviewTypeTV);
    }
    // getResourceName converts the numeric id into a package:type/entry name, so the message
    // identifies the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null promise on every field, failing at bind time rather than at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
