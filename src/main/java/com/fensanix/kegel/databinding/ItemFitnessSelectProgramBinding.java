/*
 * Keeps direct references to the seven child views of the item_fitness_select_program layout, so
 * callers never look them up by id again. Both inflate overloads end in bind, and a view inflated
 * elsewhere can also be passed straight to bind. bind resolves the ids one after another in a
 * fixed order and builds the holder only when every one is found. Its public final fields then
 * expose those views, and getRoot returns the ConstraintLayout that the lookups started from.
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

public final class ItemFitnessSelectProgramBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view object handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fitnessSelectProgramBadge;

  @NonNull
  public final TextView fitnessSelectProgramDuration;

  @NonNull
  public final ShapeableImageView fitnessSelectProgramImage;

  @NonNull
  public final TextView fitnessSelectProgramLevel;

  /**
   * The shimmer container and shimmer layout are bound as separate fields because they carry
   * separate ids; nothing here starts or stops the shimmer, so that is left to whoever holds the
   * binding.
   */
  @NonNull
  public final CardView fitnessSelectProgramShimmerContainer;

  @NonNull
  public final ShimmerFrameLayout fitnessSelectProgramShimmerLayout;

  @NonNull
  public final TextView fitnessSelectProgramTitle;

  /**
   * Private, so bind is the only way to create an instance, which means every field has already
   * passed a null check before it is stored.
   */
  private ItemFitnessSelectProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fitnessSelectProgramBadge, @NonNull TextView fitnessSelectProgramDuration,
      @NonNull ShapeableImageView fitnessSelectProgramImage,
      @NonNull TextView fitnessSelectProgramLevel,
      @NonNull CardView fitnessSelectProgramShimmerContainer,
      @NonNull ShimmerFrameLayout fitnessSelectProgramShimmerLayout,
      @NonNull TextView fitnessSelectProgramTitle) {
    this.rootView = rootView;
    this.fitnessSelectProgramBadge = fitnessSelectProgramBadge;
    this.fitnessSelectProgramDuration = fitnessSelectProgramDuration;
    this.fitnessSelectProgramImage = fitnessSelectProgramImage;
    this.fitnessSelectProgramLevel = fitnessSelectProgramLevel;
    this.fitnessSelectProgramShimmerContainer = fitnessSelectProgramShimmerContainer;
    this.fitnessSelectProgramShimmerLayout = fitnessSelectProgramShimmerLayout;
    this.fitnessSelectProgramTitle = fitnessSelectProgramTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessSelectProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container's layout params are applied to the root and nothing gets
    // attached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessSelectProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than parent, which bind needs for its cast; parent is still passed so its layout params are
    // applied. When attachToParent is true, parent must not be null, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.item_fitness_select_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessSelectProgramBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // that was not found. For example, if badge and duration are found but the image is not, id
    // still holds R.id.fitnessSelectProgramImage, and the exception below names that id.
    missingId: {
      id = R.id.fitnessSelectProgramBadge;
      // The generic lookup returns whatever type the assignment expects, so a view with this id
      // but of another class fails with a ClassCastException here rather than returning null.
      TextView fitnessSelectProgramBadge = ViewBindings.findChildViewById(rootView, id);
      if (fitnessSelectProgramBadge == null) {
        break missingId;
      }

      id = R.id.fitnessSelectProgramDuration;
      TextView fitnessSelectProgramDuration = ViewBindings.findChildViewById(rootView, id);
      if (fitnessSelectProgramDuration == null) {
        break missingId;
      }

      id = R.id.fitnessSelectProgramImage;
      ShapeableImageView fitnessSelectProgramImage = ViewBindings.findChildViewById(rootView, id);
      if (fitnessSelectProgramImage == null) {
        break missingId;
      }

      id = R.id.fitnessSelectProgramLevel;
      TextView fitnessSelectProgramLevel = ViewBindings.findChildViewById(rootView, id);
      if (fitnessSelectProgramLevel == null) {
        break missingId;
      }

      id = R.id.fitnessSelectProgramShimmerContainer;
      CardView fitnessSelectProgramShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fitnessSelectProgramShimmerContainer == null) {
        break missingId;
      }

      id = R.id.fitnessSelectProgramShimmerLayout;
      ShimmerFrameLayout fitnessSelectProgramShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fitnessSelectProgramShimmerLayout == null) {
        break missingId;
      }

      id = R.id.fitnessSelectProgramTitle;
      TextView fitnessSelectProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessSelectProgramTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root view passed in is not a ConstraintLayout.
      return new ItemFitnessSelectProgramBinding((ConstraintLayout) rootView,
          fitnessSelectProgramBadge, fitnessSelectProgramDuration, fitnessSelectProgramImage,
          fitnessSelectProgramLevel, fitnessSelectProgramShimmerContainer,
          fitnessSelectProgramShimmerLayout, fitnessSelectProgramTitle);
    }
    // getResourceName turns the numeric id into its full "package:type/name" form, so the message
    // is readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
