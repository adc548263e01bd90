/*
 * Wraps the fitness rating screen's layout in one object whose public fields point straight at its
 * views: a ConstraintLayout root holding an image, a continue button, a ScaleRatingBar, two text
 * views and a LinearLayout. Both inflate overloads build the view tree from
 * R.layout.fragment_fitness_rate and pass it to bind. bind looks up every child by ID and either
 * builds the binding or throws, naming the first view it could not find. bind can also wrap a tree
 * that was inflated elsewhere, as long as that tree has the same IDs and root type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Holds only view references, each set once in the private constructor, and bind is the only
 * caller of that constructor.
 */
public final class FragmentFitnessRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fitnessRateBackgroundIV;

  @NonNull
  public final MaterialButton fitnessRateContinueBtn;

  @NonNull
  public final ScaleRatingBar fitnessRateRatingBar;

  @NonNull
  public final AppCompatTextView fitnessRateSubtitleTV;

  @NonNull
  public final AppCompatTextView fitnessRateTitleTV;

  @NonNull
  public final LinearLayout fitnessRateView;

  private FragmentFitnessRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fitnessRateBackgroundIV,
      @NonNull MaterialButton fitnessRateContinueBtn, @NonNull ScaleRatingBar fitnessRateRatingBar,
      @NonNull AppCompatTextView fitnessRateSubtitleTV,
      @NonNull AppCompatTextView fitnessRateTitleTV, @NonNull LinearLayout fitnessRateView) {
    this.rootView = rootView;
    this.fitnessRateBackgroundIV = fitnessRateBackgroundIV;
    this.fitnessRateContinueBtn = fitnessRateContinueBtn;
    this.fitnessRateRatingBar = fitnessRateRatingBar;
    this.fitnessRateSubtitleTV = fitnessRateSubtitleTV;
    this.fitnessRateTitleTV = fitnessRateTitleTV;
    this.fitnessRateView = fitnessRateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from any container.
   */
  @NonNull
  public static FragmentFitnessRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters for the
    // root from parent, while the attaching is left to the step below. When attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_fitness_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessRateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Because each step sets id before its lookup, a break leaves id on the failing view. For
    // example, if fitnessRateContinueBtn is absent, the block exits with id equal to
    // R.id.fitnessRateContinueBtn, and the remaining four views are never looked up.
    missingId: {
      id = R.id.fitnessRateBackgroundIV;
      AppCompatImageView fitnessRateBackgroundIV = ViewBindings.findChildViewById(rootView, id);
      if (fitnessRateBackgroundIV == null) {
        break missingId;
      }

      id = R.id.fitnessRateContinueBtn;
      MaterialButton fitnessRateContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (fitnessRateContinueBtn == null) {
        break missingId;
      }

      id = R.id.fitnessRateRatingBar;
      ScaleRatingBar fitnessRateRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (fitnessRateRatingBar == null) {
        break missingId;
      }

      id = R.id.fitnessRateSubtitleTV;
      AppCompatTextView fitnessRateSubtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (fitnessRateSubtitleTV == null) {
        break missingId;
      }

      id = R.id.fitnessRateTitleTV;
      AppCompatTextView fitnessRateTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (fitnessRateTitleTV == null) {
        break missingId;
      }

      id = R.id.fitnessRateView;
      LinearLayout fitnessRateView = ViewBindings.findChildViewById(rootView, id);
      if (fitnessRateView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentFitnessRateBinding((ConstraintLayout) rootView, fitnessRateBackgroundIV,
          fitnessRateContinueBtn, fitnessRateRatingBar, fitnessRateSubtitleTV, fitnessRateTitleTV,
          fitnessRateView);
    }
    // Control reaches this line only through a break, so id is the first required view that
    // findChildViewById did not return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
