/*
 * Binds the item_my_workout_current_goal layout: an image, three text views and a progress
 * indicator under a ConstraintLayout root. inflate creates the view tree and passes it to bind,
 * which looks up each child by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. The root is cast rather than looked up, and it backs both
 * getRoot and the rootItemMyWorkoutCurrentGoal field.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemMyWorkoutCurrentGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView goalExerciseIV;

  @NonNull
  public final AppCompatTextView newExerciseTV;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final ConstraintLayout rootItemMyWorkoutCurrentGoal;

  @NonNull
  public final AppCompatTextView statusTV;

  @NonNull
  public final AppCompatTextView titleTV;

  private ItemMyWorkoutCurrentGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView goalExerciseIV, @NonNull AppCompatTextView newExerciseTV,
      @NonNull LinearProgressIndicator progressBar,
      @NonNull ConstraintLayout rootItemMyWorkoutCurrentGoal,
      @NonNull AppCompatTextView statusTV, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.goalExerciseIV = goalExerciseIV;
    this.newExerciseTV = newExerciseTV;
    this.progressBar = progressBar;
    this.rootItemMyWorkoutCurrentGoal = rootItemMyWorkoutCurrentGoal;
    this.statusTV = statusTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorkoutCurrentGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only lends layout parameters to the inflated root; it is attached
   * afterwards only if attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemMyWorkoutCurrentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_workout_current_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorkoutCurrentGoalBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.goalExerciseIV;
      AppCompatImageView goalExerciseIV = ViewBindings.findChildViewById(rootView, id);
      if (goalExerciseIV == null) {
        break missingId;
      }

      id = R.id.newExerciseTV;
      AppCompatTextView newExerciseTV = ViewBindings.findChildViewById(rootView, id);
      if (newExerciseTV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The view for this field is the root itself, so it is cast rather than searched for, and id
      // keeps its previous value.
      ConstraintLayout rootItemMyWorkoutCurrentGoal = (ConstraintLayout) rootView;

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

      // Passes the same root twice, once as rootView and once as rootItemMyWorkoutCurrentGoal; a
      // non-ConstraintLayout root would already have failed the earlier cast.
      return new ItemMyWorkoutCurrentGoalBinding((ConstraintLayout) rootView, goalExerciseIV,
          newExerciseTV, progressBar, rootItemMyWorkoutCurrentGoal, statusTV, titleTV);
    }
    // Only reached by a break, so id names the lookup that returned null, e.g. statusTV if the
    // first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
