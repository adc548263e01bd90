/*
 * Binds the stretching workout layout and exposes its close, rotate and sound controls, PlayerView
 * and player controls, progress views, timer texts and tutorial button as typed final fields. Both
 * inflate overloads route through bind, which looks up eighteen required views in a fixed order
 * plus two optional guidelines. The first required view not found stops the lookup and is reported
 * by id in a NullPointerException. The guidelines may be null without failing.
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
import com.fensanix.kegel.stretching.workout.ui.view.PlayerControlsView;
import com.fensanix.kegel.stretching.workout.ui.view.StretchingExerciseProgressView;
import com.fensanix.kegel.stretching.workout.ui.view.StretchingTutorialButton;
import com.fensanix.kegel.stretching.workout.ui.view.StretchingWorkoutProgressView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentStretchingWorkoutBinding implements ViewBinding {
  /**
   * Layout root handed to bind; getRoot returns it so the caller can place the whole screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countdownTimerTV;

  @NonNull
  public final ShapeableImageView exercisePreviewImageView;

  @NonNull
  public final StretchingExerciseProgressView exerciseProgressView;

  @NonNull
  public final TextView exerciseTitleTV;

  @NonNull
  public final TextView nextExerciseNameTV;

  @NonNull
  public final PlayerControlsView playerControls;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final StretchingWorkoutProgressView progressView;

  /**
   * A ConstraintLayout Group references other views by id, so callers can show or hide that whole
   * set through this one field.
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
  public final StretchingTutorialButton skipTutorialButton;

  /**
   * This and the next guideline are the only nullable fields: bind tolerates their absence, so
   * callers must null-check both before use.
   */
  @Nullable
  public final Guideline stretchingWorkoutBottomGuideline;

  @Nullable
  public final Guideline stretchingWorkoutTopGuideline;

  @NonNull
  public final CheckBox toggleSoundCheckBox;

  @NonNull
  public final TextView tutorialStatusTV;

  @NonNull
  public final TextView workoutTimeProgressTV;

  @NonNull
  public final TextView workoutTotalDurationTV;

  /**
   * Private, so instances come only from bind, which has already checked every non-null argument.
   * The argument order must match the call in bind.
   */
  private FragmentStretchingWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView countdownTimerTV,
      @NonNull ShapeableImageView exercisePreviewImageView,
      @NonNull StretchingExerciseProgressView exerciseProgressView,
      @NonNull TextView exerciseTitleTV, @NonNull TextView nextExerciseNameTV,
      @NonNull PlayerControlsView playerControls, @NonNull PlayerView playerView,
      @NonNull StretchingWorkoutProgressView progressView, @NonNull Group readyAndRestGroup,
      @NonNull ImageView restBackground, @NonNull TextView restTimerTV,
      @NonNull ImageView rotateButton, @NonNull StretchingTutorialButton skipTutorialButton,
      @Nullable Guideline stretchingWorkoutBottomGuideline,
      @Nullable Guideline stretchingWorkoutTopGuideline, @NonNull CheckBox toggleSoundCheckBox,
      @NonNull TextView tutorialStatusTV, @NonNull TextView workoutTimeProgressTV,
      @NonNull TextView workoutTotalDurationTV) {
    // Each field is assigned once here and is final, so a binding always points at the views of
    // the layout it was built from.
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.countdownTimerTV = countdownTimerTV;
    this.exercisePreviewImageView = exercisePreviewImageView;
    this.exerciseProgressView = exerciseProgressView;
    this.exerciseTitleTV = exerciseTitleTV;
    this.nextExerciseNameTV = nextExerciseNameTV;
    this.playerControls = playerControls;
    this.playerView = playerView;
    this.progressView = progressView;
    this.readyAndRestGroup = readyAndRestGroup;
    this.restBackground = restBackground;
    this.restTimerTV = restTimerTV;
    this.rotateButton = rotateButton;
    this.skipTutorialButton = skipTutorialButton;
    this.stretchingWorkoutBottomGuideline = stretchingWorkoutBottomGuideline;
    this.stretchingWorkoutTopGuideline = stretchingWorkoutTopGuideline;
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
  public static FragmentStretchingWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflated root is not attached and gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStretchingWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only contributes layout parameters. When
    // attachToParent is true the view is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_stretching_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated view, so a layout that lacks a required id fails right
    // after inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentStretchingWorkoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every required lookup, so breaking out leaves it holding the id of
    // the first missing view. For example, if closeButton is present but countdownTimerTV is
    // absent, the message names countdownTimerTV.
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
      StretchingExerciseProgressView exerciseProgressView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseProgressView == null) {
        break missingId;
      }

      id = R.id.exerciseTitleTV;
      TextView exerciseTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitleTV == null) {
        break missingId;
      }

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
      // findChildViewById casts to the declared type without checking. A view with this id but a
      // different class therefore fails here with ClassCastException rather than breaking out.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressView;
      StretchingWorkoutProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.readyAndRestGroup;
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
      StretchingTutorialButton skipTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (skipTutorialButton == null) {
        break missingId;
      }

      // The guidelines are optional and may be absent from some layout variants.
      Guideline stretchingWorkoutBottomGuideline = ViewBindings.findChildViewById(rootView, R.id.stretchingWorkoutBottomGuideline);

      Guideline stretchingWorkoutTopGuideline = ViewBindings.findChildViewById(rootView, R.id.stretchingWorkoutTopGuideline);

      // The guideline lookups pass their ids directly and never assign id, so a guideline can
      // never be the view named in the exception. id is set again here before the next required
      // check.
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

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // even when every child was found.
      return new FragmentStretchingWorkoutBinding((ConstraintLayout) rootView, closeButton,
          countdownTimerTV, exercisePreviewImageView, exerciseProgressView, exerciseTitleTV,
          nextExerciseNameTV, playerControls, playerView, progressView, readyAndRestGroup,
          restBackground, restTimerTV, rotateButton, skipTutorialButton,
          stretchingWorkoutBottomGuideline, stretchingWorkoutTopGuideline, toggleSoundCheckBox,
          tutorialStatusTV, workoutTimeProgressTV, workoutTotalDurationTV);
    }
    // getResourceName returns the full package:type/name form, for example
    // "com.fensanix.kegel:id/closeButton", which is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block otherwise returns, so the message always names
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
