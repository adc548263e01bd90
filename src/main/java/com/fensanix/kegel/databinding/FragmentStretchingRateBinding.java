/*
 * Gives callers direct references to the views of the fragment_stretching_rate layout under a
 * ConstraintLayout root: a background image, title and subtitle texts, a ScaleRatingBar, a
 * continue button and an inner LinearLayout. Creation always goes through bind, which checks the
 * six ids in a fixed order. bind throws on the first id that is absent, so a holder it builds has
 * no null fields.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.ScaleRatingBar;

public final class FragmentStretchingRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView stretchingRateBackgroundIV;

  @NonNull
  public final MaterialButton stretchingRateContinueBtn;

  /**
   * Found by id like the others; its type comes from the imported rating-bar library, so a view of
   * another type at this id fails with ClassCastException.
   */
  @NonNull
  public final ScaleRatingBar stretchingRateRatingBar;

  @NonNull
  public final AppCompatTextView stretchingRateSubtitleTV;

  @NonNull
  public final AppCompatTextView stretchingRateTitleTV;

  /**
   * A child LinearLayout looked up by id, not the root; the root of this layout is the
   * ConstraintLayout held in rootView.
   */
  @NonNull
  public final LinearLayout stretchingRateView;

  private FragmentStretchingRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView stretchingRateBackgroundIV,
      @NonNull MaterialButton stretchingRateContinueBtn,
      @NonNull ScaleRatingBar stretchingRateRatingBar,
      @NonNull AppCompatTextView stretchingRateSubtitleTV,
      @NonNull AppCompatTextView stretchingRateTitleTV, @NonNull LinearLayout stretchingRateView) {
    this.rootView = rootView;
    this.stretchingRateBackgroundIV = stretchingRateBackgroundIV;
    this.stretchingRateContinueBtn = stretchingRateContinueBtn;
    this.stretchingRateRatingBar = stretchingRateRatingBar;
    this.stretchingRateSubtitleTV = stretchingRateSubtitleTV;
    this.stretchingRateTitleTV = stretchingRateTitleTV;
    this.stretchingRateView = stretchingRateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than View, so callers can use its layout API
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentStretchingRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStretchingRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is fixed; if inflate were told to attach, it would return parent, and bind would
    // search the parent's children and cast the parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_stretching_rate, parent, false);
    if (attachToParent) {
      // The caller opted in to attaching, so parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStretchingRateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups proceed from top to bottom, and the first null breaks out of the block, skipping
      // the rest.
      id = R.id.stretchingRateBackgroundIV;
      AppCompatImageView stretchingRateBackgroundIV = ViewBindings.findChildViewById(rootView, id);
      if (stretchingRateBackgroundIV == null) {
        break missingId;
      }

      id = R.id.stretchingRateContinueBtn;
      MaterialButton stretchingRateContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (stretchingRateContinueBtn == null) {
        break missingId;
      }

      id = R.id.stretchingRateRatingBar;
      ScaleRatingBar stretchingRateRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (stretchingRateRatingBar == null) {
        break missingId;
      }

      id = R.id.stretchingRateSubtitleTV;
      AppCompatTextView stretchingRateSubtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (stretchingRateSubtitleTV == null) {
        break missingId;
      }

      id = R.id.stretchingRateTitleTV;
      AppCompatTextView stretchingRateTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (stretchingRateTitleTV == null) {
        break missingId;
      }

      id = R.id.stretchingRateView;
      LinearLayout stretchingRateView = ViewBindings.findChildViewById(rootView, id);
      if (stretchingRateView == null) {
        break missingId;
      }

      return new FragmentStretchingRateBinding((ConstraintLayout) rootView,
          stretchingRateBackgroundIV, stretchingRateContinueBtn, stretchingRateRatingBar,
          stretchingRateSubtitleTV, stretchingRateTitleTV, stretchingRateView);
    }
    // For example, with the background found but stretchingRateContinueBtn missing, id equals
    // R.id.stretchingRateContinueBtn and the exception message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
