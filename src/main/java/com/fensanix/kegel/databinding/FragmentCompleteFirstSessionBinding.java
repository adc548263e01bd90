/*
 * Binds the fragment_complete_first_session layout, whose root is a ConstraintLayout, to final
 * public fields for ten of its child views. inflate builds the tree and passes the root to bind,
 * which fetches each child by id in declaration order. If any fetch returns null, bind stops there
 * and throws a NullPointerException with that id's resource name. Otherwise the private
 * constructor stores all the views. The root is reachable only through getRoot.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.CircleProgressView;
import com.fensanix.kegel.views.button.AlphaAnimatedButton;
import com.willy.ratingbar.ScaleRatingBar;

public final class FragmentCompleteFirstSessionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers can use its constraint-specific methods
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView completeFirstSessionBackgroundIV;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn view, yet bind requires it exactly
   * like the visible children.
   */
  @NonNull
  public final Barrier completeFirstSessionBarrier;

  /**
   * Typed as the app's AlphaAnimatedButton; a view of another class under this id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AlphaAnimatedButton completeFirstSessionContinueBtn;

  @NonNull
  public final CircleProgressView completeFirstSessionProgress;

  @NonNull
  public final AppCompatTextView completeFirstSessionProgressTV;

  @NonNull
  public final LinearLayout completeFirstSessionRateView;

  /**
   * Comes from the com.willy.ratingbar library; bind checks it only for presence, not for any
   * rating value.
   */
  @NonNull
  public final ScaleRatingBar completeFirstSessionRatingBar;

  @NonNull
  public final AppCompatTextView completeFirstSessionSubtitleTV;

  @NonNull
  public final AppCompatTextView completeFirstSessionTitleTV;

  /**
   * Kept as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View completeFirstSessionView;

  /**
   * Private; only bind calls it, after confirming that none of the ten views is null.
   */
  private FragmentCompleteFirstSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView completeFirstSessionBackgroundIV,
      @NonNull Barrier completeFirstSessionBarrier,
      @NonNull AlphaAnimatedButton completeFirstSessionContinueBtn,
      @NonNull CircleProgressView completeFirstSessionProgress,
      @NonNull AppCompatTextView completeFirstSessionProgressTV,
      @NonNull LinearLayout completeFirstSessionRateView,
      @NonNull ScaleRatingBar completeFirstSessionRatingBar,
      @NonNull AppCompatTextView completeFirstSessionSubtitleTV,
      @NonNull AppCompatTextView completeFirstSessionTitleTV, @NonNull View completeFirstSessionView) {
    this.rootView = rootView;
    this.completeFirstSessionBackgroundIV = completeFirstSessionBackgroundIV;
    this.completeFirstSessionBarrier = completeFirstSessionBarrier;
    this.completeFirstSessionContinueBtn = completeFirstSessionContinueBtn;
    this.completeFirstSessionProgress = completeFirstSessionProgress;
    this.completeFirstSessionProgressTV = completeFirstSessionProgressTV;
    this.completeFirstSessionRateView = completeFirstSessionRateView;
    this.completeFirstSessionRatingBar = completeFirstSessionRatingBar;
    this.completeFirstSessionSubtitleTV = completeFirstSessionSubtitleTV;
    this.completeFirstSessionTitleTV = completeFirstSessionTitleTV;
    this.completeFirstSessionView = completeFirstSessionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteFirstSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: there is no parent, so the root gets no LayoutParams from a
    // container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteFirstSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes become
    // LayoutParams for that parent. It also keeps the inflated root as the return value, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_complete_first_session, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteFirstSessionBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // rootView is not cast before the lookups. The ConstraintLayout cast waits until the
      // constructor call, so a root of the wrong type only shows up after every child is found.
      id = R.id.completeFirstSessionBackgroundIV;
      AppCompatImageView completeFirstSessionBackgroundIV = ViewBindings.findChildViewById(rootView, id);
      if (completeFirstSessionBackgroundIV == null) {
        break missingId;
      }

      id = R.id.completeFirstSessionBarrier;
      Barrier completeFirstSessionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (completeFirstSessionBarrier == null) {
        break missingId;
      }

      id = R.id.completeFirstSessionContinueBtn;
      AlphaAnimatedButton completeFirstSessionContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeFirstSessionContinueBtn == null) {
        break missingId;
      }

      // Example: if the background, barrier and button are found but this progress view is not,
      // the block exits with id equal to completeFirstSessionProgress. The six later views are
      // skipped.
      id = R.id.completeFirstSessionProgress;
      CircleProgressView completeFirstSessionProgress = ViewBindings.findChildViewById(rootView, id);
      if (completeFirstSessionProgress == null) {
        break missingId;
      }

      id = R.id.completeFirstSessionProgressTV;
      AppCompatTextView completeFirstSessionProgressTV = ViewBindings.findChildViewById(rootView, id);
      if (completeFirstSessionProgressTV == null) {
        break missingId;
      }

      id = R.id.completeFirstSessionRateView;
      LinearLayout completeFirstSessionRateView = ViewBindings.findChildViewById(rootView, id);
      if (completeFirstSessionRateView == null) {
        break missingId;
      }

      id = R.id.completeFirstSessionRatingBar;
      ScaleRatingBar completeFirstSessionRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (completeFirstSessionRatingBar == null) {
        break missingId;
      }

      id = R.id.completeFirstSessionSubtitleTV;
      AppCompatTextView completeFirstSessionSubtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (completeFirstSessionSubtitleTV == null) {
        break missingId;
      }

      id = R.id.completeFirstSessionTitleTV;
      AppCompatTextView completeFirstSessionTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (completeFirstSessionTitleTV == null) {
        break missingId;
      }

      id = R.id.completeFirstSessionView;
      View completeFirstSessionView = ViewBindings.findChildViewById(rootView, id);
      if (completeFirstSessionView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, even though all ten
      // children were found.
      return new FragmentCompleteFirstSessionBinding((ConstraintLayout) rootView,
          completeFirstSessionBackgroundIV, completeFirstSessionBarrier,
          completeFirstSessionContinueBtn, completeFirstSessionProgress,
          completeFirstSessionProgressTV, completeFirstSessionRateView,
          completeFirstSessionRatingBar, completeFirstSessionSubtitleTV, completeFirstSessionTitleTV,
          completeFirstSessionView);
    }
    // Resolves the leftover id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
