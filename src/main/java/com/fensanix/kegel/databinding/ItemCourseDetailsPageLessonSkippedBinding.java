/*
 * Turns a lesson-item layout into an object whose final fields point at its four required child
 * views. inflate parses the layout and forwards the root to bind. bind resolves each child by id
 * in a fixed order, then either constructs the binding with the root cast to ConstraintLayout or
 * throws for the first id that found nothing. A caller may also call bind directly on a view
 * inflated elsewhere, provided that view has the expected root class and ids.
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

public final class ItemCourseDetailsPageLessonSkippedBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCourseDetailsPageLessonSkippedCompleted;

  @NonNull
  public final ImageView itemCourseDetailsPageLessonSkippedIcon;

  @NonNull
  public final TextView itemCourseDetailsPageLessonSkippedSubtitle;

  @NonNull
  public final TextView itemCourseDetailsPageLessonSkippedTitle;

  /**
   * Private, leaving bind as the only path to an instance and so to its null checks.
   */
  private ItemCourseDetailsPageLessonSkippedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCourseDetailsPageLessonSkippedCompleted,
      @NonNull ImageView itemCourseDetailsPageLessonSkippedIcon,
      @NonNull TextView itemCourseDetailsPageLessonSkippedSubtitle,
      @NonNull TextView itemCourseDetailsPageLessonSkippedTitle) {
    this.rootView = rootView;
    this.itemCourseDetailsPageLessonSkippedCompleted = itemCourseDetailsPageLessonSkippedCompleted;
    this.itemCourseDetailsPageLessonSkippedIcon = itemCourseDetailsPageLessonSkippedIcon;
    this.itemCourseDetailsPageLessonSkippedSubtitle = itemCourseDetailsPageLessonSkippedSubtitle;
    this.itemCourseDetailsPageLessonSkippedTitle = itemCourseDetailsPageLessonSkippedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailsPageLessonSkippedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailsPageLessonSkippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so the root is
    // always inflated detached first.
    View root = inflater.inflate(R.layout.item_course_details_page_lesson_skipped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailsPageLessonSkippedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it still holds the id that failed.
    missingId: {
      // With Icon missing but Completed present, the block exits at the second check and Icon is
      // reported.
      id = R.id.itemCourseDetailsPageLessonSkippedCompleted;
      TextView itemCourseDetailsPageLessonSkippedCompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonSkippedCompleted == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageLessonSkippedIcon;
      ImageView itemCourseDetailsPageLessonSkippedIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonSkippedIcon == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageLessonSkippedSubtitle;
      TextView itemCourseDetailsPageLessonSkippedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonSkippedSubtitle == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageLessonSkippedTitle;
      TextView itemCourseDetailsPageLessonSkippedTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonSkippedTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root is of a class other than ConstraintLayout.
      return new ItemCourseDetailsPageLessonSkippedBinding((ConstraintLayout) rootView,
          itemCourseDetailsPageLessonSkippedCompleted, itemCourseDetailsPageLessonSkippedIcon,
          itemCourseDetailsPageLessonSkippedSubtitle, itemCourseDetailsPageLessonSkippedTitle);
    }
    // getResourceName yields package:type/entry, e.g.
    // "com.fensanix.kegel:id/itemCourseDetailsPageLessonSkippedIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
