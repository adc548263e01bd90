/*
 * Binds the item_course_details_week layout: a ConstraintLayout root with one RecyclerView,
 * verticallRV, found by id in bind. inflate delegates to bind, which returns the holder or throws
 * naming the list's id when it is absent.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemCourseDetailsWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView verticallRV;

  private ItemCourseDetailsWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView verticallRV) {
    this.rootView = rootView;
    this.verticallRV = verticallRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailsWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailsWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false. Attaching is
    // left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_details_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailsWeekBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error path after the block can name it; with a single lookup it
    // can only ever name verticallRV.
    int id;
    missingId: {
      id = R.id.verticallRV;
      RecyclerView verticallRV = ViewBindings.findChildViewById(rootView, id);
      if (verticallRV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCourseDetailsWeekBinding((ConstraintLayout) rootView, verticallRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
