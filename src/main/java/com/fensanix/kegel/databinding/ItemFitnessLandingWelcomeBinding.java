/*
 * Binds the item_fitness_landing_welcome layout, the largest of these item bindings: a barrier and
 * a gradient held as plain Views, a description, two titles, a video player and a preview image
 * under a ConstraintLayout root. Both inflate overloads funnel into bind. bind checks all seven
 * children in declaration order and builds the instance only when every one is present; otherwise
 * it reports the first absent one. The fields are public and final, so callers read them directly
 * after binding.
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

public final class ItemFitnessLandingWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it through this binding.
   */
  @NonNull
  public final View fitnessLandingWelcomeBarrier;

  @NonNull
  public final TextView fitnessLandingWelcomeDescription;

  @NonNull
  public final View fitnessLandingWelcomeGradient;

  @NonNull
  public final PlayerView fitnessLandingWelcomePlayerView;

  @NonNull
  public final TextView fitnessLandingWelcomeTitle1;

  @NonNull
  public final TextView fitnessLandingWelcomeTitle2;

  @NonNull
  public final ImageView previewImageView;

  private ItemFitnessLandingWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fitnessLandingWelcomeBarrier,
      @NonNull TextView fitnessLandingWelcomeDescription,
      @NonNull View fitnessLandingWelcomeGradient,
      @NonNull PlayerView fitnessLandingWelcomePlayerView,
      @NonNull TextView fitnessLandingWelcomeTitle1, @NonNull TextView fitnessLandingWelcomeTitle2,
      @NonNull ImageView previewImageView) {
    this.rootView = rootView;
    this.fitnessLandingWelcomeBarrier = fitnessLandingWelcomeBarrier;
    this.fitnessLandingWelcomeDescription = fitnessLandingWelcomeDescription;
    this.fitnessLandingWelcomeGradient = fitnessLandingWelcomeGradient;
    this.fitnessLandingWelcomePlayerView = fitnessLandingWelcomePlayerView;
    this.fitnessLandingWelcomeTitle1 = fitnessLandingWelcomeTitle1;
    this.fitnessLandingWelcomeTitle2 = fitnessLandingWelcomeTitle2;
    this.previewImageView = previewImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessLandingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessLandingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. The false flag makes it return the
    // inflated root, which is attached separately if requested.
    View root = inflater.inflate(R.layout.item_fitness_landing_welcome, parent, false);
    // A true attachToParent with a null parent ends in addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessLandingWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share this one exit. A break leaves id at the ID that was not found, and every
    // later lookup is skipped. Example: if fitnessLandingWelcomeTitle1 is absent, the barrier,
    // description, gradient and player are resolved first, then id stays
    // R.id.fitnessLandingWelcomeTitle1, and neither title2 nor the preview image is searched.
    missingId: {
      id = R.id.fitnessLandingWelcomeBarrier;
      View fitnessLandingWelcomeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingWelcomeBarrier == null) {
        break missingId;
      }

      id = R.id.fitnessLandingWelcomeDescription;
      TextView fitnessLandingWelcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingWelcomeDescription == null) {
        break missingId;
      }

      id = R.id.fitnessLandingWelcomeGradient;
      View fitnessLandingWelcomeGradient = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingWelcomeGradient == null) {
        break missingId;
      }

      id = R.id.fitnessLandingWelcomePlayerView;
      PlayerView fitnessLandingWelcomePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingWelcomePlayerView == null) {
        break missingId;
      }

      id = R.id.fitnessLandingWelcomeTitle1;
      TextView fitnessLandingWelcomeTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingWelcomeTitle1 == null) {
        break missingId;
      }

      id = R.id.fitnessLandingWelcomeTitle2;
      TextView fitnessLandingWelcomeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingWelcomeTitle2 == null) {
        break missingId;
      }

      // This ID also appears in other landing item layouts here. The search is confined to this
      // root, so it returns the image from this tree.
      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      // All seven children are non-null here. The ConstraintLayout cast is the last check and
      // throws ClassCastException for any other root type.
      return new ItemFitnessLandingWelcomeBinding((ConstraintLayout) rootView,
          fitnessLandingWelcomeBarrier, fitnessLandingWelcomeDescription,
          fitnessLandingWelcomeGradient, fitnessLandingWelcomePlayerView,
          fitnessLandingWelcomeTitle1, fitnessLandingWelcomeTitle2, previewImageView);
    }
    // Resolves the failing ID to its package:type/entry name so the message names one concrete
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
