/*
 * Inflates or binds the fragment_workout layout and holds typed references to seventeen of its
 * child views, so callers can reach them without repeated id lookups. Both inflate overloads end
 * in bind, which looks up every required child by id in a fixed order. Only once all of them are
 * found does bind build the object through the private constructor. A missing child stops the
 * lookup at the first gap and throws a NullPointerException naming that id, so a usable instance
 * always has every field set. The object shares no state beyond the views it references.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.PulseView;
import com.fensanix.kegel.views.StepNavigatorView;
import com.fensanix.kegel.views.WorkoutTabLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentWorkoutBinding implements ViewBinding {
  /**
   * Root of the layout; bind fills it by casting the passed view to ConstraintLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is assigned once, in the constructor, from a lookup that bind
   * has already checked for null, so callers can use these views without null checks for the
   * lifetime of the binding.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout bottomContainerConstrint;

  @NonNull
  public final View bottomShadowView;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final View centerShadowView;

  @NonNull
  public final AppCompatImageView exitBtn;

  @NonNull
  public final AppCompatImageView faqBtn;

  @NonNull
  public final MaterialButton pauseBtn;

  @NonNull
  public final AppCompatTextView prepareExerciseNameTV;

  @NonNull
  public final AppCompatTextView prepareTitleTV;

  @NonNull
  public final TextView startTimerTV;

  @NonNull
  public final StepNavigatorView stepNavigatorView;

  @NonNull
  public final WorkoutTabLayout stepTabLayout;

  @NonNull
  public final AppCompatTextView timeLeftTv;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final View topShadowView;

  @NonNull
  public final PulseView workoutPulseView;

  /**
   * Private, so instances come only from bind, either directly or through inflate; the constructor
   * just stores its arguments and does no checks of its own.
   */
  private FragmentWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout bottomContainerConstrint,
      @NonNull View bottomShadowView, @NonNull LinearLayout centerContainer,
      @NonNull View centerShadowView, @NonNull AppCompatImageView exitBtn,
      @NonNull AppCompatImageView faqBtn, @NonNull MaterialButton pauseBtn,
      @NonNull AppCompatTextView prepareExerciseNameTV, @NonNull AppCompatTextView prepareTitleTV,
      @NonNull TextView startTimerTV, @NonNull StepNavigatorView stepNavigatorView,
      @NonNull WorkoutTabLayout stepTabLayout, @NonNull AppCompatTextView timeLeftTv,
      @NonNull LinearLayout topContainer, @NonNull View topShadowView,
      @NonNull PulseView workoutPulseView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomContainerConstrint = bottomContainerConstrint;
    this.bottomShadowView = bottomShadowView;
    this.centerContainer = centerContainer;
    this.centerShadowView = centerShadowView;
    this.exitBtn = exitBtn;
    this.faqBtn = faqBtn;
    this.pauseBtn = pauseBtn;
    this.prepareExerciseNameTV = prepareExerciseNameTV;
    this.prepareTitleTV = prepareTitleTV;
    this.startTimerTV = startTimerTV;
    this.stepNavigatorView = stepNavigatorView;
    this.stepTabLayout = stepTabLayout;
    this.timeLeftTv = timeLeftTv;
    this.topContainer = topContainer;
    this.topShadowView = topShadowView;
    this.workoutPulseView = workoutPulseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the layout params declared on the root
   * in XML are not applied, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while leaving the new tree detached; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_workout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException;
    // the root is added as parent's last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning null, so a caller gets either a complete binding or an exception
   * naming the first missing view.
   */
  @NonNull
  public static FragmentWorkoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // after the block; a successful run leaves only through the return inside it.
    missingId: {
      id = R.id.bottomContainer;
      // findChildViewById yields null when no view with this id is found inside rootView; if a
      // view with the id exists but is of another type, the assignment throws a ClassCastException
      // instead of the missing-id error.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainerConstrint;
      LinearLayout bottomContainerConstrint = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerConstrint == null) {
        break missingId;
      }

      id = R.id.bottomShadowView;
      View bottomShadowView = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadowView == null) {
        break missingId;
      }

      id = R.id.centerContainer;
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.centerShadowView;
      View centerShadowView = ViewBindings.findChildViewById(rootView, id);
      if (centerShadowView == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      AppCompatImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.faqBtn;
      AppCompatImageView faqBtn = ViewBindings.findChildViewById(rootView, id);
      if (faqBtn == null) {
        break missingId;
      }

      id = R.id.pauseBtn;
      MaterialButton pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.prepareExerciseNameTV;
      AppCompatTextView prepareExerciseNameTV = ViewBindings.findChildViewById(rootView, id);
      if (prepareExerciseNameTV == null) {
        break missingId;
      }

      id = R.id.prepareTitleTV;
      AppCompatTextView prepareTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (prepareTitleTV == null) {
        break missingId;
      }

      id = R.id.startTimerTV;
      TextView startTimerTV = ViewBindings.findChildViewById(rootView, id);
      if (startTimerTV == null) {
        break missingId;
      }

      id = R.id.stepNavigatorView;
      StepNavigatorView stepNavigatorView = ViewBindings.findChildViewById(rootView, id);
      if (stepNavigatorView == null) {
        break missingId;
      }

      id = R.id.stepTabLayout;
      WorkoutTabLayout stepTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepTabLayout == null) {
        break missingId;
      }

      id = R.id.timeLeftTv;
      AppCompatTextView timeLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTv == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.topShadowView;
      View topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      id = R.id.workoutPulseView;
      PulseView workoutPulseView = ViewBindings.findChildViewById(rootView, id);
      if (workoutPulseView == null) {
        break missingId;
      }

      // The root is cast only after all seventeen children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new FragmentWorkoutBinding((ConstraintLayout) rootView, bottomContainer,
          bottomContainerConstrint, bottomShadowView, centerContainer, centerShadowView, exitBtn,
          faqBtn, pauseBtn, prepareExerciseNameTV, prepareTitleTV, startTimerTV, stepNavigatorView,
          stepTabLayout, timeLeftTv, topContainer, topShadowView, workoutPulseView);
    }
    // id still holds the first id whose lookup failed. For example, with both bottomContainer and
    // pauseBtn absent, the block is left at the first check, so only bottomContainer is named.
    // getResourceName turns the number into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, for example one ending in
    // id/bottomContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
