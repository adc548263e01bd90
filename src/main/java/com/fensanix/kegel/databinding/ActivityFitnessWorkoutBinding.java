/*
 * Gives typed access to the views of one layout. inflate turns the layout into views, and bind
 * looks up the required child by id. The private constructor only ever receives views that passed
 * that lookup. A layout without the container, or with a root of another type, makes bind throw
 * instead of returning.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

/**
 * Holds the views of activity_fitness_workout, whose container adds the workout fragment.
 */
public final class ActivityFitnessWorkoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fitnessWorkoutContainer;

  /**
   * Private, so every instance comes through bind, which has already found the container.
   */
  private ActivityFitnessWorkoutBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fitnessWorkoutContainer) {
    this.rootView = rootView;
    this.fitnessWorkoutContainer = fitnessWorkoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitnessWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitnessWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. With attachToParent true it is then added through addView; a null
    // parent in that case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_fitness_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitnessWorkoutBinding bind(@NonNull View rootView) {
    // The first view missing, in field order, ends the block and is named in the exception.
    int id;
    missingId: {
      id = R.id.fitnessWorkoutContainer;
      // Searches the root's descendants for the id; null means the layout has no such view.
      FragmentContainerView fitnessWorkoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (fitnessWorkoutContainer == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a FrameLayout.
      return new ActivityFitnessWorkoutBinding((FrameLayout) rootView, fitnessWorkoutContainer);
    }
    // getResourceName gives the full name of the id, of the form
    // package:id/fitnessWorkoutContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
