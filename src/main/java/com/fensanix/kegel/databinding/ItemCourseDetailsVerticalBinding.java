/*
 * Binds the item_course_details_vertical layout, a LinearLayout holding two RecyclerViews named
 * horizontalRV and verticallRV. inflate delegates to bind, which finds both by id, horizontalRV
 * first, and throws with the name of the first one missing.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemCourseDetailsVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalRV;

  @NonNull
  public final RecyclerView verticallRV;

  private ItemCourseDetailsVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horizontalRV, @NonNull RecyclerView verticallRV) {
    this.rootView = rootView;
    this.horizontalRV = horizontalRV;
    this.verticallRV = verticallRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root is returned; the parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_course_details_vertical, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailsVerticalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.horizontalRV;
      RecyclerView horizontalRV = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRV == null) {
        break missingId;
      }

      id = R.id.verticallRV;
      RecyclerView verticallRV = ViewBindings.findChildViewById(rootView, id);
      if (verticallRV == null) {
        break missingId;
      }

      // Both lists have been found by now; only the cast can still fail, with ClassCastException
      // for a root that is not a LinearLayout.
      return new ItemCourseDetailsVerticalBinding((LinearLayout) rootView, horizontalRV,
          verticallRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
