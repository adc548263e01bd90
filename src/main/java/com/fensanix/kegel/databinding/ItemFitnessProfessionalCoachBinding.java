/*
 * Holds typed references to ten child views of the item_fitness_professional_coach layout under a
 * ConstraintLayout root: four TextViews, four ImageViews, a Guideline and a media3 PlayerView.
 * Both inflate overloads end in bind, which resolves every id in a fixed order. It builds the
 * binding only after all ten lookups succeed. The class sets no content, image or player on any
 * view; it only stores references for callers.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemFitnessProfessionalCoachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fitnessProfessionalCoachGradualImage;

  @NonNull
  public final TextView fitnessProfessionalCoachGradualText;

  @NonNull
  public final ImageView fitnessProfessionalCoachManImage;

  @NonNull
  public final TextView fitnessProfessionalCoachManText;

  @NonNull
  public final TextView fitnessProfessionalCoachTitle;

  @NonNull
  public final ImageView fitnessProfessionalCoachVideoImage;

  @NonNull
  public final TextView fitnessProfessionalCoachVideoText;

  /**
   * A Guideline only guides layout, yet bind still requires it, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * media3 PlayerView reference. No player is attached here, so it shows nothing until a caller
   * sets one.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * A separate ImageView from playerView; bind treats it as a required child like the others.
   */
  @NonNull
  public final ImageView previewImageView;

  /**
   * Private, so instances come only from bind, which never passes a null argument.
   */
  private ItemFitnessProfessionalCoachBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fitnessProfessionalCoachGradualImage,
      @NonNull TextView fitnessProfessionalCoachGradualText,
      @NonNull ImageView fitnessProfessionalCoachManImage,
      @NonNull TextView fitnessProfessionalCoachManText,
      @NonNull TextView fitnessProfessionalCoachTitle,
      @NonNull ImageView fitnessProfessionalCoachVideoImage,
      @NonNull TextView fitnessProfessionalCoachVideoText, @NonNull Guideline guideline3,
      @NonNull PlayerView playerView, @NonNull ImageView previewImageView) {
    this.rootView = rootView;
    this.fitnessProfessionalCoachGradualImage = fitnessProfessionalCoachGradualImage;
    this.fitnessProfessionalCoachGradualText = fitnessProfessionalCoachGradualText;
    this.fitnessProfessionalCoachManImage = fitnessProfessionalCoachManImage;
    this.fitnessProfessionalCoachManText = fitnessProfessionalCoachManText;
    this.fitnessProfessionalCoachTitle = fitnessProfessionalCoachTitle;
    this.fitnessProfessionalCoachVideoImage = fitnessProfessionalCoachVideoImage;
    this.fitnessProfessionalCoachVideoText = fitnessProfessionalCoachVideoText;
    this.guideline3 = guideline3;
    this.playerView = playerView;
    this.previewImageView = previewImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessProfessionalCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessProfessionalCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_fitness_professional_coach, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessProfessionalCoachBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order, and the first null breaks out of the block, skipping the
    // rest.
    missingId: {
      id = R.id.fitnessProfessionalCoachGradualImage;
      ImageView fitnessProfessionalCoachGradualImage = ViewBindings.findChildViewById(rootView, id);
      if (fitnessProfessionalCoachGradualImage == null) {
        break missingId;
      }

      id = R.id.fitnessProfessionalCoachGradualText;
      TextView fitnessProfessionalCoachGradualText = ViewBindings.findChildViewById(rootView, id);
      if (fitnessProfessionalCoachGradualText == null) {
        break missingId;
      }

      id = R.id.fitnessProfessionalCoachManImage;
      ImageView fitnessProfessionalCoachManImage = ViewBindings.findChildViewById(rootView, id);
      if (fitnessProfessionalCoachManImage == null) {
        break missingId;
      }

      id = R.id.fitnessProfessionalCoachManText;
      TextView fitnessProfessionalCoachManText = ViewBindings.findChildViewById(rootView, id);
      if (fitnessProfessionalCoachManText == null) {
        break missingId;
      }

      id = R.id.fitnessProfessionalCoachTitle;
      TextView fitnessProfessionalCoachTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessProfessionalCoachTitle == null) {
        break missingId;
      }

      id = R.id.fitnessProfessionalCoachVideoImage;
      ImageView fitnessProfessionalCoachVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (fitnessProfessionalCoachVideoImage == null) {
        break missingId;
      }

      id = R.id.fitnessProfessionalCoachVideoText;
      TextView fitnessProfessionalCoachVideoText = ViewBindings.findChildViewById(rootView, id);
      if (fitnessProfessionalCoachVideoText == null) {
        break missingId;
      }

      // Example: if guideline3 is missing, the seven earlier lookups have succeeded, the break
      // leaves id at R.id.guideline3, and playerView and previewImageView are never searched.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.playerView;
      // Assigning the generic result to PlayerView throws ClassCastException if a different view
      // type carries this id.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new ItemFitnessProfessionalCoachBinding((ConstraintLayout) rootView,
          fitnessProfessionalCoachGradualImage, fitnessProfessionalCoachGradualText,
          fitnessProfessionalCoachManImage, fitnessProfessionalCoachManText,
          fitnessProfessionalCoachTitle, fitnessProfessionalCoachVideoImage,
          fitnessProfessionalCoachVideoText, guideline3, playerView, previewImageView);
    }
    // Turns the failing id into its resource name, so the message identifies the view instead of
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
