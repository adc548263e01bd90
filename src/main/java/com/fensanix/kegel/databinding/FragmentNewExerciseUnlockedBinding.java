/*
 * Ties the views of the fragment_new_exercise_unlocked layout to typed, final fields, so screen
 * code can reach them without doing its own lookups. Both inflate overloads end in bind, which can
 * also be called directly on a root that is already inflated. bind looks up six children by id in
 * a fixed order. It then either builds the object through the private constructor or throws,
 * naming the first id it could not find. Every field is final, so one instance stays tied to one
 * view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ImageRingView;
import com.google.android.material.button.MaterialButton;

public final class FragmentNewExerciseUnlockedBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView newExerciseUnlockedBackground;

  @NonNull
  public final MaterialButton newExerciseUnlockedContinueBtn;

  /**
   * Typed as the app's ImageRingView, so the view under this id must be that class or a subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageRingView newExerciseUnlockedImage;

  @NonNull
  public final AppCompatTextView newExerciseUnlockedSubtitle;

  @NonNull
  public final AppCompatTextView newExerciseUnlockedTitle;

  @NonNull
  public final AppCompatTextView unlockExerciseLabelIV;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentNewExerciseUnlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView newExerciseUnlockedBackground,
      @NonNull MaterialButton newExerciseUnlockedContinueBtn,
      @NonNull ImageRingView newExerciseUnlockedImage,
      @NonNull AppCompatTextView newExerciseUnlockedSubtitle,
      @NonNull AppCompatTextView newExerciseUnlockedTitle,
      @NonNull AppCompatTextView unlockExerciseLabelIV) {
    this.rootView = rootView;
    this.newExerciseUnlockedBackground = newExerciseUnlockedBackground;
    this.newExerciseUnlockedContinueBtn = newExerciseUnlockedContinueBtn;
    this.newExerciseUnlockedImage = newExerciseUnlockedImage;
    this.newExerciseUnlockedSubtitle = newExerciseUnlockedSubtitle;
    this.newExerciseUnlockedTitle = newExerciseUnlockedTitle;
    this.unlockExerciseLabelIV = unlockExerciseLabelIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewExerciseUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewExerciseUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false so the returned view is the layout root itself, and adding it to the parent is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_new_exercise_unlocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewExerciseUnlockedBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      // Example: if newExerciseUnlockedImage is absent, the background and the button are found,
      // and id stays at R.id.newExerciseUnlockedImage when the block is left; the subtitle, title
      // and label are never looked up.
      id = R.id.newExerciseUnlockedBackground;
      AppCompatImageView newExerciseUnlockedBackground = ViewBindings.findChildViewById(rootView, id);
      if (newExerciseUnlockedBackground == null) {
        break missingId;
      }

      id = R.id.newExerciseUnlockedContinueBtn;
      MaterialButton newExerciseUnlockedContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (newExerciseUnlockedContinueBtn == null) {
        break missingId;
      }

      id = R.id.newExerciseUnlockedImage;
      ImageRingView newExerciseUnlockedImage = ViewBindings.findChildViewById(rootView, id);
      if (newExerciseUnlockedImage == null) {
        break missingId;
      }

      id = R.id.newExerciseUnlockedSubtitle;
      AppCompatTextView newExerciseUnlockedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (newExerciseUnlockedSubtitle == null) {
        break missingId;
      }

      id = R.id.newExerciseUnlockedTitle;
      AppCompatTextView newExerciseUnlockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (newExerciseUnlockedTitle == null) {
        break missingId;
      }

      id = R.id.unlockExerciseLabelIV;
      AppCompatTextView unlockExerciseLabelIV = ViewBindings.findChildViewById(rootView, id);
      if (unlockExerciseLabelIV == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws a ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentNewExerciseUnlockedBinding((ConstraintLayout) rootView,
          newExerciseUnlockedBackground, newExerciseUnlockedContinueBtn, newExerciseUnlockedImage,
          newExerciseUnlockedSubtitle, newExerciseUnlockedTitle, unlockExerciseLabelIV);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // the view's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
