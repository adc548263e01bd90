/*
 * Gives typed access to a layout rooted in a ConstraintLayout that holds a media3 PlayerView, a
 * preview ImageView, and title and subtitle TextViews. Both inflate overloads end in bind. bind
 * resolves the four children in a fixed order and returns a binding only if each one is found;
 * otherwise it throws with the name of the first missing id. The binding only holds a reference to
 * the PlayerView, and no player is set on it here.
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

public final class ItemFitnessLandingDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView fitnessLandingDiscoverPlayerView;

  @NonNull
  public final TextView fitnessLandingDiscoverSubtitle;

  @NonNull
  public final TextView fitnessLandingDiscoverTitle;

  /**
   * This id has no fitnessLandingDiscover prefix, so bind looks up R.id.previewImageView. The
   * first view with that id anywhere under the root matches.
   */
  @NonNull
  public final ImageView previewImageView;

  private ItemFitnessLandingDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView fitnessLandingDiscoverPlayerView,
      @NonNull TextView fitnessLandingDiscoverSubtitle,
      @NonNull TextView fitnessLandingDiscoverTitle, @NonNull ImageView previewImageView) {
    this.rootView = rootView;
    this.fitnessLandingDiscoverPlayerView = fitnessLandingDiscoverPlayerView;
    this.fitnessLandingDiscoverSubtitle = fitnessLandingDiscoverSubtitle;
    this.fitnessLandingDiscoverTitle = fitnessLandingDiscoverTitle;
    this.previewImageView = previewImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessLandingDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessLandingDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from the parent without attaching
    // it. The inflater then returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.item_fitness_landing_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessLandingDiscoverBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.fitnessLandingDiscoverPlayerView;
      // The PlayerView is checked first. If the layout lacks it, the exception names
      // fitnessLandingDiscoverPlayerView even when the other three views are missing too, because
      // the block is left before they are looked up.
      PlayerView fitnessLandingDiscoverPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingDiscoverPlayerView == null) {
        break missingId;
      }

      id = R.id.fitnessLandingDiscoverSubtitle;
      TextView fitnessLandingDiscoverSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingDiscoverSubtitle == null) {
        break missingId;
      }

      id = R.id.fitnessLandingDiscoverTitle;
      TextView fitnessLandingDiscoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingDiscoverTitle == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. A root of another type given to bind
      // throws ClassCastException here, after all four lookups passed.
      return new ItemFitnessLandingDiscoverBinding((ConstraintLayout) rootView,
          fitnessLandingDiscoverPlayerView, fitnessLandingDiscoverSubtitle,
          fitnessLandingDiscoverTitle, previewImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
