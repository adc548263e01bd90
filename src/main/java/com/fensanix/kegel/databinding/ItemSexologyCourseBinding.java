/*
 * Holds typed references to the views of the item_sexology_course layout, built once per inflated
 * tree. inflate creates the tree and calls bind. bind searches the root's children for eight ids
 * in a fixed order and gives up with an exception naming the first absent one. When all are found,
 * the private constructor stores them with the root, which must be a ConstraintLayout. The fields
 * are final, so a binding always points at the views it was built with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemSexologyCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseCompletedBadge;

  @NonNull
  public final AppCompatTextView courseType;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final CardView shimmerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView title;

  private ItemSexologyCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseCompletedBadge, @NonNull AppCompatTextView courseType,
      @NonNull AppCompatTextView description, @NonNull ShapeableImageView image,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull CardView shimmerContainer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.courseCompletedBadge = courseCompletedBadge;
    this.courseType = courseType;
    this.description = description;
    this.image = image;
    this.progressIndicator = progressIndicator;
    this.shimmerContainer = shimmerContainer;
    this.shimmerLayout = shimmerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSexologyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSexologyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from the parent without being
    // added to it. The addView call below does the adding only when asked.
    View root = inflater.inflate(R.layout.item_sexology_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSexologyCourseBinding bind(@NonNull View rootView) {
    // Holds the id being searched. When a lookup returns null, the labelled break keeps this value
    // for the error message.
    int id;
    missingId: {
      id = R.id.courseCompletedBadge;
      // The lookup's result is cast to the declared type on assignment. A view that has this id
      // but is not a TextView throws ClassCastException instead of reaching the missing-id path.
      TextView courseCompletedBadge = ViewBindings.findChildViewById(rootView, id);
      if (courseCompletedBadge == null) {
        break missingId;
      }

      id = R.id.courseType;
      // courseType, description and title are typed as AppCompatTextView, unlike
      // courseCompletedBadge, so each of those ids must belong to that class or a subclass of it.
      AppCompatTextView courseType = ViewBindings.findChildViewById(rootView, id);
      if (courseType == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.shimmerContainer;
      CardView shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. rootView is cast here, so a root that is
      // not a ConstraintLayout throws ClassCastException.
      return new ItemSexologyCourseBinding((ConstraintLayout) rootView, courseCompletedBadge,
          courseType, description, image, progressIndicator, shimmerContainer, shimmerLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
