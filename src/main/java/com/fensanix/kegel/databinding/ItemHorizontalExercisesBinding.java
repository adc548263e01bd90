/*
 * Binds the item_horizontal_exercises layout, a CardView root with six required children, to
 * public final fields. Both inflate overloads inflate without attaching, optionally add the root
 * to parent, and then hand it to bind. bind looks the six ids up in order and either returns a
 * holder with every field set or throws naming the first id it could not find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemHorizontalExercisesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView availableTV;

  @NonNull
  public final AppCompatImageView exerciseImage;

  @NonNull
  public final AppCompatImageView exerciseLockIcon;

  @NonNull
  public final TextView exerciseName;

  /**
   * Typed as LinearProgressIndicator, so the view carrying R.id.progressBar must be that class or
   * the lookup's implicit cast fails.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Declared as plain View, so any view class carrying R.id.view33 satisfies the lookup.
   */
  @NonNull
  public final View view33;

  private ItemHorizontalExercisesBinding(@NonNull CardView rootView, @NonNull TextView availableTV,
      @NonNull AppCompatImageView exerciseImage, @NonNull AppCompatImageView exerciseLockIcon,
      @NonNull TextView exerciseName, @NonNull LinearProgressIndicator progressBar,
      @NonNull View view33) {
    this.rootView = rootView;
    this.availableTV = availableTV;
    this.exerciseImage = exerciseImage;
    this.exerciseLockIcon = exerciseLockIcon;
    this.exerciseName = exerciseName;
    this.progressBar = progressBar;
    this.view33 = view33;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the CardView root; a true attachToParent
    // needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_horizontal_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalExercisesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it on the missing view. With six
    // lookups, if only exerciseName is absent, the first three pass and id is R.id.exerciseName at
    // the break.
    missingId: {
      id = R.id.availableTV;
      TextView availableTV = ViewBindings.findChildViewById(rootView, id);
      if (availableTV == null) {
        break missingId;
      }

      id = R.id.exerciseImage;
      AppCompatImageView exerciseImage = ViewBindings.findChildViewById(rootView, id);
      if (exerciseImage == null) {
        break missingId;
      }

      id = R.id.exerciseLockIcon;
      AppCompatImageView exerciseLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (exerciseLockIcon == null) {
        break missingId;
      }

      id = R.id.exerciseName;
      TextView exerciseName = ViewBindings.findChildViewById(rootView, id);
      if (exerciseName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view33;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      // Runs only after all six views were found; throws ClassCastException if rootView is not a
      // CardView.
      return new ItemHorizontalExercisesBinding((CardView) rootView, availableTV, exerciseImage,
          exerciseLockIcon, exerciseName, progressBar, view33);
    }
    // Converts the numeric id to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
