/*
 * Wraps a layout whose root is a LinearLayout with two TextViews, a title and a description text,
 * in typed final fields. The inflate overloads build the tree from the layout resource and pass
 * its root to bind. bind looks up each child by id and builds the binding only when all of them
 * are found; otherwise it throws a NullPointerException naming the missing id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemCourseOverviewDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCourseOverviewDescriptionText;

  @NonNull
  public final TextView itemCourseOverviewDescriptionTitle;

  private ItemCourseOverviewDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCourseOverviewDescriptionText,
      @NonNull TextView itemCourseOverviewDescriptionTitle) {
    this.rootView = rootView;
    this.itemCourseOverviewDescriptionText = itemCourseOverviewDescriptionText;
    this.itemCourseOverviewDescriptionTitle = itemCourseOverviewDescriptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseOverviewDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseOverviewDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply only the root's LayoutParams.
    // Attaching happens next, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_overview_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseOverviewDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. With the
    // text found but the title absent, the message names itemCourseOverviewDescriptionTitle.
    missingId: {
      id = R.id.itemCourseOverviewDescriptionText;
      TextView itemCourseOverviewDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseOverviewDescriptionText == null) {
        break missingId;
      }

      id = R.id.itemCourseOverviewDescriptionTitle;
      TextView itemCourseOverviewDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseOverviewDescriptionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemCourseOverviewDescriptionBinding((LinearLayout) rootView,
          itemCourseOverviewDescriptionText, itemCourseOverviewDescriptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
