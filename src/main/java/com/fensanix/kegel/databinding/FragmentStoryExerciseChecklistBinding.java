/*
 * Binds the views of the fragment_story_exercise_checklist layout, whose root is a MotionLayout,
 * to nineteen typed final fields. Eighteen are found by ID inside bind, in a fixed order; the root
 * itself fills checklistStoryExerciseML. Both inflate overloads end in bind, which either hands
 * every view to the private constructor or throws, naming the first ID not found. The binding
 * holds only these references, so each use of inflate yields a fresh tree and fresh fields.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.CircleCardView;
import com.fensanix.kegel.views.PulseView;
import com.fensanix.kegel.views.StoryEventsViewGroup;
import com.fensanix.kegel.views.animation.StoryProgressView;
import com.fensanix.kegel.views.poorinternet.PoorInternetView;

public final class FragmentStoryExerciseChecklistBinding implements ViewBinding {
  /**
   * Root of the tree and the same object as checklistStoryExerciseML, since bind passes the root
   * for both.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View backgroundLoadingV;

  /**
   * A second plain View besides backgroundLoadingV; each has its own ID and its own check in bind.
   */
  @NonNull
  public final View backgroundV;

  @NonNull
  public final TextView checklistSkipStoryDebugView;

  /**
   * Taken by casting the root rather than by ID, so no missing-view check applies to it.
   */
  @NonNull
  public final MotionLayout checklistStoryExerciseML;

  @NonNull
  public final PlayerView checklistStoryExercisePlayerView;

  @NonNull
  public final StoryProgressView checklistStoryExerciseProgressView;

  @NonNull
  public final AppCompatTextView checklistStoryExerciseSubtitlesTv;

  @NonNull
  public final AppCompatImageView checklistStoryExerciseToggleSoundIV;

  @NonNull
  public final StoryEventsViewGroup checklistStoryExerciseViewGroup;

  @NonNull
  public final PulseView checklistTrainPV;

  @NonNull
  public final CircleCardView circleCV;

  @NonNull
  public final AppCompatImageView closeExerciseIV;

  @NonNull
  public final AppCompatImageView closeTrainingExerciseIV;

  /**
   * A Guideline is a ConstraintLayout helper, yet it is looked up like any view, and a layout
   * without it makes bind throw.
   */
  @NonNull
  public final Guideline exerciseGuideline;

  /**
   * Distinct from checklistStoryExerciseToggleSoundIV: the two have different IDs, so they are two
   * separate views and both must exist.
   */
  @NonNull
  public final AppCompatImageView exerciseToggleSoundIV;

  @NonNull
  public final TextView learnExerciseDescription;

  @NonNull
  public final TextView learnExerciseTitle;

  @NonNull
  public final TextView skipExerciseTV;

  @NonNull
  public final PoorInternetView storyExerciseNoInternetPoorView;

  /**
   * Private, so bind is the only caller, and it passes only null-checked views. Arguments are
   * positional and many share a type: four AppCompatImageView, four TextView and two View.
   * Reordering two of the same type would compile but leave fields pointing at the wrong views, so
   * the order here must match bind's call.
   */
  private FragmentStoryExerciseChecklistBinding(@NonNull MotionLayout rootView,
      @NonNull View backgroundLoadingV, @NonNull View backgroundV,
      @NonNull TextView checklistSkipStoryDebugView,
      @NonNull MotionLayout checklistStoryExerciseML,
      @NonNull PlayerView checklistStoryExercisePlayerView,
      @NonNull StoryProgressView checklistStoryExerciseProgressView,
      @NonNull AppCompatTextView checklistStoryExerciseSubtitlesTv,
      @NonNull AppCompatImageView checklistStoryExerciseToggleSoundIV,
      @NonNull StoryEventsViewGroup checklistStoryExerciseViewGroup,
      @NonNull PulseView checklistTrainPV, @NonNull CircleCardView circleCV,
      @NonNull AppCompatImageView closeExerciseIV,
      @NonNull AppCompatImageView closeTrainingExerciseIV, @NonNull Guideline exerciseGuideline,
      @NonNull AppCompatImageView exerciseToggleSoundIV,
      @NonNull TextView learnExerciseDescription, @NonNull TextView learnExerciseTitle,
      @NonNull TextView skipExerciseTV,
      @NonNull PoorInternetView storyExerciseNoInternetPoorView) {
    this.rootView = rootView;
    this.backgroundLoadingV = backgroundLoadingV;
    this.backgroundV = backgroundV;
    this.checklistSkipStoryDebugView = checklistSkipStoryDebugView;
    this.checklistStoryExerciseML = checklistStoryExerciseML;
    this.checklistStoryExercisePlayerView = checklistStoryExercisePlayerView;
    this.checklistStoryExerciseProgressView = checklistStoryExerciseProgressView;
    this.checklistStoryExerciseSubtitlesTv = checklistStoryExerciseSubtitlesTv;
    this.checklistStoryExerciseToggleSoundIV = checklistStoryExerciseToggleSoundIV;
    this.checklistStoryExerciseViewGroup = checklistStoryExerciseViewGroup;
    this.checklistTrainPV = checklistTrainPV;
    this.circleCV = circleCV;
    this.closeExerciseIV = closeExerciseIV;
    this.closeTrainingExerciseIV = closeTrainingExerciseIV;
    this.exerciseGuideline = exerciseGuideline;
    this.exerciseToggleSoundIV = exerciseToggleSoundIV;
    this.learnExerciseDescription = learnExerciseDescription;
    this.learnExerciseTitle = learnExerciseTitle;
    this.skipExerciseTV = skipExerciseTV;
    this.storyExerciseNoInternetPoorView = storyExerciseNoInternetPoorView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout parameters and is not attached.
   */
  @NonNull
  public static FragmentStoryExerciseChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryExerciseChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters while inflating; attaching is left to the check
    // below so both cases share one path into bind.
    View root = inflater.inflate(R.layout.fragment_story_exercise_checklist, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a MotionLayout, or the cast below throws a ClassCastException. With many
   * required views, only the first missing one is reported, so fixing a layout may take several
   * runs.
   */
  @NonNull
  public static FragmentStoryExerciseChecklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the failed ID at any break. Example: if
      // backgroundLoadingV and backgroundV exist but checklistSkipStoryDebugView does not, the
      // third check breaks with id set to R.id.checklistSkipStoryDebugView, the root cast never
      // runs, and the remaining fifteen IDs are not searched.
      id = R.id.backgroundLoadingV;
      View backgroundLoadingV = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoadingV == null) {
        break missingId;
      }

      id = R.id.backgroundV;
      // Yields null when no descendant of the root has this ID, which sends control to the throw
      // below.
      View backgroundV = ViewBindings.findChildViewById(rootView, id);
      if (backgroundV == null) {
        break missingId;
      }

      id = R.id.checklistSkipStoryDebugView;
      TextView checklistSkipStoryDebugView = ViewBindings.findChildViewById(rootView, id);
      if (checklistSkipStoryDebugView == null) {
        break missingId;
      }

      // Sits after the first three lookups, so a missing one of those is reported before a wrong
      // root type fails here.
      MotionLayout checklistStoryExerciseML = (MotionLayout) rootView;

      id = R.id.checklistStoryExercisePlayerView;
      PlayerView checklistStoryExercisePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (checklistStoryExercisePlayerView == null) {
        break missingId;
      }

      id = R.id.checklistStoryExerciseProgressView;
      StoryProgressView checklistStoryExerciseProgressView = ViewBindings.findChildViewById(rootView, id);
      if (checklistStoryExerciseProgressView == null) {
        break missingId;
      }

      id = R.id.checklistStoryExerciseSubtitlesTv;
      AppCompatTextView checklistStoryExerciseSubtitlesTv = ViewBindings.findChildViewById(rootView, id);
      if (checklistStoryExerciseSubtitlesTv == null) {
        break missingId;
      }

      id = R.id.checklistStoryExerciseToggleSoundIV;
      AppCompatImageView checklistStoryExerciseToggleSoundIV = ViewBindings.findChildViewById(rootView, id);
      if (checklistStoryExerciseToggleSoundIV == null) {
        break missingId;
      }

      id = R.id.checklistStoryExerciseViewGroup;
      StoryEventsViewGroup checklistStoryExerciseViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (checklistStoryExerciseViewGroup == null) {
        break missingId;
      }

      id = R.id.checklistTrainPV;
      PulseView checklistTrainPV = ViewBindings.findChildViewById(rootView, id);
      if (checklistTrainPV == null) {
        break missingId;
      }

      id = R.id.circleCV;
      CircleCardView circleCV = ViewBindings.findChildViewById(rootView, id);
      if (circleCV == null) {
        break missingId;
      }

      id = R.id.closeExerciseIV;
      AppCompatImageView closeExerciseIV = ViewBindings.findChildViewById(rootView, id);
      if (closeExerciseIV == null) {
        break missingId;
      }

      id = R.id.closeTrainingExerciseIV;
      AppCompatImageView closeTrainingExerciseIV = ViewBindings.findChildViewById(rootView, id);
      if (closeTrainingExerciseIV == null) {
        break missingId;
      }

      // Guidelines are not drawn, but this still needs a descendant with the ID for bind to
      // succeed.
      id = R.id.exerciseGuideline;
      Guideline exerciseGuideline = ViewBindings.findChildViewById(rootView, id);
      if (exerciseGuideline == null) {
        break missingId;
      }

      id = R.id.exerciseToggleSoundIV;
      AppCompatImageView exerciseToggleSoundIV = ViewBindings.findChildViewById(rootView, id);
      if (exerciseToggleSoundIV == null) {
        break missingId;
      }

      id = R.id.learnExerciseDescription;
      TextView learnExerciseDescription = ViewBindings.findChildViewById(rootView, id);
      if (learnExerciseDescription == null) {
        break missingId;
      }

      id = R.id.learnExerciseTitle;
      TextView learnExerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (learnExerciseTitle == null) {
        break missingId;
      }

      id = R.id.skipExerciseTV;
      TextView skipExerciseTV = ViewBindings.findChildViewById(rootView, id);
      if (skipExerciseTV == null) {
        break missingId;
      }

      id = R.id.storyExerciseNoInternetPoorView;
      PoorInternetView storyExerciseNoInternetPoorView = ViewBindings.findChildViewById(rootView, id);
      if (storyExerciseNoInternetPoorView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed, so every public field of the result is
      // non-null.
      return new FragmentStoryExerciseChecklistBinding((MotionLayout) rootView, backgroundLoadingV,
          backgroundV, checklistSkipStoryDebugView, checklistStoryExerciseML,
          checklistStoryExercisePlayerView, checklistStoryExerciseProgressView,
          checklistStoryExerciseSubtitlesTv, checklistStoryExerciseToggleSoundIV,
          checklistStoryExerciseViewGroup, checklistTrainPV, circleCV, closeExerciseIV,
          closeTrainingExerciseIV, exerciseGuideline, exerciseToggleSoundIV, learnExerciseDescription,
          learnExerciseTitle, skipExerciseTV, storyExerciseNoInternetPoorView);
    }
    // Maps the ID to its resource name, of the form package:id/entry, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
