/*
 * Inflates the item_meditation_faq_video layout and gathers its player, arrow, background, card
 * container, description, placeholder image and title views into one object of typed, non-null
 * references. Both inflate overloads end in bind, which looks each view up by id under the root
 * and builds the binding only when all seven are found. A missing view stops the lookups at once
 * and raises a NullPointerException that names that view's resource, so a layout edit that drops
 * or renames an id fails at bind time rather than on first use. The root itself must be a
 * ConstraintLayout, since bind casts it.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TopCropImageView;

/**
 * Holds the references; all fields are final and set once by the private constructor, so instances
 * come only from bind.
 */
public final class ItemMeditationFaqVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView meditationFaqPlayerView;

  @NonNull
  public final ImageView meditationFaqVideoArrow;

  @NonNull
  public final View meditationFaqVideoBackground;

  @NonNull
  public final CardView meditationFaqVideoContainer;

  @NonNull
  public final TextView meditationFaqVideoDescription;

  @NonNull
  public final TopCropImageView meditationFaqVideoPlaceholder;

  @NonNull
  public final TextView meditationFaqVideoTitle;

  /**
   * Private so every instance passes through bind's null checks; each argument is stored
   * unchanged.
   */
  private ItemMeditationFaqVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView meditationFaqPlayerView, @NonNull ImageView meditationFaqVideoArrow,
      @NonNull View meditationFaqVideoBackground, @NonNull CardView meditationFaqVideoContainer,
      @NonNull TextView meditationFaqVideoDescription,
      @NonNull TopCropImageView meditationFaqVideoPlaceholder,
      @NonNull TextView meditationFaqVideoTitle) {
    this.rootView = rootView;
    this.meditationFaqPlayerView = meditationFaqPlayerView;
    this.meditationFaqVideoArrow = meditationFaqVideoArrow;
    this.meditationFaqVideoBackground = meditationFaqVideoBackground;
    this.meditationFaqVideoContainer = meditationFaqVideoContainer;
    this.meditationFaqVideoDescription = meditationFaqVideoDescription;
    this.meditationFaqVideoPlaceholder = meditationFaqVideoPlaceholder;
    this.meditationFaqVideoTitle = meditationFaqVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeditationFaqVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToParent false so the parent only supplies layout parameters,
   * then added by hand when asked; passing true with a null parent fails in addView.
   */
  @NonNull
  public static ItemMeditationFaqVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meditation_faq_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order and reports only the first missing one; for example, if both
   * the arrow and the title were absent, the message names the arrow's id.
   */
  @NonNull
  public static ItemMeditationFaqVideoBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.meditationFaqPlayerView;
      PlayerView meditationFaqPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (meditationFaqPlayerView == null) {
        break missingId;
      }

      id = R.id.meditationFaqVideoArrow;
      ImageView meditationFaqVideoArrow = ViewBindings.findChildViewById(rootView, id);
      if (meditationFaqVideoArrow == null) {
        break missingId;
      }

      id = R.id.meditationFaqVideoBackground;
      View meditationFaqVideoBackground = ViewBindings.findChildViewById(rootView, id);
      if (meditationFaqVideoBackground == null) {
        break missingId;
      }

      id = R.id.meditationFaqVideoContainer;
      CardView meditationFaqVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (meditationFaqVideoContainer == null) {
        break missingId;
      }

      id = R.id.meditationFaqVideoDescription;
      TextView meditationFaqVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (meditationFaqVideoDescription == null) {
        break missingId;
      }

      id = R.id.meditationFaqVideoPlaceholder;
      TopCropImageView meditationFaqVideoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (meditationFaqVideoPlaceholder == null) {
        break missingId;
      }

      id = R.id.meditationFaqVideoTitle;
      TextView meditationFaqVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (meditationFaqVideoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMeditationFaqVideoBinding((ConstraintLayout) rootView,
          meditationFaqPlayerView, meditationFaqVideoArrow, meditationFaqVideoBackground,
          meditationFaqVideoContainer, meditationFaqVideoDescription,
          meditationFaqVideoPlaceholder, meditationFaqVideoTitle);
    }
    // Reached only by a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
