/*
 * Binds the item_open_exercises layout, which carries an arrow image, an exercise image, a status
 * text and a title under a ConstraintLayout root. inflate builds the tree and hands it to bind,
 * which resolves the four children by id and builds the binding only when every one is found. The
 * first absent view ends the lookups and is named in a NullPointerException.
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

/**
 * Instances come only from bind, so every public field is non-null.
 */
public final class ItemOpenExercisesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView currentExerciseIV;

  @NonNull
  public final AppCompatTextView statusTV;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemOpenExercisesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatImageView currentExerciseIV,
      @NonNull AppCompatTextView statusTV, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.currentExerciseIV = currentExerciseIV;
    this.statusTV = statusTV;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only provides layout parameters during inflation; attachment happens
   * afterwards and only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemOpenExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_open_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is arrow, currentExerciseIV, statusTV, titleTextView; a missing arrow is reported
   * even if later views are missing too.
   */
  @NonNull
  public static ItemOpenExercisesBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.currentExerciseIV;
      AppCompatImageView currentExerciseIV = ViewBindings.findChildViewById(rootView, id);
      if (currentExerciseIV == null) {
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

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemOpenExercisesBinding((ConstraintLayout) rootView, arrow, currentExerciseIV,
          statusTV, titleTextView);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
