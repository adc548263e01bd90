/*
 * Binds the views of the fragment_exercise_checklist layout to typed public fields, so callers can
 * reach them without repeated lookups. Callers either use an inflate overload, which inflates the
 * layout and hands the new root to bind, or pass an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when every
 * lookup succeeds. The first absent id aborts with a NullPointerException that names it. After
 * construction every field is final and keeps the same view objects for the binding's lifetime.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.CircleCardView;
import com.fensanix.kegel.views.PulseView;
import com.fensanix.kegel.views.StoryEventsViewGroup;
import com.fensanix.kegel.views.animation.StoryProgressView;
import com.google.android.material.button.MaterialButton;

public final class FragmentExerciseChecklistBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy and the value getRoot returns. The same object is also exposed
   * as checklistStoryExerciseML.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StoryProgressView checklistExerciseProgressView;

  @NonNull
  public final StoryEventsViewGroup checklistExerciseViewGroup;

  @NonNull
  public final TextView checklistSkipStoryDebugView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout checklistStoryExerciseML;

  @NonNull
  public final ImageView closeExerciseIV;

  @NonNull
  public final CircleCardView exerciseCircleCV;

  @NonNull
  public final TextView exerciseDescription;

  @NonNull
  public final MaterialButton exerciseExplainBtn;

  /**
   * A ConstraintLayout guideline is still a view in the hierarchy, so bind requires it like any
   * other child.
   */
  @NonNull
  public final Guideline exerciseGuideline;

  @NonNull
  public final PlayerView exercisePlayerView;

  @NonNull
  public final MaterialButton exerciseStartBtn;

  @NonNull
  public final AppCompatTextView exerciseSubtitlesTv;

  @NonNull
  public final TextView exerciseTitle;

  @NonNull
  public final ImageView exerciseToggleSoundIV;

  @NonNull
  public final PulseView exerciseTrainPV;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * is non-null before it is stored.
   */
  private FragmentExerciseChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoryProgressView checklistExerciseProgressView,
      @NonNull StoryEventsViewGroup checklistExerciseViewGroup,
      @NonNull TextView checklistSkipStoryDebugView,
      @NonNull ConstraintLayout checklistStoryExerciseML, @NonNull ImageView closeExerciseIV,
      @NonNull CircleCardView exerciseCircleCV, @NonNull TextView exerciseDescription,
      @NonNull MaterialButton exerciseExplainBtn, @NonNull Guideline exerciseGuideline,
      @NonNull PlayerView exercisePlayerView, @NonNull MaterialButton exerciseStartBtn,
      @NonNull AppCompatTextView exerciseSubtitlesTv, @NonNull TextView exerciseTitle,
      @NonNull ImageView exerciseToggleSoundIV, @NonNull PulseView exerciseTrainPV) {
    this.rootView = rootView;
    this.checklistExerciseProgressView = checklistExerciseProgressView;
    this.checklistExerciseViewGroup = checklistExerciseViewGroup;
    this.checklistSkipStoryDebugView = checklistSkipStoryDebugView;
    this.checklistStoryExerciseML = checklistStoryExerciseML;
    this.closeExerciseIV = closeExerciseIV;
    this.exerciseCircleCV = exerciseCircleCV;
    this.exerciseDescription = exerciseDescription;
    this.exerciseExplainBtn = exerciseExplainBtn;
    this.exerciseGuideline = exerciseGuideline;
    this.exercisePlayerView = exercisePlayerView;
    this.exerciseStartBtn = exerciseStartBtn;
    this.exerciseSubtitlesTv = exerciseSubtitlesTv;
    this.exerciseTitle = exerciseTitle;
    this.exerciseToggleSoundIV = exerciseToggleSoundIV;
    this.exerciseTrainPV = exerciseTrainPV;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout. This holds because bind casts the
   * root to that type before constructing the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentExerciseChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params are generated from it, and
   * always with attach false, so the inflater returns the layout root rather than the parent.
   * Attaching happens afterwards through addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentExerciseChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exercise_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind. A layout lacking a required id therefore throws here, after
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose children carry every id checked below. A
   * missing id throws NullPointerException, and a root of another class throws ClassCastException
   * at the casts.
   */
  @NonNull
  public static FragmentExerciseChecklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed; reaching the return means every lookup succeeded. For example,
    // if only exerciseDescription is absent, the checks pass through exerciseCircleCV, id becomes
    // R.id.exerciseDescription, and the null check breaks out so the message names that resource.
    missingId: {
      id = R.id.checklistExerciseProgressView;
      // The generic helper returns whatever type the variable declares. A view with the right id
      // but the wrong class therefore fails with ClassCastException at this assignment, not with
      // the missing-id exception.
      StoryProgressView checklistExerciseProgressView = ViewBindings.findChildViewById(rootView, id);
      if (checklistExerciseProgressView == null) {
        break missingId;
      }

      id = R.id.checklistExerciseViewGroup;
      StoryEventsViewGroup checklistExerciseViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (checklistExerciseViewGroup == null) {
        break missingId;
      }

      id = R.id.checklistSkipStoryDebugView;
      TextView checklistSkipStoryDebugView = ViewBindings.findChildViewById(rootView, id);
      if (checklistSkipStoryDebugView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not updated here and no null check applies.
      ConstraintLayout checklistStoryExerciseML = (ConstraintLayout) rootView;

      id = R.id.closeExerciseIV;
      ImageView closeExerciseIV = ViewBindings.findChildViewById(rootView, id);
      if (closeExerciseIV == null) {
        break missingId;
      }

      id = R.id.exerciseCircleCV;
      CircleCardView exerciseCircleCV = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCircleCV == null) {
        break missingId;
      }

      id = R.id.exerciseDescription;
      TextView exerciseDescription = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDescription == null) {
        break missingId;
      }

      id = R.id.exerciseExplainBtn;
      MaterialButton exerciseExplainBtn = ViewBindings.findChildViewById(rootView, id);
      if (exerciseExplainBtn == null) {
        break missingId;
      }

      id = R.id.exerciseGuideline;
      Guideline exerciseGuideline = ViewBindings.findChildViewById(rootView, id);
      if (exerciseGuideline == null) {
        break missingId;
      }

      id = R.id.exercisePlayerView;
      PlayerView exercisePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exercisePlayerView == null) {
        break missingId;
      }

      id = R.id.exerciseStartBtn;
      MaterialButton exerciseStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (exerciseStartBtn == null) {
        break missingId;
      }

      id = R.id.exerciseSubtitlesTv;
      AppCompatTextView exerciseSubtitlesTv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSubtitlesTv == null) {
        break missingId;
      }

      id = R.id.exerciseTitle;
      TextView exerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = R.id.exerciseToggleSoundIV;
      ImageView exerciseToggleSoundIV = ViewBindings.findChildViewById(rootView, id);
      if (exerciseToggleSoundIV == null) {
        break missingId;
      }

      id = R.id.exerciseTrainPV;
      PulseView exerciseTrainPV = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTrainPV == null) {
        break missingId;
      }

      // The same root object goes in twice, once as the binding root and once as
      // checklistStoryExerciseML.
      return new FragmentExerciseChecklistBinding((ConstraintLayout) rootView,
          checklistExerciseProgressView, checklistExerciseViewGroup, checklistSkipStoryDebugView,
          checklistStoryExerciseML, closeExerciseIV, exerciseCircleCV, exerciseDescription,
          exerciseExplainBtn, exerciseGuideline, exercisePlayerView, exerciseStartBtn,
          exerciseSubtitlesTv, exerciseTitle, exerciseToggleSoundIV, exerciseTrainPV);
    }
    // Reached only through a break, so id always refers to the lookup that returned null. Its
    // numeric value is turned into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
