/*
 * Wraps the main stretching exercise item layout, keeping its five child views, including a
 * CardView and a ShimmerFrameLayout, as final fields next to the ConstraintLayout root. Both
 * inflate overloads end in bind, which finds each child by id and only then calls the private
 * constructor. The first missing child makes bind throw a NullPointerException with its resource
 * name.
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

public final class ItemStretchingMainExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exerciseDuration;

  @NonNull
  public final ShapeableImageView exerciseImage;

  @NonNull
  public final CardView exerciseShimmerContainer;

  @NonNull
  public final ShimmerFrameLayout exerciseShimmerLayout;

  @NonNull
  public final TextView exerciseTitle;

  private ItemStretchingMainExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exerciseDuration, @NonNull ShapeableImageView exerciseImage,
      @NonNull CardView exerciseShimmerContainer,
      @NonNull ShimmerFrameLayout exerciseShimmerLayout, @NonNull TextView exerciseTitle) {
    this.rootView = rootView;
    this.exerciseDuration = exerciseDuration;
    this.exerciseImage = exerciseImage;
    this.exerciseShimmerContainer = exerciseShimmerContainer;
    this.exerciseShimmerLayout = exerciseShimmerLayout;
    this.exerciseTitle = exerciseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStretchingMainExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStretchingMainExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the root's layout params while inflate
    // still returns the root itself. An attachToParent of true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_stretching_main_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStretchingMainExerciseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is duration, image, shimmer container, shimmer layout, title. A layout lacking
    // both the image and the title reports only R.id.exerciseImage, since the block exits at the
    // first gap.
    missingId: {
      id = R.id.exerciseDuration;
      TextView exerciseDuration = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDuration == null) {
        break missingId;
      }

      id = R.id.exerciseImage;
      ShapeableImageView exerciseImage = ViewBindings.findChildViewById(rootView, id);
      if (exerciseImage == null) {
        break missingId;
      }

      id = R.id.exerciseShimmerContainer;
      CardView exerciseShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseShimmerContainer == null) {
        break missingId;
      }

      id = R.id.exerciseShimmerLayout;
      // A view with this id that is not a ShimmerFrameLayout fails with ClassCastException at this
      // assignment, since the generic lookup casts here.
      ShimmerFrameLayout exerciseShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (exerciseShimmerLayout == null) {
        break missingId;
      }

      id = R.id.exerciseTitle;
      TextView exerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitle == null) {
        break missingId;
      }

      return new ItemStretchingMainExerciseBinding((ConstraintLayout) rootView, exerciseDuration,
          exerciseImage, exerciseShimmerContainer, exerciseShimmerLayout, exerciseTitle);
    }
    // getResourceName maps the int id back to its package:type/name string so the error names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
