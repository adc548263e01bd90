/*
 * Binds the view_plan_kegel_training_progress layout: one progress TextView and three ImageViews
 * for first, second and third completion marks, inside a ConstraintLayout root. inflate builds the
 * tree and passes the root to bind. bind resolves the four ids in order and throws on the first
 * missing one.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewPlanKegelTrainingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Backed by the snake_case id kegel_training_progress, unlike the camelCase ids of the three
   * images. The field name and the id differ, so a rename must keep bind's R.id reference in step
   * with the layout.
   */
  @NonNull
  public final TextView kegelTrainingProgress;

  /**
   * The three completion images are separate required views, and bind fails if any one of them is
   * absent.
   */
  @NonNull
  public final ImageView kegelTrainingProgressFirstCompleted;

  @NonNull
  public final ImageView kegelTrainingProgressSecondCompleted;

  @NonNull
  public final ImageView kegelTrainingProgressThirdCompleted;

  private ViewPlanKegelTrainingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView kegelTrainingProgress,
      @NonNull ImageView kegelTrainingProgressFirstCompleted,
      @NonNull ImageView kegelTrainingProgressSecondCompleted,
      @NonNull ImageView kegelTrainingProgressThirdCompleted) {
    this.rootView = rootView;
    this.kegelTrainingProgress = kegelTrainingProgress;
    this.kegelTrainingProgressFirstCompleted = kegelTrainingProgressFirstCompleted;
    this.kegelTrainingProgressSecondCompleted = kegelTrainingProgressSecondCompleted;
    this.kegelTrainingProgressThirdCompleted = kegelTrainingProgressThirdCompleted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanKegelTrainingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanKegelTrainingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the parent only shapes layout params, and adding to it happens below.
    View root = inflater.inflate(R.layout.view_plan_kegel_training_progress, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanKegelTrainingProgressBinding bind(@NonNull View rootView) {
    int id;
    // Example: if kegelTrainingProgressSecondCompleted is missing, the text and the first image
    // are found, id is left at R.id.kegelTrainingProgressSecondCompleted, and the third image is
    // never searched.
    missingId: {
      id = R.id.kegel_training_progress;
      TextView kegelTrainingProgress = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingProgress == null) {
        break missingId;
      }

      id = R.id.kegelTrainingProgressFirstCompleted;
      ImageView kegelTrainingProgressFirstCompleted = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingProgressFirstCompleted == null) {
        break missingId;
      }

      id = R.id.kegelTrainingProgressSecondCompleted;
      ImageView kegelTrainingProgressSecondCompleted = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingProgressSecondCompleted == null) {
        break missingId;
      }

      id = R.id.kegelTrainingProgressThirdCompleted;
      ImageView kegelTrainingProgressThirdCompleted = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingProgressThirdCompleted == null) {
        break missingId;
      }

      return new ViewPlanKegelTrainingProgressBinding((ConstraintLayout) rootView,
          kegelTrainingProgress, kegelTrainingProgressFirstCompleted,
          kegelTrainingProgressSecondCompleted, kegelTrainingProgressThirdCompleted);
    }
    // Reached only through a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
