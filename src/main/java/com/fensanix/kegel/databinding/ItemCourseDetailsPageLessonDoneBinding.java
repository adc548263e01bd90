/*
 * Gives typed access to the four required children of a lesson-item layout. The inflate overloads
 * parse that layout and pass its root to bind. bind checks each child id in turn and either
 * returns a binding with all fields set or throws for the first id it could not find. Fields are
 * final, so a binding is fixed from the moment bind returns it.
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

public final class ItemCourseDetailsPageLessonDoneBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCourseDetailsPageLessonDoneCompleted;

  @NonNull
  public final ImageView itemCourseDetailsPageLessonDoneIcon;

  @NonNull
  public final TextView itemCourseDetailsPageLessonDoneSubtitle;

  @NonNull
  public final TextView itemCourseDetailsPageLessonDoneTitle;

  private ItemCourseDetailsPageLessonDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCourseDetailsPageLessonDoneCompleted,
      @NonNull ImageView itemCourseDetailsPageLessonDoneIcon,
      @NonNull TextView itemCourseDetailsPageLessonDoneSubtitle,
      @NonNull TextView itemCourseDetailsPageLessonDoneTitle) {
    this.rootView = rootView;
    this.itemCourseDetailsPageLessonDoneCompleted = itemCourseDetailsPageLessonDoneCompleted;
    this.itemCourseDetailsPageLessonDoneIcon = itemCourseDetailsPageLessonDoneIcon;
    this.itemCourseDetailsPageLessonDoneSubtitle = itemCourseDetailsPageLessonDoneSubtitle;
    this.itemCourseDetailsPageLessonDoneTitle = itemCourseDetailsPageLessonDoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailsPageLessonDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailsPageLessonDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true the root is added by
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_details_page_lesson_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailsPageLessonDoneBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks to the code after this block, leaving id set to the
    // missing view; only when all four succeed is the return inside reached.
    missingId: {
      // Completed is checked first, so if it and Title are both absent the exception names
      // Completed.
      id = R.id.itemCourseDetailsPageLessonDoneCompleted;
      TextView itemCourseDetailsPageLessonDoneCompleted = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonDoneCompleted == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageLessonDoneIcon;
      ImageView itemCourseDetailsPageLessonDoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonDoneIcon == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageLessonDoneSubtitle;
      TextView itemCourseDetailsPageLessonDoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonDoneSubtitle == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageLessonDoneTitle;
      TextView itemCourseDetailsPageLessonDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageLessonDoneTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root's class is not ConstraintLayout, even
      // if every child was found.
      return new ItemCourseDetailsPageLessonDoneBinding((ConstraintLayout) rootView,
          itemCourseDetailsPageLessonDoneCompleted, itemCourseDetailsPageLessonDoneIcon,
          itemCourseDetailsPageLessonDoneSubtitle, itemCourseDetailsPageLessonDoneTitle);
    }
    // getResourceName gives package:type/entry, e.g.
    // "com.fensanix.kegel:id/itemCourseDetailsPageLessonDoneTitle" in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind by exception, so no binding with a null field ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
