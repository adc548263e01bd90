/*
 * Binds the six required children of the fragment_exercise_tutorial layout, whose root is a
 * FrameLayout, to typed public fields. The inflate overloads inflate that layout and pass its root
 * to bind, and bind can also be called directly on a root inflated elsewhere. bind checks each id
 * in declaration order and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding always has every field set.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ContainerToolbar;
import com.fensanix.kegel.views.ImageRingView;
import com.google.android.material.button.MaterialButton;

public final class FragmentExerciseTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTV;

  @NonNull
  public final ContainerToolbar exerciseTutorialToolbar;

  @NonNull
  public final MaterialButton findMusclesButton;

  @NonNull
  public final ImageRingView imageRingView;

  @NonNull
  public final AppCompatTextView titleTV;

  @NonNull
  public final MaterialButton tryButton;

  /**
   * Private so that only bind, after all its null checks pass, can create an instance.
   */
  private FragmentExerciseTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView descriptionTV, @NonNull ContainerToolbar exerciseTutorialToolbar,
      @NonNull MaterialButton findMusclesButton, @NonNull ImageRingView imageRingView,
      @NonNull AppCompatTextView titleTV, @NonNull MaterialButton tryButton) {
    this.rootView = rootView;
    this.descriptionTV = descriptionTV;
    this.exerciseTutorialToolbar = exerciseTutorialToolbar;
    this.findMusclesButton = findMusclesButton;
    this.imageRingView = imageRingView;
    this.titleTV = titleTV;
    this.tryButton = tryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attach is always false, so inflate returns the
    // layout root, and addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exercise_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so a break leaves it on the missing view. For
    // example, a layout lacking tryButton passes the first five checks and reports
    // R.id.tryButton's name.
    missingId: {
      id = R.id.descriptionTV;
      AppCompatTextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.exerciseTutorialToolbar;
      ContainerToolbar exerciseTutorialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTutorialToolbar == null) {
        break missingId;
      }

      id = R.id.findMusclesButton;
      MaterialButton findMusclesButton = ViewBindings.findChildViewById(rootView, id);
      if (findMusclesButton == null) {
        break missingId;
      }

      id = R.id.imageRingView;
      ImageRingView imageRingView = ViewBindings.findChildViewById(rootView, id);
      if (imageRingView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tryButton;
      MaterialButton tryButton = ViewBindings.findChildViewById(rootView, id);
      if (tryButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of another class throws
      // ClassCastException after all lookups pass.
      return new FragmentExerciseTutorialBinding((FrameLayout) rootView, descriptionTV,
          exerciseTutorialToolbar, findMusclesButton, imageRingView, titleTV, tryButton);
    }
    // Builds the error text from the resource name of the id that failed, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
