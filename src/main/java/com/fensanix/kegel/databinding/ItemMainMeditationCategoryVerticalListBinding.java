/*
 * Binds the item_main_meditation_category_vertical_list layout, a LinearLayout root containing a
 * header and a RecyclerView. The header is not kept as a raw view. bind wraps it in its own
 * ItemMainMeditationHeaderBinding, so this binding nests another. A missing header or RecyclerView
 * makes bind throw with the missing ID's resource name.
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

public final class ItemMainMeditationCategoryVerticalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a view. The header view itself is reached through this binding's
   * getRoot.
   */
  @NonNull
  public final ItemMainMeditationHeaderBinding headerLayout;

  @NonNull
  public final RecyclerView horizontalRV;

  private ItemMainMeditationCategoryVerticalListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMainMeditationHeaderBinding headerLayout, @NonNull RecyclerView horizontalRV) {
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
  public static ItemMainMeditationCategoryVerticalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMeditationCategoryVerticalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done unattached, and addView attaches afterwards. That call needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_meditation_category_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMeditationCategoryVerticalListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.headerLayout;
      // Found as a plain View because it is handed straight to the header binding's bind below.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is bound before horizontalRV is searched. Any exception thrown by the nested
      // bind leaves this method directly instead of passing through the missingId path, and the
      // RecyclerView lookup is skipped.
      ItemMainMeditationHeaderBinding binding_headerLayout = ItemMainMeditationHeaderBinding.bind(headerLayout);

      id = R.id.horizontalRV;
      RecyclerView horizontalRV = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRV == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ItemMainMeditationCategoryVerticalListBinding((LinearLayout) rootView,
          binding_headerLayout, horizontalRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
