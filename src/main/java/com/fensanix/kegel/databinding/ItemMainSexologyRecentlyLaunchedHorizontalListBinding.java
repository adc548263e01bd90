/*
 * Binds a horizontal list section made of a category header and a RecyclerView, inflated from the
 * item_main_sexology_recently_launched_horizontal_list layout. bind finds the headerLayout view
 * and passes it to ItemMainSexologyCategoryHeaderBinding.bind. It then finds horizontalRV and
 * wraps the root LinearLayout with both. It follows the same steps as
 * ItemMainSexologyCourseVerticalListBinding except for the header binding type.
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

public final class ItemMainSexologyRecentlyLaunchedHorizontalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the headerLayout view found under this root.
   */
  @NonNull
  public final ItemMainSexologyCategoryHeaderBinding headerLayout;

  @NonNull
  public final RecyclerView horizontalRV;

  private ItemMainSexologyRecentlyLaunchedHorizontalListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMainSexologyCategoryHeaderBinding headerLayout,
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
  public static ItemMainSexologyRecentlyLaunchedHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSexologyRecentlyLaunchedHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the section view itself, which bind needs. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_sexology_recently_launched_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSexologyRecentlyLaunchedHorizontalListBinding bind(
      @NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before horizontalRV is looked up.
      ItemMainSexologyCategoryHeaderBinding binding_headerLayout = ItemMainSexologyCategoryHeaderBinding.bind(headerLayout);

      id = R.id.horizontalRV;
      RecyclerView horizontalRV = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRV == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemMainSexologyRecentlyLaunchedHorizontalListBinding((LinearLayout) rootView,
          binding_headerLayout, horizontalRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
