/*
 * Gives fragment code typed, non-null handles to the views of the fragment_onboarding_try_exercise
 * layout: five text views, an exit image, a media player view, a start button and a plain view.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each child by
 * id in a fixed order, then either builds the holder or throws, naming the first view it could not
 * find. Instances do not change once built, and getRoot hands back the same ConstraintLayout that
 * bind received.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentOnboardingTryExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView simpleWorkouts;

  @NonNull
  public final AppCompatTextView theDifficultyAdjusts;

  @NonNull
  public final AppCompatTextView tkeTheFirst;

  @NonNull
  public final AppCompatTextView trainWhereveYouWant;

  @NonNull
  public final AppCompatTextView tryKegel;

  @NonNull
  public final AppCompatImageView tryTrainingExitButton;

  @NonNull
  public final PlayerView tryTrainingPlayerView;

  @NonNull
  public final MaterialButton tryTrainingStartButton;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to create an instance, and every field has already passed its
   * null check.
   */
  private FragmentOnboardingTryExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView simpleWorkouts, @NonNull AppCompatTextView theDifficultyAdjusts,
      @NonNull AppCompatTextView tkeTheFirst, @NonNull AppCompatTextView trainWhereveYouWant,
      @NonNull AppCompatTextView tryKegel, @NonNull AppCompatImageView tryTrainingExitButton,
      @NonNull PlayerView tryTrainingPlayerView, @NonNull MaterialButton tryTrainingStartButton,
      @NonNull View view) {
    this.rootView = rootView;
    this.simpleWorkouts = simpleWorkouts;
    this.theDifficultyAdjusts = theDifficultyAdjusts;
    this.tkeTheFirst = tkeTheFirst;
    this.trainWhereveYouWant = trainWhereveYouWant;
    this.tryKegel = tryKegel;
    this.tryTrainingExitButton = tryTrainingExitButton;
    this.tryTrainingPlayerView = tryTrainingPlayerView;
    this.tryTrainingStartButton = tryTrainingStartButton;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingTryExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingTryExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, not the parent. The
    // parent only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_onboarding_try_exercise, parent, false);
    if (attachToParent) {
      // When attachToParent is true but parent is null, this throws NullPointerException, so
      // callers asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingTryExerciseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // A successful pass returns from inside this block, so the code after it runs only after a
    // break, with id still holding the view that failed. If tryKegel and view were both absent,
    // the break at tryKegel comes first and that id is reported.
    missingId: {
      id = R.id.simpleWorkouts;
      AppCompatTextView simpleWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (simpleWorkouts == null) {
        break missingId;
      }

      id = R.id.theDifficultyAdjusts;
      AppCompatTextView theDifficultyAdjusts = ViewBindings.findChildViewById(rootView, id);
      if (theDifficultyAdjusts == null) {
        break missingId;
      }

      id = R.id.tkeTheFirst;
      AppCompatTextView tkeTheFirst = ViewBindings.findChildViewById(rootView, id);
      if (tkeTheFirst == null) {
        break missingId;
      }

      id = R.id.trainWhereveYouWant;
      AppCompatTextView trainWhereveYouWant = ViewBindings.findChildViewById(rootView, id);
      if (trainWhereveYouWant == null) {
        break missingId;
      }

      id = R.id.tryKegel;
      AppCompatTextView tryKegel = ViewBindings.findChildViewById(rootView, id);
      if (tryKegel == null) {
        break missingId;
      }

      id = R.id.tryTrainingExitButton;
      AppCompatImageView tryTrainingExitButton = ViewBindings.findChildViewById(rootView, id);
      if (tryTrainingExitButton == null) {
        break missingId;
      }

      id = R.id.tryTrainingPlayerView;
      PlayerView tryTrainingPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (tryTrainingPlayerView == null) {
        break missingId;
      }

      id = R.id.tryTrainingStartButton;
      MaterialButton tryTrainingStartButton = ViewBindings.findChildViewById(rootView, id);
      if (tryTrainingStartButton == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, even when every child was
      // found.
      return new FragmentOnboardingTryExerciseBinding((ConstraintLayout) rootView, simpleWorkouts,
          theDifficultyAdjusts, tkeTheFirst, trainWhereveYouWant, tryKegel, tryTrainingExitButton,
          tryTrainingPlayerView, tryTrainingStartButton, view);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
