/*
 * Holds typed references to the item_workout_reminders layout, whose LinearLayout root contains
 * two text views and three children bound with ItemWorkoutRemindersClockBinding. For each of those
 * children bind finds the view by id and wraps it at once in its own clock binding, so callers
 * reach inner views as firstClockItem.workoutRemindersClockTime and the like. All lookups, inner
 * ones included, must succeed before the constructor runs, so every field, nested bindings
 * included, is non-null.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemWorkoutRemindersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; its getRoot returns the child found under the firstClockItem id.
   */
  @NonNull
  public final ItemWorkoutRemindersClockBinding firstClockItem;

  @NonNull
  public final ItemWorkoutRemindersClockBinding secondClockItem;

  @NonNull
  public final ItemWorkoutRemindersClockBinding thirdClockItem;

  @NonNull
  public final AppCompatTextView workoutRemindersDays;

  @NonNull
  public final AppCompatTextView workoutRemindersEditButton;

  private ItemWorkoutRemindersBinding(@NonNull LinearLayout rootView,
      @NonNull ItemWorkoutRemindersClockBinding firstClockItem,
      @NonNull ItemWorkoutRemindersClockBinding secondClockItem,
      @NonNull ItemWorkoutRemindersClockBinding thirdClockItem,
      @NonNull AppCompatTextView workoutRemindersDays,
      @NonNull AppCompatTextView workoutRemindersEditButton) {
    this.rootView = rootView;
    this.firstClockItem = firstClockItem;
    this.secondClockItem = secondClockItem;
    this.thirdClockItem = thirdClockItem;
    this.workoutRemindersDays = workoutRemindersDays;
    this.workoutRemindersEditButton = workoutRemindersEditButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so bind receives the LinearLayout root; a requested
    // attach is done by addView below.
    View root = inflater.inflate(R.layout.item_workout_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutRemindersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.firstClockItem;
      View firstClockItem = ViewBindings.findChildViewById(rootView, id);
      if (firstClockItem == null) {
        break missingId;
      }
      // Binds the child as a clock item right away; if it lacks one of its own views, the inner
      // bind throws naming that inner id, before secondClockItem and the text views here are
      // looked up.
      ItemWorkoutRemindersClockBinding binding_firstClockItem = ItemWorkoutRemindersClockBinding.bind(firstClockItem);

      id = R.id.secondClockItem;
      View secondClockItem = ViewBindings.findChildViewById(rootView, id);
      if (secondClockItem == null) {
        break missingId;
      }
      ItemWorkoutRemindersClockBinding binding_secondClockItem = ItemWorkoutRemindersClockBinding.bind(secondClockItem);

      id = R.id.thirdClockItem;
      View thirdClockItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdClockItem == null) {
        break missingId;
      }
      ItemWorkoutRemindersClockBinding binding_thirdClockItem = ItemWorkoutRemindersClockBinding.bind(thirdClockItem);

      id = R.id.workoutRemindersDays;
      AppCompatTextView workoutRemindersDays = ViewBindings.findChildViewById(rootView, id);
      if (workoutRemindersDays == null) {
        break missingId;
      }

      id = R.id.workoutRemindersEditButton;
      AppCompatTextView workoutRemindersEditButton = ViewBindings.findChildViewById(rootView, id);
      if (workoutRemindersEditButton == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemWorkoutRemindersBinding((LinearLayout) rootView, binding_firstClockItem,
          binding_secondClockItem, binding_thirdClockItem, workoutRemindersDays,
          workoutRemindersEditButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
