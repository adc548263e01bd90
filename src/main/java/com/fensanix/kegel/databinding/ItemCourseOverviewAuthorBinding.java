/*
 * Collects the seven required views of a course-overview author layout into final fields, each
 * typed to the concrete class the layout is expected to use. inflate parses the layout and
 * forwards its root to bind. bind resolves each id under that root in declaration order, and
 * reaching the constructor means every lookup succeeded. The first id that finds nothing ends bind
 * with an exception naming it, so a binding is either complete or never made.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCourseOverviewAuthorBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, already cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout courseOverviewAuthorBadge;

  @NonNull
  public final AppCompatImageView courseOverviewAuthorBadgeImage;

  @NonNull
  public final AppCompatTextView courseOverviewAuthorBadgeText;

  @NonNull
  public final TextView courseOverviewAuthorDesc;

  @NonNull
  public final ShapeableImageView courseOverviewAuthorIcon;

  @NonNull
  public final TextView courseOverviewAuthorName;

  @NonNull
  public final CardView shimmerFrameLayout;

  /**
   * Private, so instances come only through bind after all seven views were found.
   */
  private ItemCourseOverviewAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout courseOverviewAuthorBadge,
      @NonNull AppCompatImageView courseOverviewAuthorBadgeImage,
      @NonNull AppCompatTextView courseOverviewAuthorBadgeText,
      @NonNull TextView courseOverviewAuthorDesc,
      @NonNull ShapeableImageView courseOverviewAuthorIcon,
      @NonNull TextView courseOverviewAuthorName, @NonNull CardView shimmerFrameLayout) {
    this.rootView = rootView;
    this.courseOverviewAuthorBadge = courseOverviewAuthorBadge;
    this.courseOverviewAuthorBadgeImage = courseOverviewAuthorBadgeImage;
    this.courseOverviewAuthorBadgeText = courseOverviewAuthorBadgeText;
    this.courseOverviewAuthorDesc = courseOverviewAuthorDesc;
    this.courseOverviewAuthorIcon = courseOverviewAuthorIcon;
    this.courseOverviewAuthorName = courseOverviewAuthorName;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseOverviewAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseOverviewAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching, if requested, happens through
    // addView below, which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_course_overview_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseOverviewAuthorBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the view just looked up, skipping the
    // constructor.
    missingId: {
      id = R.id.courseOverviewAuthorBadge;
      ConstraintLayout courseOverviewAuthorBadge = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewAuthorBadge == null) {
        break missingId;
      }

      id = R.id.courseOverviewAuthorBadgeImage;
      AppCompatImageView courseOverviewAuthorBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewAuthorBadgeImage == null) {
        break missingId;
      }

      id = R.id.courseOverviewAuthorBadgeText;
      AppCompatTextView courseOverviewAuthorBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewAuthorBadgeText == null) {
        break missingId;
      }

      id = R.id.courseOverviewAuthorDesc;
      TextView courseOverviewAuthorDesc = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewAuthorDesc == null) {
        break missingId;
      }

      id = R.id.courseOverviewAuthorIcon;
      // The found view is assigned to a ShapeableImageView, so if the layout used some other class
      // under this id the assignment throws ClassCastException instead of yielding null.
      ShapeableImageView courseOverviewAuthorIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewAuthorIcon == null) {
        break missingId;
      }

      // Name is checked sixth, so when both Desc and Name are absent only Desc is reported.
      id = R.id.courseOverviewAuthorName;
      TextView courseOverviewAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewAuthorName == null) {
        break missingId;
      }

      // This id must resolve to a CardView, the declared type of the variable; it is the last
      // check, so reaching the return means all seven views exist.
      id = R.id.shimmerFrameLayout;
      CardView shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the view passed to bind is not a
      // ConstraintLayout.
      return new ItemCourseOverviewAuthorBinding((ConstraintLayout) rootView,
          courseOverviewAuthorBadge, courseOverviewAuthorBadgeImage, courseOverviewAuthorBadgeText,
          courseOverviewAuthorDesc, courseOverviewAuthorIcon, courseOverviewAuthorName,
          shimmerFrameLayout);
    }
    // Example message: "Missing required view with ID: com.fensanix.kegel:id/shimmerFrameLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
