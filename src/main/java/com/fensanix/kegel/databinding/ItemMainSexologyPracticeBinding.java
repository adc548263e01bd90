/*
 * Binds one practice card. inflate reads the item_main_sexology_practice layout and hands its root
 * ConstraintLayout to bind, which looks up seven children in a fixed order and stores them in
 * public final fields. Callers reach the image, title, type and status text, as well as a shimmer
 * container and shimmer layout that sit in the same card. Every lookup must succeed. The first one
 * that returns null ends the search, and the resulting NullPointerException names only that id, so
 * later absent views stay unreported until it is present.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemMainSexologyPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing of its own, yet it is still required, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView practiceImage;

  @NonNull
  public final CardView practiceShimmerContainer;

  /**
   * The field only exposes the shimmer widget; nothing in this class starts or stops its
   * animation.
   */
  @NonNull
  public final ShimmerFrameLayout practiceShimmerLayout;

  @NonNull
  public final AppCompatTextView practiceStatus;

  @NonNull
  public final TextView practiceTitle;

  @NonNull
  public final AppCompatTextView practiceType;

  private ItemMainSexologyPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ShapeableImageView practiceImage,
      @NonNull CardView practiceShimmerContainer,
      @NonNull ShimmerFrameLayout practiceShimmerLayout,
      @NonNull AppCompatTextView practiceStatus, @NonNull TextView practiceTitle,
      @NonNull AppCompatTextView practiceType) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.practiceImage = practiceImage;
    this.practiceShimmerContainer = practiceShimmerContainer;
    this.practiceShimmerLayout = practiceShimmerLayout;
    this.practiceStatus = practiceStatus;
    this.practiceTitle = practiceTitle;
    this.practiceType = practiceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSexologyPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSexologyPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching with addView afterward keeps root as
    // the inflated card rather than the parent.
    View root = inflater.inflate(R.layout.item_main_sexology_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSexologyPracticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, which decides which id the error names when several are
      // absent. For example, with both practiceImage and practiceTitle absent, the message names
      // practiceImage.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.practiceImage;
      ShapeableImageView practiceImage = ViewBindings.findChildViewById(rootView, id);
      if (practiceImage == null) {
        break missingId;
      }

      id = R.id.practiceShimmerContainer;
      CardView practiceShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceShimmerContainer == null) {
        break missingId;
      }

      id = R.id.practiceShimmerLayout;
      ShimmerFrameLayout practiceShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceShimmerLayout == null) {
        break missingId;
      }

      id = R.id.practiceStatus;
      AppCompatTextView practiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (practiceStatus == null) {
        break missingId;
      }

      id = R.id.practiceTitle;
      TextView practiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitle == null) {
        break missingId;
      }

      id = R.id.practiceType;
      AppCompatTextView practiceType = ViewBindings.findChildViewById(rootView, id);
      if (practiceType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all seven lookups, so a root of another
      // type throws ClassCastException here.
      return new ItemMainSexologyPracticeBinding((ConstraintLayout) rootView, barrier, practiceImage,
          practiceShimmerContainer, practiceShimmerLayout, practiceStatus, practiceTitle,
          practiceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
