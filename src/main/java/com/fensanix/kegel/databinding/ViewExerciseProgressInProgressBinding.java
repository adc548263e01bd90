/*
 * Adds the in-progress exercise-progress views to a required parent and binds that parent as the
 * root. The views cover a background image, day and month counters, a description, a start button,
 * a time icon with a label, and a title. bind looks up all eight children in a fixed order. It
 * returns a binding only if every one is present, and otherwise throws a NullPointerException
 * naming the first missing id. Because the parent is the root, getRoot returns the same container
 * the caller passed to inflate.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class ViewExerciseProgressInProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView inProgressBackgroundIV;

  @NonNull
  public final AppCompatTextView inProgressDaysTV;

  @NonNull
  public final AppCompatTextView inProgressDescriptionTV;

  @NonNull
  public final AppCompatTextView inProgressMonthsTV;

  @NonNull
  public final MaterialButton inProgressStartButton;

  @NonNull
  public final AppCompatImageView inProgressTimeIconIV;

  @NonNull
  public final AppCompatTextView inProgressTimeTV;

  @NonNull
  public final AppCompatTextView inProgressTitleTV;

  private ViewExerciseProgressInProgressBinding(@NonNull View rootView,
      @NonNull AppCompatImageView inProgressBackgroundIV,
      @NonNull AppCompatTextView inProgressDaysTV,
      @NonNull AppCompatTextView inProgressDescriptionTV,
      @NonNull AppCompatTextView inProgressMonthsTV, @NonNull MaterialButton inProgressStartButton,
      @NonNull AppCompatImageView inProgressTimeIconIV, @NonNull AppCompatTextView inProgressTimeTV,
      @NonNull AppCompatTextView inProgressTitleTV) {
    this.rootView = rootView;
    this.inProgressBackgroundIV = inProgressBackgroundIV;
    this.inProgressDaysTV = inProgressDaysTV;
    this.inProgressDescriptionTV = inProgressDescriptionTV;
    this.inProgressMonthsTV = inProgressMonthsTV;
    this.inProgressStartButton = inProgressStartButton;
    this.inProgressTimeIconIV = inProgressTimeIconIV;
    this.inProgressTimeTV = inProgressTimeTV;
    this.inProgressTitleTV = inProgressTitleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExerciseProgressInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", because inflating into and binding a null parent
    // cannot work.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views become children of parent in this step. There is no flag, so inflation
    // always attaches.
    inflater.inflate(R.layout.view_exercise_progress_in_progress, parent);
    // Searches the parent for the just-added children. Views with the same ids already in parent
    // could be matched as well, since the search covers the parent's whole subtree.
    return bind(parent);
  }

  @NonNull
  public static ViewExerciseProgressInProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order is background, days, description, months, button, time icon, time label, title.
      // For example, if the first five lookups succeed and the time icon is absent, id is
      // R.id.inProgressTimeIconIV at the break.
      id = R.id.inProgressBackgroundIV;
      AppCompatImageView inProgressBackgroundIV = ViewBindings.findChildViewById(rootView, id);
      if (inProgressBackgroundIV == null) {
        break missingId;
      }

      id = R.id.inProgressDaysTV;
      AppCompatTextView inProgressDaysTV = ViewBindings.findChildViewById(rootView, id);
      if (inProgressDaysTV == null) {
        break missingId;
      }

      id = R.id.inProgressDescriptionTV;
      AppCompatTextView inProgressDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (inProgressDescriptionTV == null) {
        break missingId;
      }

      id = R.id.inProgressMonthsTV;
      AppCompatTextView inProgressMonthsTV = ViewBindings.findChildViewById(rootView, id);
      if (inProgressMonthsTV == null) {
        break missingId;
      }

      id = R.id.inProgressStartButton;
      MaterialButton inProgressStartButton = ViewBindings.findChildViewById(rootView, id);
      if (inProgressStartButton == null) {
        break missingId;
      }

      id = R.id.inProgressTimeIconIV;
      AppCompatImageView inProgressTimeIconIV = ViewBindings.findChildViewById(rootView, id);
      if (inProgressTimeIconIV == null) {
        break missingId;
      }

      id = R.id.inProgressTimeTV;
      AppCompatTextView inProgressTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (inProgressTimeTV == null) {
        break missingId;
      }

      id = R.id.inProgressTitleTV;
      AppCompatTextView inProgressTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (inProgressTitleTV == null) {
        break missingId;
      }

      // All eight references are guaranteed non-null here, which matches the @NonNull fields.
      return new ViewExerciseProgressInProgressBinding(rootView, inProgressBackgroundIV,
          inProgressDaysTV, inProgressDescriptionTV, inProgressMonthsTV, inProgressStartButton,
          inProgressTimeIconIV, inProgressTimeTV, inProgressTitleTV);
    }
    // Reached only through a break. The message is the fixed prefix followed by the resolved
    // resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
