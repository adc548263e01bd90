/*
 * Holds typed references to the item_workout_reminders_add_button layout: an image view, a text
 * view and the ConstraintLayout root, which is also exposed as workoutRemindersAddScheduleButton.
 * Both inflate overloads hand the inflated view to bind, which finds the icon and title by id and
 * fails with a NullPointerException naming the first one absent.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemWorkoutRemindersAddButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Not a child: bind casts the root view into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout workoutRemindersAddScheduleButton;

  private ItemWorkoutRemindersAddButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout workoutRemindersAddScheduleButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.workoutRemindersAddScheduleButton = workoutRemindersAddScheduleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutRemindersAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutRemindersAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root; attaching to parent is done by
    // addView just after.
    View root = inflater.inflate(R.layout.item_workout_reminders_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutRemindersAddButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checks icon before title, so with both absent the message names icon only.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      ConstraintLayout workoutRemindersAddScheduleButton = (ConstraintLayout) rootView;

      return new ItemWorkoutRemindersAddButtonBinding((ConstraintLayout) rootView, icon, title,
          workoutRemindersAddScheduleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
