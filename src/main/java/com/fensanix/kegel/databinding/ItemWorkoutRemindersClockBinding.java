/*
 * Holds typed references to the three text views of the item_workout_reminders_clock layout under
 * a ConstraintLayout root. Besides its own inflate overloads, ItemWorkoutRemindersBinding calls
 * bind on each of its three clock children, so one class serves all three and each instance points
 * at the views of one child only.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemWorkoutRemindersClockBinding implements ViewBinding {
  /**
   * The bound view; for a nested clock item this is the child found by
   * ItemWorkoutRemindersBinding, not the outer root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView workoutRemindersClockAmPm;

  @NonNull
  public final TextView workoutRemindersClockDescription;

  @NonNull
  public final TextView workoutRemindersClockTime;

  private ItemWorkoutRemindersClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView workoutRemindersClockAmPm,
      @NonNull TextView workoutRemindersClockDescription,
      @NonNull TextView workoutRemindersClockTime) {
    this.rootView = rootView;
    this.workoutRemindersClockAmPm = workoutRemindersClockAmPm;
    this.workoutRemindersClockDescription = workoutRemindersClockDescription;
    this.workoutRemindersClockTime = workoutRemindersClockTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutRemindersClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutRemindersClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so bind gets this layout's root; a requested attach happens
    // via addView after.
    View root = inflater.inflate(R.layout.item_workout_reminders_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutRemindersClockBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Order is AmPm, description, time, so a child missing both description and time is reported
    // as missing the description; when called from ItemWorkoutRemindersBinding the exception
    // surfaces from that outer bind.
    missingId: {
      id = R.id.workoutRemindersClockAmPm;
      AppCompatTextView workoutRemindersClockAmPm = ViewBindings.findChildViewById(rootView, id);
      if (workoutRemindersClockAmPm == null) {
        break missingId;
      }

      id = R.id.workoutRemindersClockDescription;
      TextView workoutRemindersClockDescription = ViewBindings.findChildViewById(rootView, id);
      if (workoutRemindersClockDescription == null) {
        break missingId;
      }

      id = R.id.workoutRemindersClockTime;
      TextView workoutRemindersClockTime = ViewBindings.findChildViewById(rootView, id);
      if (workoutRemindersClockTime == null) {
        break missingId;
      }

      // The cast comes after all three lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemWorkoutRemindersClockBinding((ConstraintLayout) rootView,
          workoutRemindersClockAmPm, workoutRemindersClockDescription, workoutRemindersClockTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
