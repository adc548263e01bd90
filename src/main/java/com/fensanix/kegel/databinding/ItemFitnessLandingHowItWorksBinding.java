/*
 * Binds the item_fitness_landing_how_it_works layout: a video player, a subtitle, a title and a
 * preview image under a ConstraintLayout root. Both inflate overloads end in bind, which finds
 * each required child by ID and passes them to the private constructor. Each instance therefore
 * holds four non-null child references, fixed when it is built. getRoot returns the root so
 * callers can attach or show it.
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

public final class ItemFitnessLandingHowItWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView fitnessLandingHowItWorksPlayerView;

  @NonNull
  public final TextView fitnessLandingHowItWorksSubtitle;

  @NonNull
  public final TextView fitnessLandingHowItWorksTitle;

  @NonNull
  public final ImageView previewImageView;

  private ItemFitnessLandingHowItWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView fitnessLandingHowItWorksPlayerView,
      @NonNull TextView fitnessLandingHowItWorksSubtitle,
      @NonNull TextView fitnessLandingHowItWorksTitle, @NonNull ImageView previewImageView) {
    this.rootView = rootView;
    this.fitnessLandingHowItWorksPlayerView = fitnessLandingHowItWorksPlayerView;
    this.fitnessLandingHowItWorksSubtitle = fitnessLandingHowItWorksSubtitle;
    this.fitnessLandingHowItWorksTitle = fitnessLandingHowItWorksTitle;
    this.previewImageView = previewImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessLandingHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes from the XML are not applied until some parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessLandingHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the inflater returns the layout's own root and not the
    // parent. Attaching, when asked for, is done separately in the next step.
    View root = inflater.inflate(R.layout.item_fitness_landing_how_it_works, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessLandingHowItWorksBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order the fields are declared. The first one that is missing
    // breaks out of this block with id still holding its ID, so later views are never searched.
    // Example: if the subtitle is absent, the block exits with id equal to
    // R.id.fitnessLandingHowItWorksSubtitle, and the title and image are skipped.
    missingId: {
      id = R.id.fitnessLandingHowItWorksPlayerView;
      PlayerView fitnessLandingHowItWorksPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingHowItWorksPlayerView == null) {
        break missingId;
      }

      id = R.id.fitnessLandingHowItWorksSubtitle;
      TextView fitnessLandingHowItWorksSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingHowItWorksSubtitle == null) {
        break missingId;
      }

      id = R.id.fitnessLandingHowItWorksTitle;
      TextView fitnessLandingHowItWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingHowItWorksTitle == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      // The cast runs only after all four children are found. A root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      return new ItemFitnessLandingHowItWorksBinding((ConstraintLayout) rootView,
          fitnessLandingHowItWorksPlayerView, fitnessLandingHowItWorksSubtitle,
          fitnessLandingHowItWorksTitle, previewImageView);
    }
    // getResourceName turns the numeric ID left in id into its package:type/entry name, so the
    // exception names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
