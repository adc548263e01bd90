/*
 * Wraps a ConstraintLayout-rooted layout holding a background view, an icon image and a title and
 * subtitle text, and exposes each through a final field. Callers get an instance from inflate,
 * which builds the view tree and forwards the root to bind, or from bind directly on a view that
 * is already inflated. bind looks the four children up in declaration order and stops at the first
 * one that is absent. It turns that view's id into a readable name for a NullPointerException.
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

public final class ItemCourseOverviewSingleWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View courseOverviewBackground;

  @NonNull
  public final AppCompatImageView courseOverviewIcon;

  @NonNull
  public final TextView courseOverviewWeekSubtitle;

  @NonNull
  public final TextView courseOverviewWeekTitle;

  private ItemCourseOverviewSingleWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull View courseOverviewBackground, @NonNull AppCompatImageView courseOverviewIcon,
      @NonNull TextView courseOverviewWeekSubtitle, @NonNull TextView courseOverviewWeekTitle) {
    this.rootView = rootView;
    this.courseOverviewBackground = courseOverviewBackground;
    this.courseOverviewIcon = courseOverviewIcon;
    this.courseOverviewWeekSubtitle = courseOverviewWeekSubtitle;
    this.courseOverviewWeekTitle = courseOverviewWeekTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseOverviewSingleWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseOverviewSingleWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here because the boolean below decides attaching. When that boolean
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_course_overview_single_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseOverviewSingleWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run background, icon, subtitle, title, so if both icon and title are missing only
    // the icon's id is reported.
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

      // Reached only when all four lookups succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new ItemCourseOverviewSingleWeekBinding((ConstraintLayout) rootView,
          courseOverviewBackground, courseOverviewIcon, courseOverviewWeekSubtitle,
          courseOverviewWeekTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
