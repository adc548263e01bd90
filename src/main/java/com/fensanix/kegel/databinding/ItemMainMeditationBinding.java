/*
 * Binds the item_main_meditation layout, resolving seven required children of its ConstraintLayout
 * root. These are a Barrier, a clock image, a meditation image, a CardView and ShimmerFrameLayout
 * pair, a time label and a title. Callers inflate through either inflate overload, which delegates
 * to bind, or call bind on an existing tree. bind checks the children in declaration order and
 * throws on the first one missing, so a returned instance never has a null field.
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

public final class ItemMainMeditationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier helper view. bind treats it like any other child, so the layout
   * must contain it under this ID.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView clockIV;

  @NonNull
  public final ShapeableImageView meditationImage;

  /**
   * Declared as a CardView, separate from meditationShimmerLayout. Both must be present under
   * their own IDs.
   */
  @NonNull
  public final CardView meditationShimmerContainer;

  @NonNull
  public final ShimmerFrameLayout meditationShimmerLayout;

  @NonNull
  public final AppCompatTextView meditationTime;

  @NonNull
  public final TextView meditationTitle;

  private ItemMainMeditationBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView clockIV, @NonNull ShapeableImageView meditationImage,
      @NonNull CardView meditationShimmerContainer,
      @NonNull ShimmerFrameLayout meditationShimmerLayout,
      @NonNull AppCompatTextView meditationTime, @NonNull TextView meditationTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clockIV = clockIV;
    this.meditationImage = meditationImage;
    this.meditationShimmerContainer = meditationShimmerContainer;
    this.meditationShimmerLayout = meditationShimmerLayout;
    this.meditationTime = meditationTime;
    this.meditationTitle = meditationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added with addView only when attachToParent is true.
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_main_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMeditationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is barrier, clockIV, meditationImage, meditationShimmerContainer,
    // meditationShimmerLayout, meditationTime, meditationTitle. Because id is updated before each
    // search, it names the first view that comes back null. For example, if the shimmer layout is
    // missing, the error names meditationShimmerLayout and the time and title lookups never run.
    missingId: {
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

      id = R.id.meditationImage;
      ShapeableImageView meditationImage = ViewBindings.findChildViewById(rootView, id);
      if (meditationImage == null) {
        break missingId;
      }

      id = R.id.meditationShimmerContainer;
      CardView meditationShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (meditationShimmerContainer == null) {
        break missingId;
      }

      id = R.id.meditationShimmerLayout;
      // The assigned type is ShimmerFrameLayout, from the com.facebook.shimmer library. A view of
      // another class under this ID throws ClassCastException here.
      ShimmerFrameLayout meditationShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (meditationShimmerLayout == null) {
        break missingId;
      }

      id = R.id.meditationTime;
      // Typed as AppCompatTextView, unlike meditationTitle, which is a plain TextView. The layout
      // must match each type.
      AppCompatTextView meditationTime = ViewBindings.findChildViewById(rootView, id);
      if (meditationTime == null) {
        break missingId;
      }

      id = R.id.meditationTitle;
      TextView meditationTitle = ViewBindings.findChildViewById(rootView, id);
      if (meditationTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemMainMeditationBinding((ConstraintLayout) rootView, barrier, clockIV,
          meditationImage, meditationShimmerContainer, meditationShimmerLayout, meditationTime,
          meditationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
