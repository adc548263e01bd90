/*
 * Binds a list section made of a reused header layout and a horizontal RecyclerView, nesting an
 * ItemMainSexologyCategoryHeaderBinding for the header. bind first finds the header's root by id,
 * delegates to that class's bind to resolve the header's own children, then finds the
 * RecyclerView. Any miss along the way ends in an exception, so a returned binding is always
 * complete.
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

public final class ItemMainMeditationRecentlyLaunchedHorizontalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemMainSexologyCategoryHeaderBinding headerLayout;

  @NonNull
  public final RecyclerView horizontalRV;

  private ItemMainMeditationRecentlyLaunchedHorizontalListBinding(@NonNull LinearLayout rootView,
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
  public static ItemMainMeditationRecentlyLaunchedHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMeditationRecentlyLaunchedHorizontalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens below so the inflated root itself, not parent,
    // reaches bind, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_meditation_recently_launched_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMeditationRecentlyLaunchedHorizontalListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind can throw on its own, naming the header's missing headerTV before
      // horizontalRV is ever checked; it also requires the found header view to be a LinearLayout.
      ItemMainSexologyCategoryHeaderBinding binding_headerLayout = ItemMainSexologyCategoryHeaderBinding.bind(headerLayout);

      id = R.id.horizontalRV;
      RecyclerView horizontalRV = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRV == null) {
        break missingId;
      }

      return new ItemMainMeditationRecentlyLaunchedHorizontalListBinding((LinearLayout) rootView,
          binding_headerLayout, horizontalRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
