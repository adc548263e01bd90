/*
 * Binds the workout player screen: a ConstraintLayout root with a media3 PlayerView, custom
 * progress and control views, timers and labels, buttons, a sound CheckBox, a Group and two
 * Guidelines. inflate builds the tree from R.layout.fragment_fitness_workout and passes it to
 * bind. bind walks the required views in a fixed order and throws with the resource name of the
 * first one that is missing. The two guidelines are the only fields that may be null, so callers
 * must check them before use; every other field is non-null once bind returns.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.feature.fitness.workout.ui.view.FitnessExerciseProgressView;
import com.fensanix.kegel.feature.fitness.workout.ui.view.FitnessTutorialButton;
import com.fensanix.kegel.feature.fitness.workout.ui.view.FitnessWorkoutProgressView;
import com.fensanix.kegel.feature.fitness.workout.ui.view.PlayerControlsView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentFitnessWorkoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countdownTimerTV;

  @NonNull
  public final ShapeableImageView exercisePreviewImageView;

  @NonNull
  public final FitnessExerciseProgressView exerciseProgressView;

  @NonNull
  public final TextView exerciseTitleTV;

  /**
   * Null whenever the inflated layout has no view with this ID, because bind stores whatever its
   * lookup returns without checking it.
   */
  @Nullable
  public final Guideline fitnessWorkoutBottomGuideline;

  /**
   * Follows the same rule as the bottom guideline: it may be null, and bind never fails because of
   * it.
   */
  @Nullable
  public final Guideline fitnessWorkoutTopGuideline;

  @NonNull
  public final TextView nextExerciseNameTV;

  @NonNull
  public final PlayerControlsView playerControls;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FitnessWorkoutProgressView progressView;

  /**
   * A ConstraintLayout Group draws nothing itself; it changes the visibility of the views it
   * references, together.
   */
  @NonNull
  public final Group readyAndRestGroup;

  @NonNull
  public final ImageView restBackground;

  @NonNull
  public final TextView restTimerTV;

  @NonNull
  public final ImageView rotateButton;

  @NonNull
  public final FitnessTutorialButton skipTutorialButton;

  @NonNull
  public final CheckBox toggleSoundCheckBox;

  @NonNull
  public final TextView tutorialStatusTV;

  @NonNull
  public final TextView workoutTimeProgressTV;

  @NonNull
  public final TextView workoutTotalDurationTV;

  /**
   * The parameters come in the same order as bind's lookups, and bind passes them positionally, so
   * adding or moving a view means changing both lists in step.
   */
  private FragmentFitnessWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView countdownTimerTV,
      @NonNull ShapeableImageView exercisePreviewImageView,
      @NonNull FitnessExerciseProgressView exerciseProgressView,
      @NonNull TextView exerciseTitleTV, @Nullable Guideline fitnessWorkoutBottomGuideline,
      @Nullable Guideline fitnessWorkoutTopGuideline, @NonNull TextView nextExerciseNameTV,
      @NonNull PlayerControlsView playerControls, @NonNull PlayerView playerView,
      @NonNull FitnessWorkoutProgressView progressView, @NonNull Group readyAndRestGroup,
      @NonNull ImageView restBackground, @NonNull TextView restTimerTV,
      @NonNull ImageView rotateButton, @NonNull FitnessTutorialButton skipTutorialButton,
      @NonNull CheckBox toggleSoundCheckBox, @NonNull TextView tutorialStatusTV,
      @NonNull TextView workoutTimeProgressTV, @NonNull TextView workoutTotalDurationTV) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.countdownTimerTV = countdownTimerTV;
    this.exercisePreviewImageView = exercisePreviewImageView;
    this.exerciseProgressView = exerciseProgressView;
    this.exerciseTitleTV = exerciseTitleTV;
    this.fitnessWorkoutBottomGuideline = fitnessWorkoutBottomGuideline;
    this.fitnessWorkoutTopGuideline = fitnessWorkoutTopGuideline;
    this.nextExerciseNameTV = nextExerciseNameTV;
    this.playerControls = playerControls;
    this.playerView = playerView;
    this.progressView = progressView;
    this.readyAndRestGroup = readyAndRestGroup;
    this.restBackground = restBackground;
    this.restTimerTV = restTimerTV;
    this.rotateButton = rotateButton;
    this.skipTutorialButton = skipTutorialButton;
    this.toggleSoundCheckBox = toggleSoundCheckBox;
    this.tutorialStatusTV = tutorialStatusTV;
    this.workoutTimeProgressTV = workoutTimeProgressTV;
    this.workoutTotalDurationTV = workoutTotalDurationTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_fitness_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessWorkoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Eighteen required views are checked here. Each step writes id before its lookup, so a break
    // always leaves id on the view that was missing, and every later view stays unchecked.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countdownTimerTV;
      TextView countdownTimerTV = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerTV == null) {
        break missingId;
      }

      id = R.id.exercisePreviewImageView;
      ShapeableImageView exercisePreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (exercisePreviewImageView == null) {
        break missingId;
      }

      id = R.id.exerciseProgressView;
      FitnessExerciseProgressView exerciseProgressView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseProgressView == null) {
        break missingId;
      }

      id = R.id.exerciseTitleTV;
      TextView exerciseTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitleTV == null) {
        break missingId;
      }

      // The guidelines are optional in some layout variants.
      Guideline fitnessWorkoutBottomGuideline = ViewBindings.findChildViewById(rootView,
          R.id.fitnessWorkoutBottomGuideline);

      // Like the bottom guideline, this lookup writes nothing to id and never breaks, so id still
      // holds R.id.exerciseTitleTV until the next required step overwrites it.
      Guideline fitnessWorkoutTopGuideline = ViewBindings.findChildViewById(rootView,
          R.id.fitnessWorkoutTopGuideline);

      // For example, if both guidelines and nextExerciseNameTV are absent, the guidelines pass
      // through as null without complaint and the exception names nextExerciseNameTV.
      id = R.id.nextExerciseNameTV;
      TextView nextExerciseNameTV = ViewBindings.findChildViewById(rootView, id);
      if (nextExerciseNameTV == null) {
        break missingId;
      }

      id = R.id.playerControls;
      PlayerControlsView playerControls = ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressView;
      FitnessWorkoutProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.readyAndRestGroup;
      // The Group is required like any other view, even though it is a layout helper and not a
      // drawn view.
      Group readyAndRestGroup = ViewBindings.findChildViewById(rootView, id);
      if (readyAndRestGroup == null) {
        break missingId;
      }

      id = R.id.restBackground;
      ImageView restBackground = ViewBindings.findChildViewById(rootView, id);
      if (restBackground == null) {
        break missingId;
      }

      id = R.id.restTimerTV;
      TextView restTimerTV = ViewBindings.findChildViewById(rootView, id);
      if (restTimerTV == null) {
        break missingId;
      }

      id = R.id.rotateButton;
      ImageView rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.skipTutorialButton;
      FitnessTutorialButton skipTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (skipTutorialButton == null) {
        break missingId;
      }

      id = R.id.toggleSoundCheckBox;
      CheckBox toggleSoundCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (toggleSoundCheckBox == null) {
        break missingId;
      }

      id = R.id.tutorialStatusTV;
      TextView tutorialStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStatusTV == null) {
        break missingId;
      }

      id = R.id.workoutTimeProgressTV;
      TextView workoutTimeProgressTV = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeProgressTV == null) {
        break missingId;
      }

      id = R.id.workoutTotalDurationTV;
      TextView workoutTotalDurationTV = ViewBindings.findChildViewById(rootView, id);
      if (workoutTotalDurationTV == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any guideline that was not found is passed
      // on as null into its Nullable field.
      return new FragmentFitnessWorkoutBinding((ConstraintLayout) rootView, closeButton,
          countdownTimerTV, exercisePreviewImageView, exerciseProgressView, exerciseTitleTV,
          fitnessWorkoutBottomGuideline, fitnessWorkoutTopGuideline, nextExerciseNameTV,
          playerControls, playerView, progressView, readyAndRestGroup, restBackground, restTimerTV,
          rotateButton, skipTutorialButton, toggleSoundCheckBox, tutorialStatusTV,
          workoutTimeProgressTV, workoutTotalDurationTV);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message, for
    // example "Missing required view with ID: com.fensanix.kegel:id/closeButton".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though the fault lies in the layout, so a layout that
    // drops a required ID fails when bind runs rather than at first use of that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
