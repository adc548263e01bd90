/*
 * Binds a difficulty picker whose root view is itself a RadioGroup holding three radio buttons.
 * bind finds the buttons by id and reuses the root as the group field. It then passes everything
 * to the private constructor, so the only ids checked are the three button ids.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewRateDifficultyBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rateDifficultyEasy;

  @NonNull
  public final RadioButton rateDifficultyFine;

  @NonNull
  public final RadioButton rateDifficultyHard;

  /**
   * This field holds the same object as rootView, so it is equivalent to getRoot while already
   * typed as RadioGroup.
   */
  @NonNull
  public final RadioGroup rootViewRateDifficulty;

  private ViewRateDifficultyBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton rateDifficultyEasy, @NonNull RadioButton rateDifficultyFine,
      @NonNull RadioButton rateDifficultyHard, @NonNull RadioGroup rootViewRateDifficulty) {
    this.rootView = rootView;
    this.rateDifficultyEasy = rateDifficultyEasy;
    this.rateDifficultyFine = rateDifficultyFine;
    this.rateDifficultyHard = rateDifficultyHard;
    this.rootViewRateDifficulty = rootViewRateDifficulty;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRateDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent discards the root's layout_ attributes, so the caller must give the
    // RadioGroup layout parameters when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRateDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens afterwards
    // with addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_rate_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRateDifficultyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing button breaks out with id naming it. For example, if rateDifficultyFine is absent,
    // id is R.id.rateDifficultyFine and rateDifficultyHard is never searched.
    missingId: {
      id = R.id.rateDifficultyEasy;
      RadioButton rateDifficultyEasy = ViewBindings.findChildViewById(rootView, id);
      if (rateDifficultyEasy == null) {
        break missingId;
      }

      id = R.id.rateDifficultyFine;
      RadioButton rateDifficultyFine = ViewBindings.findChildViewById(rootView, id);
      if (rateDifficultyFine == null) {
        break missingId;
      }

      id = R.id.rateDifficultyHard;
      RadioButton rateDifficultyHard = ViewBindings.findChildViewById(rootView, id);
      if (rateDifficultyHard == null) {
        break missingId;
      }

      // The group is the root itself rather than a looked-up child, so this step cannot hit the
      // missing-id path. It throws ClassCastException if the root is not a RadioGroup.
      RadioGroup rootViewRateDifficulty = (RadioGroup) rootView;

      return new ViewRateDifficultyBinding((RadioGroup) rootView, rateDifficultyEasy,
          rateDifficultyFine, rateDifficultyHard, rootViewRateDifficulty);
    }
    // Only the three button ids can reach this point, and the failing one is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
