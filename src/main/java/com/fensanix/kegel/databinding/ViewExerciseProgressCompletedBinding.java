/*
 * Builds the completed exercise-progress views straight into a caller-supplied parent, then binds
 * that parent as the root. There is no detached inflate variant, so the parent is required. bind
 * resolves two image views and two text views in order, and throws on the first that is missing.
 * getRoot returns the parent itself.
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

public final class ViewExerciseProgressCompletedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView completedBackgroundIV;

  @NonNull
  public final AppCompatTextView completedDescriptionTV;

  @NonNull
  public final AppCompatImageView completedIV;

  @NonNull
  public final AppCompatTextView completedTitleTV;

  private ViewExerciseProgressCompletedBinding(@NonNull View rootView,
      @NonNull AppCompatImageView completedBackgroundIV,
      @NonNull AppCompatTextView completedDescriptionTV, @NonNull AppCompatImageView completedIV,
      @NonNull AppCompatTextView completedTitleTV) {
    this.rootView = rootView;
    this.completedBackgroundIV = completedBackgroundIV;
    this.completedDescriptionTV = completedDescriptionTV;
    this.completedIV = completedIV;
    this.completedTitleTV = completedTitleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExerciseProgressCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime check on top of the annotation, so a null parent throws with the message "parent"
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent.
    // Binding the parent afterwards finds them among its descendants.
    inflater.inflate(R.layout.view_exercise_progress_completed, parent);
    // The root passed to bind is the parent, so the binding's root is the caller's container, not
    // a new view.
    return bind(parent);
  }

  @NonNull
  public static ViewExerciseProgressCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookups follow field order. If the background and description views are found but
      // completedIV is not, the exception names R.id.completedIV.
      id = R.id.completedBackgroundIV;
      AppCompatImageView completedBackgroundIV = ViewBindings.findChildViewById(rootView, id);
      if (completedBackgroundIV == null) {
        break missingId;
      }

      id = R.id.completedDescriptionTV;
      AppCompatTextView completedDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (completedDescriptionTV == null) {
        break missingId;
      }

      id = R.id.completedIV;
      AppCompatImageView completedIV = ViewBindings.findChildViewById(rootView, id);
      if (completedIV == null) {
        break missingId;
      }

      id = R.id.completedTitleTV;
      AppCompatTextView completedTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (completedTitleTV == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View that contains these children is accepted as
      // the root.
      return new ViewExerciseProgressCompletedBinding(rootView, completedBackgroundIV,
          completedDescriptionTV, completedIV, completedTitleTV);
    }
    // getResourceName converts the id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
