/*
 * Wraps a layout whose LinearLayout root contains one TextView, exposed as
 * courseOverviewWeekTitleTV. inflate builds the tree and passes it to bind, which finds the text
 * view by id. If the view is absent, bind throws a NullPointerException naming the id before the
 * binding is created.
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

public final class ItemCourseOverviewWeekTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseOverviewWeekTitleTV;

  private ItemCourseOverviewWeekTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseOverviewWeekTitleTV) {
    this.rootView = rootView;
    this.courseOverviewWeekTitleTV = courseOverviewWeekTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseOverviewWeekTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseOverviewWeekTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the attachToParent flag alone decides whether addView
    // runs; with it true, parent must not be null.
    View root = inflater.inflate(R.layout.item_course_overview_week_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseOverviewWeekTitleBinding bind(@NonNull View rootView) {
    // With only one required view a single null check suffices, so no labeled block is needed to
    // carry the failing id.
    int id = R.id.courseOverviewWeekTitleTV;
    TextView courseOverviewWeekTitleTV = ViewBindings.findChildViewById(rootView, id);
    if (courseOverviewWeekTitleTV == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemCourseOverviewWeekTitleBinding((LinearLayout) rootView,
        courseOverviewWeekTitleTV);
  }
}
