/*
 * Binds one course card of item_main_sexology_course: image, title, description, course type, a
 * completion badge, a linear progress indicator, and a CardView with a shimmer layout. Each
 * inflate overload builds the tree and forwards the root to bind. bind resolves the eight children
 * in the order they are declared and returns a binding only when every one is present, so callers
 * can use any field without null checks. A missing child stops the lookup and throws with that
 * child's resource name, and the root must be a ConstraintLayout.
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

public final class ItemMainSexologyCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain TextView, so any TextView subclass with this id passes the assignment in
   * bind.
   */
  @NonNull
  public final TextView courseCompletedBadge;

  @NonNull
  public final AppCompatTextView courseType;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ShapeableImageView image;

  /**
   * The binding only holds this indicator; it sets no progress value on it.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final CardView shimmerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView title;

  private ItemMainSexologyCourseBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMainSexologyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSexologyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach true would return parent, so attach is forced false and addView is
    // called afterwards, keeping the inflated root as bind's input; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_sexology_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSexologyCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order: if courseType and title are both absent, the exception names
      // courseType because its check comes first.
      id = R.id.courseCompletedBadge;
      TextView courseCompletedBadge = ViewBindings.findChildViewById(rootView, id);
      if (courseCompletedBadge == null) {
        break missingId;
      }

      id = R.id.courseType;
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

      // Reached only after all eight checks pass; the ConstraintLayout cast comes last, so a
      // missing child is reported ahead of a wrong root type.
      return new ItemMainSexologyCourseBinding((ConstraintLayout) rootView, courseCompletedBadge,
          courseType, description, image, progressIndicator, shimmerContainer, shimmerLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
