/*
 * Binds the item_fitness_landing_perform layout: two image and text pairs plus a title under a
 * ConstraintLayout root, with no player or preview image. inflate builds the view tree and hands
 * it to bind. bind resolves all five children by ID before calling the private constructor, so a
 * built instance never holds a null field. getRoot exposes the root for adding to a container or
 * list.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

/**
 * Instances come only from bind, through either inflate overload or a direct bind call on an
 * already inflated tree.
 */
public final class ItemFitnessLandingPerformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fitnessLandingPerformImproveImage;

  @NonNull
  public final TextView fitnessLandingPerformImproveText;

  @NonNull
  public final ImageView fitnessLandingPerformStrengthImage;

  @NonNull
  public final TextView fitnessLandingPerformStrengthText;

  @NonNull
  public final TextView fitnessLandingPerformTitle;

  private ItemFitnessLandingPerformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fitnessLandingPerformImproveImage,
      @NonNull TextView fitnessLandingPerformImproveText,
      @NonNull ImageView fitnessLandingPerformStrengthImage,
      @NonNull TextView fitnessLandingPerformStrengthText,
      @NonNull TextView fitnessLandingPerformTitle) {
    this.rootView = rootView;
    this.fitnessLandingPerformImproveImage = fitnessLandingPerformImproveImage;
    this.fitnessLandingPerformImproveText = fitnessLandingPerformImproveText;
    this.fitnessLandingPerformStrengthImage = fitnessLandingPerformStrengthImage;
    this.fitnessLandingPerformStrengthText = fitnessLandingPerformStrengthText;
    this.fitnessLandingPerformTitle = fitnessLandingPerformTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessLandingPerformBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessLandingPerformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the returned view is the layout root itself. Attaching is left to
    // the optional addView below.
    View root = inflater.inflate(R.layout.item_fitness_landing_perform, parent, false);
    // This branch dereferences parent, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessLandingPerformBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for all five failed lookups. A break leaves id set
    // to the failing view's ID. Example: if only the strength text is missing, both improve views
    // and the strength image are found first, id ends as R.id.fitnessLandingPerformStrengthText,
    // and the title is not looked up.
    missingId: {
      id = R.id.fitnessLandingPerformImproveImage;
      ImageView fitnessLandingPerformImproveImage = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingPerformImproveImage == null) {
        break missingId;
      }

      id = R.id.fitnessLandingPerformImproveText;
      TextView fitnessLandingPerformImproveText = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingPerformImproveText == null) {
        break missingId;
      }

      id = R.id.fitnessLandingPerformStrengthImage;
      ImageView fitnessLandingPerformStrengthImage = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingPerformStrengthImage == null) {
        break missingId;
      }

      id = R.id.fitnessLandingPerformStrengthText;
      TextView fitnessLandingPerformStrengthText = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingPerformStrengthText == null) {
        break missingId;
      }

      id = R.id.fitnessLandingPerformTitle;
      TextView fitnessLandingPerformTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingPerformTitle == null) {
        break missingId;
      }

      // Until this point the root has only been searched as a View. This cast is where a root
      // other than ConstraintLayout fails, with ClassCastException.
      return new ItemFitnessLandingPerformBinding((ConstraintLayout) rootView,
          fitnessLandingPerformImproveImage, fitnessLandingPerformImproveText,
          fitnessLandingPerformStrengthImage, fitnessLandingPerformStrengthText,
          fitnessLandingPerformTitle);
    }
    // The numeric ID becomes a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
