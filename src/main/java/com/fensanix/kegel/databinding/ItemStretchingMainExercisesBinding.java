/*
 * Wraps the main exercises item layout, whose LinearLayout root holds one required RecyclerView.
 * inflate builds the view tree and passes its root to bind, which throws a NullPointerException
 * naming the resource when that RecyclerView is absent.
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

public final class ItemStretchingMainExercisesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalCategoryRV;

  private ItemStretchingMainExercisesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horizontalCategoryRV) {
    this.rootView = rootView;
    this.horizontalCategoryRV = horizontalCategoryRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStretchingMainExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStretchingMainExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned. An attachToParent of true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_stretching_main_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStretchingMainExercisesBinding bind(@NonNull View rootView) {
    // Only one view is required, so one null check decides between throwing and building the
    // binding.
    int id = R.id.horizontalCategoryRV;
    RecyclerView horizontalCategoryRV = ViewBindings.findChildViewById(rootView, id);
    if (horizontalCategoryRV == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemStretchingMainExercisesBinding((LinearLayout) rootView, horizontalCategoryRV);
  }
}
