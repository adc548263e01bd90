/*
 * Wraps a ConstraintLayout-rooted layout with an image for the current exercise, a Material
 * LinearProgressIndicator and three text views for progress, status and title, each held in a
 * final field. inflate builds the tree from the layout resource and passes its root to bind. bind
 * looks the five children up in order and creates the binding only once every one is found. The
 * first missing view ends binding with a NullPointerException naming its resource entry.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemExerciseProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView currentExerciseIV;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView progressTextView;

  @NonNull
  public final AppCompatTextView statusTV;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemExerciseProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView currentExerciseIV,
      @NonNull LinearProgressIndicator progressBar,
      @NonNull AppCompatTextView progressTextView,
      @NonNull AppCompatTextView statusTV,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.currentExerciseIV = currentExerciseIV;
    this.progressBar = progressBar;
    this.progressTextView = progressTextView;
    this.statusTV = statusTV;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; addView below attaches when asked, and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exercise_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run image, progress bar, progress text, status, title, and id tracks the current
    // one. A layout lacking both statusTV and titleTextView therefore reports statusTV.
    missingId: {
      id = R.id.currentExerciseIV;
      AppCompatImageView currentExerciseIV = ViewBindings.findChildViewById(rootView, id);
      if (currentExerciseIV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Typed as LinearProgressIndicator, so the layout's progressBar view must be that class or a
      // subclass.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      AppCompatTextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.statusTV;
      AppCompatTextView statusTV = ViewBindings.findChildViewById(rootView, id);
      if (statusTV == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemExerciseProgressBinding((ConstraintLayout) rootView, currentExerciseIV,
          progressBar, progressTextView, statusTV, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
