/*
 * Binds the views of one lesson-item layout to typed final fields so callers need no lookups of
 * their own. Both inflate overloads parse the layout and hand its root to bind. bind looks up five
 * required children by resource id in a fixed order, throws at the first one that is absent, and
 * otherwise builds an instance holding the root and every child.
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

public final class ItemCourseDetailsPageLessonCurrentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCourseDetailsPageLessonCurrentIcon;

  @NonNull
  public final ImageView itemCourseDetailsPageLessonCurrentNextIV;

  @NonNull
  public final TextView itemCourseDetailsPageLessonCurrentSubtitle;

  @NonNull
  public final TextView itemCourseDetailsPageLessonCurrentTime;

  @NonNull
  public final TextView itemCourseDetailsPageLessonCurrentTitle;

  /**
   * Private, so every instance comes from bind, which has already rejected any null child before
   * calling here.
   */
  private ItemCourseDetailsPageLessonCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCourseDetailsPageLessonCurrentIcon,
      @NonNull ImageView itemCourseDetailsPageLessonCurrentNextIV,
      @NonNull TextView itemCourseDetailsPageLessonCurrentSubtitle,
      @NonNull TextView itemCourseDetailsPageLessonCurrentTime,
      @NonNull TextView itemCourseDetailsPageLessonCurrentTitle) {
    this.rootView = rootView;
    this.itemCourseDetailsPageLessonCurrentIcon = itemCourseDetailsPageLessonCurrentIcon;
    this.itemCourseDetailsPageLessonCurrentNextIV = itemCourseDetailsPageLessonCurrentNextIV;
    this.itemCourseDetailsPageLessonCurrentSubtitle = itemCourseDetailsPageLessonCurrentSubtitle;
    this.itemCourseDetailsPageLessonCurrentTime = itemCourseDetailsPageLessonCurrentTime;
    this.itemCourseDetailsPageLessonCurrentTitle = itemCourseDetailsPageLessonCurrentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailsPageLessonCurrentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailsPageLessonCurrentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params that fit it, but attaching is
    // left false here and done below only on request.
    View root = inflater.inflate(R.layout.item_course_details_page_lesson_current, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; parent must then be non-null despite @Nullable, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailsPageLessonCurrentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view that was
    // not found; reaching the return inside means all five were found.
    missingId: {
      // Order matters for the message: with Icon present but Subtitle and Title both absent, the
      // block is left at Subtitle, so only that id is reported.
      id = R.id.itemCourseDetailsPageLessonCurrentIcon;
      ImageView itemCourseDetailsPageLessonCurrentIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonCurrentIcon == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageLessonCurrentNextIV;
      ImageView itemCourseDetailsPageLessonCurrentNextIV = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonCurrentNextIV == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageLessonCurrentSubtitle;
      TextView itemCourseDetailsPageLessonCurrentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonCurrentSubtitle == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageLessonCurrentTime;
      TextView itemCourseDetailsPageLessonCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonCurrentTime == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageLessonCurrentTitle;
      TextView itemCourseDetailsPageLessonCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonCurrentTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, e.g. when bind is handed
      // a view from another layout that has these ids.
      return new ItemCourseDetailsPageLessonCurrentBinding((ConstraintLayout) rootView,
          itemCourseDetailsPageLessonCurrentIcon, itemCourseDetailsPageLessonCurrentNextIV,
          itemCourseDetailsPageLessonCurrentSubtitle, itemCourseDetailsPageLessonCurrentTime,
          itemCourseDetailsPageLessonCurrentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
