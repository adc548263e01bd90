/*
 * Binds the item_fitness_main_exercise layout: a duration text, a shapeable image, a CardView and
 * a ShimmerFrameLayout used for shimmer loading, and a title, all under a ConstraintLayout root.
 * inflate creates the tree and bind resolves all five children by ID into final fields. If any
 * child is absent, bind throws and no binding is built. getRoot gives callers the root for placing
 * it in a container.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFitnessMainExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fitnessMainExerciseDuration;

  @NonNull
  public final ShapeableImageView fitnessMainExerciseImage;

  /**
   * The card and the shimmer layout are separate required children, each found by its own ID and
   * kept in its own field.
   */
  @NonNull
  public final CardView fitnessMainExerciseShimmerContainer;

  @NonNull
  public final ShimmerFrameLayout fitnessMainExerciseShimmerLayout;

  @NonNull
  public final TextView fitnessMainExerciseTitle;

  private ItemFitnessMainExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fitnessMainExerciseDuration,
      @NonNull ShapeableImageView fitnessMainExerciseImage,
      @NonNull CardView fitnessMainExerciseShimmerContainer,
      @NonNull ShimmerFrameLayout fitnessMainExerciseShimmerLayout,
      @NonNull TextView fitnessMainExerciseTitle) {
    this.rootView = rootView;
    this.fitnessMainExerciseDuration = fitnessMainExerciseDuration;
    this.fitnessMainExerciseImage = fitnessMainExerciseImage;
    this.fitnessMainExerciseShimmerContainer = fitnessMainExerciseShimmerContainer;
    this.fitnessMainExerciseShimmerLayout = fitnessMainExerciseShimmerLayout;
    this.fitnessMainExerciseTitle = fitnessMainExerciseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessMainExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessMainExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. False makes the inflater return this layout's
    // root, and attaching happens below if asked for.
    View root = inflater.inflate(R.layout.item_fitness_main_exercise, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessMainExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, leaving its ID in id. Example:
    // if the shimmer layout is missing but the card exists, id ends as
    // R.id.fitnessMainExerciseShimmerLayout and the title is never checked.
    missingId: {
      id = R.id.fitnessMainExerciseDuration;
      TextView fitnessMainExerciseDuration = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainExerciseDuration == null) {
        break missingId;
      }

      id = R.id.fitnessMainExerciseImage;
      ShapeableImageView fitnessMainExerciseImage = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainExerciseImage == null) {
        break missingId;
      }

      id = R.id.fitnessMainExerciseShimmerContainer;
      CardView fitnessMainExerciseShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainExerciseShimmerContainer == null) {
        break missingId;
      }

      id = R.id.fitnessMainExerciseShimmerLayout;
      // ViewBindings.findChildViewById is generic, so the result is assigned straight to
      // ShimmerFrameLayout without a cast at the call site.
      ShimmerFrameLayout fitnessMainExerciseShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainExerciseShimmerLayout == null) {
        break missingId;
      }

      id = R.id.fitnessMainExerciseTitle;
      TextView fitnessMainExerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainExerciseTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found. Any other
      // root type fails here with ClassCastException.
      return new ItemFitnessMainExerciseBinding((ConstraintLayout) rootView,
          fitnessMainExerciseDuration, fitnessMainExerciseImage,
          fitnessMainExerciseShimmerContainer, fitnessMainExerciseShimmerLayout,
          fitnessMainExerciseTitle);
    }
    // The exception carries the resource name of the first missing child, not its raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
