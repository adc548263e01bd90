/*
 * Binds the item_fitness_main_exercises layout, whose root is a LinearLayout holding one
 * RecyclerView, to typed fields. Both inflate overloads lead to bind, which looks the RecyclerView
 * up and throws if it is absent. Every instance therefore holds non-null views.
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

public final class ItemFitnessMainExercisesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fitnessMainHorizontalRV;

  private ItemFitnessMainExercisesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fitnessMainHorizontalRV) {
    this.rootView = rootView;
    this.fitnessMainHorizontalRV = fitnessMainHorizontalRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessMainExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessMainExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fitness_main_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessMainExercisesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found,
    // for the exception message.
    missingId: {
      id = R.id.fitnessMainHorizontalRV;
      RecyclerView fitnessMainHorizontalRV = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainHorizontalRV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemFitnessMainExercisesBinding((LinearLayout) rootView, fitnessMainHorizontalRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
