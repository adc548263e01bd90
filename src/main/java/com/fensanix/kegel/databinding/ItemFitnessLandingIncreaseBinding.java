/*
 * Binds the item_fitness_landing_increase layout: a plain View for a gradient, a video player, a
 * subtitle, a title and a preview image under a ConstraintLayout root. Inflating and binding
 * follow one path: inflate builds the view tree and then calls bind. bind fills five public final
 * fields through the private constructor or throws if any child is absent. Callers reach the tree
 * through getRoot and the fields.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemFitnessLandingIncreaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held only as a View, so callers get no API beyond View for this child.
   */
  @NonNull
  public final View fitnessLandingIncreaseGradient;

  @NonNull
  public final PlayerView fitnessLandingIncreasePlayerView;

  @NonNull
  public final TextView fitnessLandingIncreaseSubtitle;

  @NonNull
  public final TextView fitnessLandingIncreaseTitle;

  @NonNull
  public final ImageView previewImageView;

  private ItemFitnessLandingIncreaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fitnessLandingIncreaseGradient,
      @NonNull PlayerView fitnessLandingIncreasePlayerView,
      @NonNull TextView fitnessLandingIncreaseSubtitle,
      @NonNull TextView fitnessLandingIncreaseTitle, @NonNull ImageView previewImageView) {
    this.rootView = rootView;
    this.fitnessLandingIncreaseGradient = fitnessLandingIncreaseGradient;
    this.fitnessLandingIncreasePlayerView = fitnessLandingIncreasePlayerView;
    this.fitnessLandingIncreaseSubtitle = fitnessLandingIncreaseSubtitle;
    this.fitnessLandingIncreaseTitle = fitnessLandingIncreaseTitle;
    this.previewImageView = previewImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessLandingIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessLandingIncreaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build fitting layout params. The root is added to the
    // parent, if at all, by the explicit addView below.
    View root = inflater.inflate(R.layout.item_fitness_landing_increase, parent, false);
    // attachToParent true with a null parent leads to addView being called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessLandingIncreaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return with id set to that view's ID. Example: a layout
    // without the player view leaves id at R.id.fitnessLandingIncreasePlayerView, and the
    // subtitle, title and image are never checked.
    missingId: {
      id = R.id.fitnessLandingIncreaseGradient;
      View fitnessLandingIncreaseGradient = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingIncreaseGradient == null) {
        break missingId;
      }

      id = R.id.fitnessLandingIncreasePlayerView;
      PlayerView fitnessLandingIncreasePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingIncreasePlayerView == null) {
        break missingId;
      }

      id = R.id.fitnessLandingIncreaseSubtitle;
      TextView fitnessLandingIncreaseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingIncreaseSubtitle == null) {
        break missingId;
      }

      id = R.id.fitnessLandingIncreaseTitle;
      TextView fitnessLandingIncreaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingIncreaseTitle == null) {
        break missingId;
      }

      // This ID is also used by other landing item layouts in this package. The lookup is made
      // under this root only, so it finds this layout's own image.
      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only when all five children exist. A root of another
      // type throws ClassCastException at this point.
      return new ItemFitnessLandingIncreaseBinding((ConstraintLayout) rootView,
          fitnessLandingIncreaseGradient, fitnessLandingIncreasePlayerView,
          fitnessLandingIncreaseSubtitle, fitnessLandingIncreaseTitle, previewImageView);
    }
    // Only the first missing view in lookup order is reported, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
