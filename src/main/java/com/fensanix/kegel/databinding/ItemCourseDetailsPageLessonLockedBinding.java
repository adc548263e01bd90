/*
 * Looks up the four required children of a lesson-item layout once and keeps them in final fields.
 * Both inflate overloads take the same path: parse the layout, optionally add the root to a
 * parent, then let bind find each child by id under that root. bind returns a full binding or
 * throws, naming the earliest id in its check order that had no view.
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

public final class ItemCourseDetailsPageLessonLockedBinding implements ViewBinding {
  /**
   * Private and set once; callers get it through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCourseDetailsPageLessonLockedIcon;

  @NonNull
  public final TextView itemCourseDetailsPageLessonLockedSubtitle;

  @NonNull
  public final TextView itemCourseDetailsPageLessonLockedTime;

  @NonNull
  public final TextView itemCourseDetailsPageLessonLockedTitle;

  /**
   * Reached only from bind after every view was found, so each argument is non-null.
   */
  private ItemCourseDetailsPageLessonLockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCourseDetailsPageLessonLockedIcon,
      @NonNull TextView itemCourseDetailsPageLessonLockedSubtitle,
      @NonNull TextView itemCourseDetailsPageLessonLockedTime,
      @NonNull TextView itemCourseDetailsPageLessonLockedTitle) {
    this.rootView = rootView;
    this.itemCourseDetailsPageLessonLockedIcon = itemCourseDetailsPageLessonLockedIcon;
    this.itemCourseDetailsPageLessonLockedSubtitle = itemCourseDetailsPageLessonLockedSubtitle;
    this.itemCourseDetailsPageLessonLockedTime = itemCourseDetailsPageLessonLockedTime;
    this.itemCourseDetailsPageLessonLockedTitle = itemCourseDetailsPageLessonLockedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailsPageLessonLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailsPageLessonLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater choose fitting layout params, while the false flag keeps
    // the root unattached until the check below.
    View root = inflater.inflate(R.layout.item_course_details_page_lesson_locked, parent, false);
    if (attachToParent) {
      // parent is @Nullable, yet a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailsPageLessonLockedBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path with id
    // naming the failed lookup.
    missingId: {
      id = R.id.itemCourseDetailsPageLessonLockedIcon;
      ImageView itemCourseDetailsPageLessonLockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonLockedIcon == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageLessonLockedSubtitle;
      TextView itemCourseDetailsPageLessonLockedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonLockedSubtitle == null) {
        break missingId;
      }

      // Time is third in order, so it is reported only when Icon and Subtitle were both found.
      id = R.id.itemCourseDetailsPageLessonLockedTime;
      TextView itemCourseDetailsPageLessonLockedTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonLockedTime == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageLessonLockedTitle;
      TextView itemCourseDetailsPageLessonLockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonLockedTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemCourseDetailsPageLessonLockedBinding((ConstraintLayout) rootView,
          itemCourseDetailsPageLessonLockedIcon, itemCourseDetailsPageLessonLockedSubtitle,
          itemCourseDetailsPageLessonLockedTime, itemCourseDetailsPageLessonLockedTitle);
    }
    // Example message: "Missing required view with ID:
    // com.fensanix.kegel:id/itemCourseDetailsPageLessonLockedTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
