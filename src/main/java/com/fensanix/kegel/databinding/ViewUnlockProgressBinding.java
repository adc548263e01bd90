/*
 * Binds a layout with a lock icon image, a counter animation view and a linear progress indicator
 * under a ConstraintLayout root. inflate builds the views and passes the root to bind, which looks
 * up the three children in that order and returns a binding only when all are present. Otherwise
 * it throws with the first absent id's resource name. The instance holds nothing but those final
 * view references.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.animation.CounterAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ViewUnlockProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView unlockExerciseLockIconIV;

  @NonNull
  public final CounterAnimationView unlockExerciseProgress;

  @NonNull
  public final LinearProgressIndicator unlockExerciseProgressBar;

  private ViewUnlockProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView unlockExerciseLockIconIV,
      @NonNull CounterAnimationView unlockExerciseProgress,
      @NonNull LinearProgressIndicator unlockExerciseProgressBar) {
    this.rootView = rootView;
    this.unlockExerciseLockIconIV = unlockExerciseLockIconIV;
    this.unlockExerciseProgress = unlockExerciseProgress;
    this.unlockExerciseProgressBar = unlockExerciseProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnlockProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnlockProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.view_unlock_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnlockProgressBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's id when leaving the block.
    int id;
    missingId: {
      id = R.id.unlockExerciseLockIconIV;
      AppCompatImageView unlockExerciseLockIconIV = ViewBindings.findChildViewById(rootView, id);
      if (unlockExerciseLockIconIV == null) {
        break missingId;
      }

      id = R.id.unlockExerciseProgress;
      // Assignment casts the generic result, so a view with this id of another class throws
      // ClassCastException, not the missing-view exception.
      CounterAnimationView unlockExerciseProgress = ViewBindings.findChildViewById(rootView, id);
      if (unlockExerciseProgress == null) {
        break missingId;
      }

      id = R.id.unlockExerciseProgressBar;
      LinearProgressIndicator unlockExerciseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (unlockExerciseProgressBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ViewUnlockProgressBinding((ConstraintLayout) rootView, unlockExerciseLockIconIV,
          unlockExerciseProgress, unlockExerciseProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
