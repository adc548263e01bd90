/*
 * Binds one meditation category card inflated from the item_meditation_category layout. bind looks
 * up seven children of the root ConstraintLayout and stores each in a public final field: an
 * image, a shimmer container, a shimmer layout, a title, a barrier, a clock image and a time text.
 * The lookups run in a fixed order and stop at the first absent view, whose id then appears in the
 * thrown NullPointerException. The field set matches ItemMainSexologyPracticeBinding closely, with
 * clockIV and meditationTime in place of the status and type text.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMeditationCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView anyCategoryIV;

  @NonNull
  public final CardView anyCategoryShimmerContainer;

  /**
   * Exposed so a holder can control the shimmer animation; nothing in this class starts or stops
   * it.
   */
  @NonNull
  public final ShimmerFrameLayout anyCategoryShimmerLayout;

  @NonNull
  public final TextView anyCategoryTitleTV;

  /**
   * Required like any visible view, even though a Barrier draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView clockIV;

  /**
   * Holds only the view; the time text is written by whoever holds the binding.
   */
  @NonNull
  public final AppCompatTextView meditationTime;

  private ItemMeditationCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView anyCategoryIV,
      @NonNull CardView anyCategoryShimmerContainer,
      @NonNull ShimmerFrameLayout anyCategoryShimmerLayout,
      @NonNull TextView anyCategoryTitleTV, @NonNull Barrier barrier, @NonNull ImageView clockIV,
      @NonNull AppCompatTextView meditationTime) {
    this.rootView = rootView;
    this.anyCategoryIV = anyCategoryIV;
    this.anyCategoryShimmerContainer = anyCategoryShimmerContainer;
    this.anyCategoryShimmerLayout = anyCategoryShimmerLayout;
    this.anyCategoryTitleTV = anyCategoryTitleTV;
    this.barrier = barrier;
    this.clockIV = clockIV;
    this.meditationTime = meditationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeditationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeditationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. root stays the inflated card because attach is false
    // here, and addView runs afterward only when asked.
    View root = inflater.inflate(R.layout.item_meditation_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeditationCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookups sets which id is reported. For example, with clockIV and
      // meditationTime both absent, the message names clockIV.
      id = R.id.anyCategoryIV;
      ShapeableImageView anyCategoryIV = ViewBindings.findChildViewById(rootView, id);
      if (anyCategoryIV == null) {
        break missingId;
      }

      id = R.id.anyCategoryShimmerContainer;
      CardView anyCategoryShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (anyCategoryShimmerContainer == null) {
        break missingId;
      }

      id = R.id.anyCategoryShimmerLayout;
      ShimmerFrameLayout anyCategoryShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (anyCategoryShimmerLayout == null) {
        break missingId;
      }

      id = R.id.anyCategoryTitleTV;
      TextView anyCategoryTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (anyCategoryTitleTV == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clockIV;
      ImageView clockIV = ViewBindings.findChildViewById(rootView, id);
      if (clockIV == null) {
        break missingId;
      }

      id = R.id.meditationTime;
      AppCompatTextView meditationTime = ViewBindings.findChildViewById(rootView, id);
      if (meditationTime == null) {
        break missingId;
      }

      // The root cast runs after all seven lookups, so a wrong root type throws ClassCastException
      // only once every child exists.
      return new ItemMeditationCategoryBinding((ConstraintLayout) rootView, anyCategoryIV,
          anyCategoryShimmerContainer, anyCategoryShimmerLayout, anyCategoryTitleTV, barrier,
          clockIV, meditationTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
