/*
 * Holds the seven child views of the item_in_progress_course layout, under a ConstraintLayout
 * root. Those children are an image, a reminder icon, a progress indicator, a shimmer container
 * and shimmer layout, and two text views. inflate builds the view tree without attaching it,
 * attaches it to parent only on request, and delegates to bind. bind resolves the ids in
 * declaration order, so any missing id stops construction with an exception naming it. Nothing
 * here sets or animates the views; it only guarantees each field is non-null.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemInProgressCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView profileReminderIcon;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * The shimmer container and shimmer layout each carry their own id and are both required, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final CardView shimmerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * status and title are AppCompatTextView, so the views with these ids must be of that class (or
   * a subclass) or the typed lookup fails with a cast error.
   */
  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private ItemInProgressCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull AppCompatImageView profileReminderIcon,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull CardView shimmerContainer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView status,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.profileReminderIcon = profileReminderIcon;
    this.progressIndicator = progressIndicator;
    this.shimmerContainer = shimmerContainer;
    this.shimmerLayout = shimmerLayout;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInProgressCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInProgressCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the ConstraintLayout root is returned for bind's cast;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_in_progress_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInProgressCourseBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first missing view. For example,
    // with image, icon and indicator found but shimmerContainer missing, id is
    // R.id.shimmerContainer when control leaves the block.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.profileReminderIcon;
      AppCompatImageView profileReminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderIcon == null) {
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

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException for any
      // root that is not a ConstraintLayout.
      return new ItemInProgressCourseBinding((ConstraintLayout) rootView, image,
          profileReminderIcon, progressIndicator, shimmerContainer, shimmerLayout, status, title);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
