/*
 * Binds a list section that pairs an included course header with a RecyclerView. inflate reads the
 * item_main_sexology_course_vertical_list layout and passes its root to bind. bind finds the
 * header view, delegates it to ItemMainSexologyCourseHeaderBinding.bind, and then finds the
 * RecyclerView. The binding is built only when both views are present, along with every view the
 * header binding requires.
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

public final class ItemMainSexologyCourseVerticalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included header, which gives access to its label and see-all views
   * through this one field.
   */
  @NonNull
  public final ItemMainSexologyCourseHeaderBinding headerLayout;

  @NonNull
  public final RecyclerView horizontalRV;

  private ItemMainSexologyCourseVerticalListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMainSexologyCourseHeaderBinding headerLayout,
      @NonNull RecyclerView horizontalRV) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.horizontalRV = horizontalRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSexologyCourseVerticalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSexologyCourseVerticalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; root stays the inflated section so bind can search
    // under it.
    View root = inflater.inflate(R.layout.item_main_sexology_course_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSexologyCourseVerticalListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing header child, naming
      // that child's id, before horizontalRV is looked up.
      ItemMainSexologyCourseHeaderBinding binding_headerLayout = ItemMainSexologyCourseHeaderBinding.bind(headerLayout);

      id = R.id.horizontalRV;
      RecyclerView horizontalRV = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRV == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing view is reported ahead
      // of a wrong root type.
      return new ItemMainSexologyCourseVerticalListBinding((LinearLayout) rootView,
          binding_headerLayout, horizontalRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
