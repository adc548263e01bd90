/*
 * Binds the difficulty-rating screen: a ConstraintLayout root with a continue button, a title, a
 * ContainerToolbar and an included rate bar. The rate bar is exposed as its own
 * ViewRateDifficultyBinding rather than as a plain view. inflate builds the tree from
 * R.layout.fragment_fitness_rate_difficulty and hands it to bind. bind finds each required child
 * in a fixed order and throws with the resource name of the first one that is missing.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ContainerToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentFitnessRateDifficultyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fitnessRateDifficultyContinueButton;

  /**
   * This field is a nested binding rather than a view, so the rate bar's inner views are reached
   * through it, not through this class.
   */
  @NonNull
  public final ViewRateDifficultyBinding fitnessRateDifficultyRateBar;

  @NonNull
  public final AppCompatTextView fitnessRateDifficultyTitleTV;

  @NonNull
  public final ContainerToolbar fitnessRateDifficultyToolbar;

  private FragmentFitnessRateDifficultyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fitnessRateDifficultyContinueButton,
      @NonNull ViewRateDifficultyBinding fitnessRateDifficultyRateBar,
      @NonNull AppCompatTextView fitnessRateDifficultyTitleTV,
      @NonNull ContainerToolbar fitnessRateDifficultyToolbar) {
    this.rootView = rootView;
    this.fitnessRateDifficultyContinueButton = fitnessRateDifficultyContinueButton;
    this.fitnessRateDifficultyRateBar = fitnessRateDifficultyRateBar;
    this.fitnessRateDifficultyTitleTV = fitnessRateDifficultyTitleTV;
    this.fitnessRateDifficultyToolbar = fitnessRateDifficultyToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessRateDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessRateDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout parameters; when attachToParent is true
    // it must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_fitness_rate_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessRateDifficultyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fitnessRateDifficultyContinueButton;
      MaterialButton fitnessRateDifficultyContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (fitnessRateDifficultyContinueButton == null) {
        break missingId;
      }

      id = R.id.fitnessRateDifficultyRateBar;
      // Looked up as a plain View because it is needed only as the root handed to
      // ViewRateDifficultyBinding.bind just below.
      View fitnessRateDifficultyRateBar = ViewBindings.findChildViewById(rootView, id);
      if (fitnessRateDifficultyRateBar == null) {
        break missingId;
      }
      // The nested bind runs before the title and toolbar are checked. If it throws, that
      // exception leaves this method directly, without passing through the message built at the
      // end.
      ViewRateDifficultyBinding binding_fitnessRateDifficultyRateBar = ViewRateDifficultyBinding.bind(fitnessRateDifficultyRateBar);

      id = R.id.fitnessRateDifficultyTitleTV;
      AppCompatTextView fitnessRateDifficultyTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (fitnessRateDifficultyTitleTV == null) {
        break missingId;
      }

      id = R.id.fitnessRateDifficultyToolbar;
      ContainerToolbar fitnessRateDifficultyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fitnessRateDifficultyToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, and the nested binding is
      // stored in place of the rate bar view itself.
      return new FragmentFitnessRateDifficultyBinding((ConstraintLayout) rootView,
          fitnessRateDifficultyContinueButton, binding_fitnessRateDifficultyRateBar,
          fitnessRateDifficultyTitleTV, fitnessRateDifficultyToolbar);
    }
    // For example, if only the toolbar is missing, the title check passes, id ends as
    // R.id.fitnessRateDifficultyToolbar, and that view's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
