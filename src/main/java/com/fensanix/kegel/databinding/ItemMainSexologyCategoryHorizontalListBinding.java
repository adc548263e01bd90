/*
 * Binds a section that pairs a nested category header with a horizontal RecyclerView of
 * categories. It has the same shape as the meditation recently-launched list binding and differs
 * in layout and in the RecyclerView's id, horizontalCategoryRV. bind locates the header root,
 * binds it through ItemMainSexologyCategoryHeaderBinding, then finds the RecyclerView, throwing on
 * the first view that is absent.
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

public final class ItemMainSexologyCategoryHorizontalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose getRoot is the view found under the headerLayout id.
   */
  @NonNull
  public final ItemMainSexologyCategoryHeaderBinding headerLayout;

  @NonNull
  public final RecyclerView horizontalCategoryRV;

  private ItemMainSexologyCategoryHorizontalListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMainSexologyCategoryHeaderBinding headerLayout,
      @NonNull RecyclerView horizontalCategoryRV) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.horizontalCategoryRV = horizontalCategoryRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSexologyCategoryHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSexologyCategoryHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView below so the inflated root, not parent, is passed to bind;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_sexology_category_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSexologyCategoryHorizontalListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // May throw from inside the nested bind, reporting the header's headerTV, before
      // horizontalCategoryRV is ever checked.
      ItemMainSexologyCategoryHeaderBinding binding_headerLayout = ItemMainSexologyCategoryHeaderBinding
          .bind(headerLayout);

      id = R.id.horizontalCategoryRV;
      RecyclerView horizontalCategoryRV = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCategoryRV == null) {
        break missingId;
      }

      return new ItemMainSexologyCategoryHorizontalListBinding((LinearLayout) rootView,
          binding_headerLayout, horizontalCategoryRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
