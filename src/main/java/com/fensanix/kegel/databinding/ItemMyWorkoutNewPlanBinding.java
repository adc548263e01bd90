/*
 * Binds the item_my_workout_new_plan layout, collecting an image view and three text views under
 * its ConstraintLayout root. inflate creates the tree and delegates to bind, which finds each
 * required child by id and throws a NullPointerException naming the first one missing. The root
 * doubles as the rootAchievedGoalView field, so both it and getRoot return the same view.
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

public final class ItemMyWorkoutNewPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView currentExerciseIV;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootAchievedGoalView;

  @NonNull
  public final AppCompatTextView startingTimeTV;

  @NonNull
  public final AppCompatTextView statusTV;

  @NonNull
  public final AppCompatTextView titleTV;

  private ItemMyWorkoutNewPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView currentExerciseIV,
      @NonNull ConstraintLayout rootAchievedGoalView, @NonNull AppCompatTextView startingTimeTV,
      @NonNull AppCompatTextView statusTV, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.currentExerciseIV = currentExerciseIV;
    this.rootAchievedGoalView = rootAchievedGoalView;
    this.startingTimeTV = startingTimeTV;
    this.statusTV = statusTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorkoutNewPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static ItemMyWorkoutNewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_workout_new_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorkoutNewPlanBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; the error path reads it to build its message.
    int id;
    missingId: {
      id = R.id.currentExerciseIV;
      AppCompatImageView currentExerciseIV = ViewBindings.findChildViewById(rootView, id);
      if (currentExerciseIV == null) {
        break missingId;
      }

      // Cast from the root instead of a lookup, so id stays at the previous value and this step
      // can only fail through ClassCastException.
      ConstraintLayout rootAchievedGoalView = (ConstraintLayout) rootView;

      id = R.id.startingTimeTV;
      AppCompatTextView startingTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (startingTimeTV == null) {
        break missingId;
      }

      id = R.id.statusTV;
      AppCompatTextView statusTV = ViewBindings.findChildViewById(rootView, id);
      if (statusTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new ItemMyWorkoutNewPlanBinding((ConstraintLayout) rootView, currentExerciseIV,
          rootAchievedGoalView, startingTimeTV, statusTV, titleTV);
    }
    // For example, if startingTimeTV and titleTV were both absent, the block breaks at
    // startingTimeTV and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
