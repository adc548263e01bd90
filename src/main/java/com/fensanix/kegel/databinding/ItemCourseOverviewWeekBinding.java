/*
 * Wraps a ConstraintLayout-rooted row that has an icon, a background view, a title and subtitle
 * text, and two more plain views, courseOverviewWeekTop and courseOverviewWeekBottom, each exposed
 * as a final field. inflate builds the tree from the layout resource and passes the root to bind.
 * bind resolves the six children in a fixed order, so the private constructor only ever receives a
 * complete set. Any child that cannot be found ends binding with a NullPointerException naming its
 * resource entry.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemCourseOverviewWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View courseOverviewBackground;

  @NonNull
  public final AppCompatImageView courseOverviewIcon;

  @NonNull
  public final View courseOverviewWeekBottom;

  @NonNull
  public final TextView courseOverviewWeekSubtitle;

  @NonNull
  public final TextView courseOverviewWeekTitle;

  @NonNull
  public final View courseOverviewWeekTop;

  private ItemCourseOverviewWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull View courseOverviewBackground, @NonNull AppCompatImageView courseOverviewIcon,
      @NonNull View courseOverviewWeekBottom, @NonNull TextView courseOverviewWeekSubtitle,
      @NonNull TextView courseOverviewWeekTitle, @NonNull View courseOverviewWeekTop) {
    this.rootView = rootView;
    this.courseOverviewBackground = courseOverviewBackground;
    this.courseOverviewIcon = courseOverviewIcon;
    this.courseOverviewWeekBottom = courseOverviewWeekBottom;
    this.courseOverviewWeekSubtitle = courseOverviewWeekSubtitle;
    this.courseOverviewWeekTitle = courseOverviewWeekTitle;
    this.courseOverviewWeekTop = courseOverviewWeekTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseOverviewWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the inflated root without a parent; callers that need it inside
    // a container use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseOverviewWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams, and addView below does the attaching. addView
    // dereferences parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_overview_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseOverviewWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so whichever check breaks first leaves its id
    // for the message. Lookups run alphabetically from background through weekTop, so a missing
    // weekTop is reported only when the five views before it exist.
    missingId: {
      id = R.id.courseOverviewBackground;
      View courseOverviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewBackground == null) {
        break missingId;
      }

      id = R.id.courseOverviewIcon;
      AppCompatImageView courseOverviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewIcon == null) {
        break missingId;
      }

      id = R.id.courseOverviewWeekBottom;
      View courseOverviewWeekBottom = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewWeekBottom == null) {
        break missingId;
      }

      id = R.id.courseOverviewWeekSubtitle;
      TextView courseOverviewWeekSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewWeekSubtitle == null) {
        break missingId;
      }

      id = R.id.courseOverviewWeekTitle;
      TextView courseOverviewWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewWeekTitle == null) {
        break missingId;
      }

      id = R.id.courseOverviewWeekTop;
      View courseOverviewWeekTop = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewWeekTop == null) {
        break missingId;
      }

      // All six views are non-null here, matching the @NonNull fields.
      return new ItemCourseOverviewWeekBinding((ConstraintLayout) rootView,
          courseOverviewBackground, courseOverviewIcon, courseOverviewWeekBottom,
          courseOverviewWeekSubtitle, courseOverviewWeekTitle, courseOverviewWeekTop);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
