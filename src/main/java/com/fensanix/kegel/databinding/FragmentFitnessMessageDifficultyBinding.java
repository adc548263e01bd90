/*
 * Binds the fragment_fitness_message_difficulty layout: a NestedScrollView root with a title text,
 * a description text, an ImageRingView image and a MaterialButton to continue. Either inflate
 * overload produces the view tree and passes its root to bind. bind resolves the four children by
 * ID in a fixed order, then either constructs the binding or throws a NullPointerException naming
 * the first ID not found.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ImageRingView;
import com.google.android.material.button.MaterialButton;

public final class FragmentFitnessMessageDifficultyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton fitnessDifficultyContinueButton;

  @NonNull
  public final AppCompatTextView fitnessDifficultyDescriptionTV;

  /**
   * The view found under this ID must be an ImageRingView, or the generic lookup's result fails
   * its implicit cast when it is assigned in bind.
   */
  @NonNull
  public final ImageRingView fitnessDifficultyIV;

  @NonNull
  public final AppCompatTextView fitnessDifficultyTitleTV;

  /**
   * Private, so instances exist only through bind, which has already checked all four child views.
   */
  private FragmentFitnessMessageDifficultyBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton fitnessDifficultyContinueButton,
      @NonNull AppCompatTextView fitnessDifficultyDescriptionTV,
      @NonNull ImageRingView fitnessDifficultyIV,
      @NonNull AppCompatTextView fitnessDifficultyTitleTV) {
    this.rootView = rootView;
    this.fitnessDifficultyContinueButton = fitnessDifficultyContinueButton;
    this.fitnessDifficultyDescriptionTV = fitnessDifficultyDescriptionTV;
    this.fitnessDifficultyIV = fitnessDifficultyIV;
    this.fitnessDifficultyTitleTV = fitnessDifficultyTitleTV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView instead of View, so callers can use scroll methods on the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentFitnessMessageDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessMessageDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's own root. The
    // parent still supplies layout params, and the addView below does any attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_fitness_message_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessMessageDifficultyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.fitnessDifficultyContinueButton;
      MaterialButton fitnessDifficultyContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (fitnessDifficultyContinueButton == null) {
        break missingId;
      }

      id = R.id.fitnessDifficultyDescriptionTV;
      AppCompatTextView fitnessDifficultyDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (fitnessDifficultyDescriptionTV == null) {
        break missingId;
      }

      id = R.id.fitnessDifficultyIV;
      ImageRingView fitnessDifficultyIV = ViewBindings.findChildViewById(rootView, id);
      if (fitnessDifficultyIV == null) {
        break missingId;
      }

      id = R.id.fitnessDifficultyTitleTV;
      AppCompatTextView fitnessDifficultyTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (fitnessDifficultyTitleTV == null) {
        break missingId;
      }

      // The root cast runs last, after all four lookups, and throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new FragmentFitnessMessageDifficultyBinding((NestedScrollView) rootView,
          fitnessDifficultyContinueButton, fitnessDifficultyDescriptionTV, fitnessDifficultyIV,
          fitnessDifficultyTitleTV);
    }
    // Reachable only through a break. If fitnessDifficultyIV were absent, id would be
    // R.id.fitnessDifficultyIV, and its resource name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
