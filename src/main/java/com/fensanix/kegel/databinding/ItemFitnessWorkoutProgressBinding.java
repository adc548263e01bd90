/*
 * Wraps the item_fitness_workout_progress layout, whose root is itself a LinearProgressIndicator,
 * so the binding has no child fields and getRoot returns that indicator directly.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensanix.kegel.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemFitnessWorkoutProgressBinding implements ViewBinding {
  @NonNull
  private final LinearProgressIndicator rootView;

  private ItemFitnessWorkoutProgressBinding(@NonNull LinearProgressIndicator rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearProgressIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessWorkoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessWorkoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the indicator itself and not parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_fitness_workout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessWorkoutProgressBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView before the cast, and casting null succeeds in Java, so
    // without this check a null argument would produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearProgressIndicator.
    return new ItemFitnessWorkoutProgressBinding((LinearProgressIndicator) rootView);
  }
}
