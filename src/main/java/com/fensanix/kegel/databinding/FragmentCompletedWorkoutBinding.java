/*
 * Wraps the completed-workout fragment layout in an object whose fields give typed access to its
 * views. Both inflate overloads lead to bind, which looks up each required child in a fixed order.
 * It either builds the binding or throws on the first child that is absent. The root is kept
 * private and returned by getRoot, and the four child fields are set once in the private
 * constructor.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ImageRingView;
import com.google.android.material.button.MaterialButton;

public final class FragmentCompletedWorkoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the layout's top view to NestedScrollView, so a layout with
   * any other top view fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView completedWorkoutDescriptionTV;

  @NonNull
  public final ImageRingView completedWorkoutIRV;

  @NonNull
  public final MaterialButton completedWorkoutOkButton;

  @NonNull
  public final AppCompatTextView completedWorkoutTitleTV;

  private FragmentCompletedWorkoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView completedWorkoutDescriptionTV,
      @NonNull ImageRingView completedWorkoutIRV, @NonNull MaterialButton completedWorkoutOkButton,
      @NonNull AppCompatTextView completedWorkoutTitleTV) {
    this.rootView = rootView;
    this.completedWorkoutDescriptionTV = completedWorkoutDescriptionTV;
    this.completedWorkoutIRV = completedWorkoutIRV;
    this.completedWorkoutOkButton = completedWorkoutOkButton;
    this.completedWorkoutTitleTV = completedWorkoutTitleTV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving attachment to the check below. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_completed_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedWorkoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. If the description and ring views are found but the button is
      // not, id still holds R.id.completedWorkoutOkButton when the block is left.
      id = R.id.completedWorkoutDescriptionTV;
      AppCompatTextView completedWorkoutDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (completedWorkoutDescriptionTV == null) {
        break missingId;
      }

      id = R.id.completedWorkoutIRV;
      ImageRingView completedWorkoutIRV = ViewBindings.findChildViewById(rootView, id);
      if (completedWorkoutIRV == null) {
        break missingId;
      }

      id = R.id.completedWorkoutOkButton;
      MaterialButton completedWorkoutOkButton = ViewBindings.findChildViewById(rootView, id);
      if (completedWorkoutOkButton == null) {
        break missingId;
      }

      id = R.id.completedWorkoutTitleTV;
      AppCompatTextView completedWorkoutTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (completedWorkoutTitleTV == null) {
        break missingId;
      }

      return new FragmentCompletedWorkoutBinding((NestedScrollView) rootView,
          completedWorkoutDescriptionTV, completedWorkoutIRV, completedWorkoutOkButton,
          completedWorkoutTitleTV);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
