/*
 * Gives typed access to the views of R.layout.fragment_kegel_training_fail: a ContainerToolbar, a
 * MaterialButton, an image and two text views. inflate creates the view tree and calls bind. bind
 * finds each view by id in a fixed order and returns a binding whose root must be a FrameLayout. A
 * missing view raises a NullPointerException naming its id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ContainerToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and assigned once in the private constructor, so a binding always reflects
 * the views found when bind ran.
 */
public final class FragmentKegelTrainingFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name is kegelTrainingFaiToolbar, matching its id in R, so renaming one without the
   * other breaks the lookup in bind.
   */
  @NonNull
  public final ContainerToolbar kegelTrainingFaiToolbar;

  @NonNull
  public final MaterialButton kegelTrainingFailButton;

  @NonNull
  public final AppCompatTextView kegelTrainingFailDescriptionTV;

  @NonNull
  public final AppCompatImageView kegelTrainingFailIV;

  @NonNull
  public final AppCompatTextView kegelTrainingFailTitleTV;

  private FragmentKegelTrainingFailBinding(@NonNull FrameLayout rootView,
      @NonNull ContainerToolbar kegelTrainingFaiToolbar,
      @NonNull MaterialButton kegelTrainingFailButton,
      @NonNull AppCompatTextView kegelTrainingFailDescriptionTV,
      @NonNull AppCompatImageView kegelTrainingFailIV,
      @NonNull AppCompatTextView kegelTrainingFailTitleTV) {
    this.rootView = rootView;
    this.kegelTrainingFaiToolbar = kegelTrainingFaiToolbar;
    this.kegelTrainingFailButton = kegelTrainingFailButton;
    this.kegelTrainingFailDescriptionTV = kegelTrainingFailDescriptionTV;
    this.kegelTrainingFailIV = kegelTrainingFailIV;
    this.kegelTrainingFailTitleTV = kegelTrainingFailTitleTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKegelTrainingFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKegelTrainingFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that bind gets the inflated root; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kegel_training_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKegelTrainingFailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.kegelTrainingFaiToolbar;
      ContainerToolbar kegelTrainingFaiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingFaiToolbar == null) {
        break missingId;
      }

      id = R.id.kegelTrainingFailButton;
      MaterialButton kegelTrainingFailButton = ViewBindings.findChildViewById(rootView, id);
      // Example: if the toolbar is found but the button is missing, id equals
      // R.id.kegelTrainingFailButton when the break runs, and the remaining three views are never
      // searched for.
      if (kegelTrainingFailButton == null) {
        break missingId;
      }

      id = R.id.kegelTrainingFailDescriptionTV;
      AppCompatTextView kegelTrainingFailDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingFailDescriptionTV == null) {
        break missingId;
      }

      id = R.id.kegelTrainingFailIV;
      AppCompatImageView kegelTrainingFailIV = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingFailIV == null) {
        break missingId;
      }

      id = R.id.kegelTrainingFailTitleTV;
      AppCompatTextView kegelTrainingFailTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingFailTitleTV == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the root has another type.
      return new FragmentKegelTrainingFailBinding((FrameLayout) rootView, kegelTrainingFaiToolbar,
          kegelTrainingFailButton, kegelTrainingFailDescriptionTV, kegelTrainingFailIV,
          kegelTrainingFailTitleTV);
    }
    // getResourceName yields a package:id/entry name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
