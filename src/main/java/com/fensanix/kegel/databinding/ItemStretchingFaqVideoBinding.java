/*
 * Wraps the FAQ video item layout, holding its seven child views, among them a media3 PlayerView
 * and a TopCropImageView, as final fields beside the ConstraintLayout root. Callers get an
 * instance from inflate, which builds the view tree and delegates to bind, or from bind on an
 * existing view. bind searches for each child by id in a fixed order and throws a
 * NullPointerException naming the first absent one, so a returned binding never has a missing
 * view.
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

public final class ItemStretchingFaqVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView stretchingFaqPlayerView;

  @NonNull
  public final ImageView stretchingFaqVideoArrow;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View stretchingFaqVideoBackground;

  @NonNull
  public final CardView stretchingFaqVideoContainer;

  @NonNull
  public final TextView stretchingFaqVideoDescription;

  @NonNull
  public final TopCropImageView stretchingFaqVideoPlaceholder;

  @NonNull
  public final TextView stretchingFaqVideoTitle;

  private ItemStretchingFaqVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView stretchingFaqPlayerView, @NonNull ImageView stretchingFaqVideoArrow,
      @NonNull View stretchingFaqVideoBackground, @NonNull CardView stretchingFaqVideoContainer,
      @NonNull TextView stretchingFaqVideoDescription,
      @NonNull TopCropImageView stretchingFaqVideoPlaceholder,
      @NonNull TextView stretchingFaqVideoTitle) {
    this.rootView = rootView;
    this.stretchingFaqPlayerView = stretchingFaqPlayerView;
    this.stretchingFaqVideoArrow = stretchingFaqVideoArrow;
    this.stretchingFaqVideoBackground = stretchingFaqVideoBackground;
    this.stretchingFaqVideoContainer = stretchingFaqVideoContainer;
    this.stretchingFaqVideoDescription = stretchingFaqVideoDescription;
    this.stretchingFaqVideoPlaceholder = stretchingFaqVideoPlaceholder;
    this.stretchingFaqVideoTitle = stretchingFaqVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStretchingFaqVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached root, no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStretchingFaqVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, and a non-null parent only
    // shapes its layout params. Attaching is left to the branch below, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stretching_faq_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStretchingFaqVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are seven lookups in order. If the player view is found but the arrow is not, the
    // block exits with id equal to R.id.stretchingFaqVideoArrow and the remaining five ids are
    // never searched.
    missingId: {
      id = R.id.stretchingFaqPlayerView;
      // The generic lookup casts at this assignment, so an id match of the wrong class throws
      // ClassCastException rather than reaching the null check.
      PlayerView stretchingFaqPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqPlayerView == null) {
        break missingId;
      }

      id = R.id.stretchingFaqVideoArrow;
      ImageView stretchingFaqVideoArrow = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqVideoArrow == null) {
        break missingId;
      }

      id = R.id.stretchingFaqVideoBackground;
      View stretchingFaqVideoBackground = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqVideoBackground == null) {
        break missingId;
      }

      id = R.id.stretchingFaqVideoContainer;
      CardView stretchingFaqVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqVideoContainer == null) {
        break missingId;
      }

      id = R.id.stretchingFaqVideoDescription;
      TextView stretchingFaqVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqVideoDescription == null) {
        break missingId;
      }

      id = R.id.stretchingFaqVideoPlaceholder;
      TopCropImageView stretchingFaqVideoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqVideoPlaceholder == null) {
        break missingId;
      }

      id = R.id.stretchingFaqVideoTitle;
      TextView stretchingFaqVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqVideoTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemStretchingFaqVideoBinding((ConstraintLayout) rootView, stretchingFaqPlayerView,
          stretchingFaqVideoArrow, stretchingFaqVideoBackground, stretchingFaqVideoContainer,
          stretchingFaqVideoDescription, stretchingFaqVideoPlaceholder, stretchingFaqVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
