/*
 * Holds typed references to the try-exercise layout's five views under a LinearLayout root,
 * including custom ImageRingView and ContainerToolbar widgets. inflate builds
 * R.layout.fragment_try_exercise and forwards the root to bind. bind finds each child by ID and
 * stops at the first absent one with an exception that names it; otherwise it returns an instance
 * whose fields are all set.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ContainerToolbar;
import com.fensanix.kegel.views.ImageRingView;
import com.google.android.material.button.MaterialButton;

public final class FragmentTryExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton tryExerciseButton;

  @NonNull
  public final AppCompatTextView tryExerciseDescriptionTV;

  @NonNull
  public final ImageRingView tryExerciseIV;

  @NonNull
  public final AppCompatTextView tryExerciseTitleTV;

  @NonNull
  public final ContainerToolbar tryExerciseTutorialToolbar;

  /**
   * Private, so instances come only from bind, with every view already checked to be non-null.
   */
  private FragmentTryExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton tryExerciseButton, @NonNull AppCompatTextView tryExerciseDescriptionTV,
      @NonNull ImageRingView tryExerciseIV, @NonNull AppCompatTextView tryExerciseTitleTV,
      @NonNull ContainerToolbar tryExerciseTutorialToolbar) {
    this.rootView = rootView;
    this.tryExerciseButton = tryExerciseButton;
    this.tryExerciseDescriptionTV = tryExerciseDescriptionTV;
    this.tryExerciseIV = tryExerciseIV;
    this.tryExerciseTitleTV = tryExerciseTitleTV;
    this.tryExerciseTutorialToolbar = tryExerciseTutorialToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTryExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent-derived layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTryExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_try_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTryExerciseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so when a lookup returns null and breaks out, id
    // identifies that view for the message below.
    missingId: {
      id = R.id.tryExerciseButton;
      MaterialButton tryExerciseButton = ViewBindings.findChildViewById(rootView, id);
      if (tryExerciseButton == null) {
        break missingId;
      }

      id = R.id.tryExerciseDescriptionTV;
      AppCompatTextView tryExerciseDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (tryExerciseDescriptionTV == null) {
        break missingId;
      }

      id = R.id.tryExerciseIV;
      ImageRingView tryExerciseIV = ViewBindings.findChildViewById(rootView, id);
      if (tryExerciseIV == null) {
        break missingId;
      }

      id = R.id.tryExerciseTitleTV;
      AppCompatTextView tryExerciseTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (tryExerciseTitleTV == null) {
        break missingId;
      }

      id = R.id.tryExerciseTutorialToolbar;
      ContainerToolbar tryExerciseTutorialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tryExerciseTutorialToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed, so a root of another
      // class throws ClassCastException here, not earlier.
      return new FragmentTryExerciseBinding((LinearLayout) rootView, tryExerciseButton,
          tryExerciseDescriptionTV, tryExerciseIV, tryExerciseTitleTV, tryExerciseTutorialToolbar);
    }
    // getResourceName maps the int ID to its name, and the NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
