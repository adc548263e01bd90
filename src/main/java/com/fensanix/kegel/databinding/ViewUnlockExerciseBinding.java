/*
 * Binds an unlock exercise layout under a ConstraintLayout root: a card, an image container, an
 * image ring view, a label, a title, a completion text and an unlock progress view. inflate
 * creates the tree and passes its root to bind, which resolves seven children by id in a fixed
 * order and builds the binding only if every one is present. Otherwise it throws an exception that
 * names the first absent id. The root is exposed twice, through getRoot and the
 * rootViewUnlockExercise field, and both refer to the same object.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ImageRingView;
import com.fensanix.kegel.views.animation.UnlockProgressView;
import com.google.android.material.card.MaterialCardView;

public final class ViewUnlockExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView practiceCenterCompleteTV;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout rootViewUnlockExercise;

  @NonNull
  public final MaterialCardView unlockExerciseCV;

  @NonNull
  public final ImageRingView unlockExerciseIRV;

  @NonNull
  public final FrameLayout unlockExerciseImageContainer;

  @NonNull
  public final AppCompatTextView unlockExerciseLabelIV;

  @NonNull
  public final UnlockProgressView unlockExerciseProgressView;

  @NonNull
  public final TextView unlockExerciseTitleTV;

  private ViewUnlockExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView practiceCenterCompleteTV,
      @NonNull ConstraintLayout rootViewUnlockExercise, @NonNull MaterialCardView unlockExerciseCV,
      @NonNull ImageRingView unlockExerciseIRV,
      @NonNull FrameLayout unlockExerciseImageContainer,
      @NonNull AppCompatTextView unlockExerciseLabelIV,
      @NonNull UnlockProgressView unlockExerciseProgressView,
      @NonNull TextView unlockExerciseTitleTV) {
    this.rootView = rootView;
    this.practiceCenterCompleteTV = practiceCenterCompleteTV;
    this.rootViewUnlockExercise = rootViewUnlockExercise;
    this.unlockExerciseCV = unlockExerciseCV;
    this.unlockExerciseIRV = unlockExerciseIRV;
    this.unlockExerciseImageContainer = unlockExerciseImageContainer;
    this.unlockExerciseLabelIV = unlockExerciseLabelIV;
    this.unlockExerciseProgressView = unlockExerciseProgressView;
    this.unlockExerciseTitleTV = unlockExerciseTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnlockExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and does not attach it, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnlockExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the step below is the only place the root joins
    // parent; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_unlock_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnlockExerciseBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's id when leaving the block.
    int id;
    missingId: {
      id = R.id.practiceCenterCompleteTV;
      TextView practiceCenterCompleteTV = ViewBindings.findChildViewById(rootView, id);
      if (practiceCenterCompleteTV == null) {
        break missingId;
      }

      // This cast runs after the first lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException only once practiceCenterCompleteTV was found; if that view is
      // absent, the missing-id exception comes first.
      ConstraintLayout rootViewUnlockExercise = (ConstraintLayout) rootView;

      id = R.id.unlockExerciseCV;
      MaterialCardView unlockExerciseCV = ViewBindings.findChildViewById(rootView, id);
      if (unlockExerciseCV == null) {
        break missingId;
      }

      id = R.id.unlockExerciseIRV;
      // The generic lookup casts on assignment, so a view with this id of another class fails with
      // ClassCastException rather than the missing-view exception. The same holds for each custom
      // view type below.
      ImageRingView unlockExerciseIRV = ViewBindings.findChildViewById(rootView, id);
      if (unlockExerciseIRV == null) {
        break missingId;
      }

      id = R.id.unlockExerciseImageContainer;
      FrameLayout unlockExerciseImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlockExerciseImageContainer == null) {
        break missingId;
      }

      id = R.id.unlockExerciseLabelIV;
      AppCompatTextView unlockExerciseLabelIV = ViewBindings.findChildViewById(rootView, id);
      if (unlockExerciseLabelIV == null) {
        break missingId;
      }

      id = R.id.unlockExerciseProgressView;
      UnlockProgressView unlockExerciseProgressView = ViewBindings.findChildViewById(rootView, id);
      if (unlockExerciseProgressView == null) {
        break missingId;
      }

      id = R.id.unlockExerciseTitleTV;
      TextView unlockExerciseTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (unlockExerciseTitleTV == null) {
        break missingId;
      }

      return new ViewUnlockExerciseBinding((ConstraintLayout) rootView, practiceCenterCompleteTV,
          rootViewUnlockExercise, unlockExerciseCV, unlockExerciseIRV,
          unlockExerciseImageContainer, unlockExerciseLabelIV, unlockExerciseProgressView,
          unlockExerciseTitleTV);
    }
    // getResourceName turns the id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
