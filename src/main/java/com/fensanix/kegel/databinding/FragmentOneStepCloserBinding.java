/*
 * Binds the fragment_one_step_closer layout to typed fields. Four child views are looked up
 * directly; a fifth is an included sub-layout, which is first found as a plain View and then
 * passed to ViewUnlockExerciseBinding.bind so that its own children are bound separately. The two
 * inflate overloads and bind follow the same path as the other bindings: inflate the tree, bind
 * the root, and either return a complete object or throw.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentOneStepCloserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton oneStepCloserContinueBtn;

  @NonNull
  public final PlayerView oneStepCloserPlayerView;

  @NonNull
  public final ImageView oneStepCloserPreviewImageView;

  @NonNull
  public final AppCompatTextView oneStepCloserSessionTitleTV;

  /**
   * Holds a nested binding rather than a View, so the included layout's inner views are reached
   * through this object's fields.
   */
  @NonNull
  public final ViewUnlockExerciseBinding oneStepCloserUnlockProgress;

  private FragmentOneStepCloserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton oneStepCloserContinueBtn, @NonNull PlayerView oneStepCloserPlayerView,
      @NonNull ImageView oneStepCloserPreviewImageView,
      @NonNull AppCompatTextView oneStepCloserSessionTitleTV,
      @NonNull ViewUnlockExerciseBinding oneStepCloserUnlockProgress) {
    this.rootView = rootView;
    this.oneStepCloserContinueBtn = oneStepCloserContinueBtn;
    this.oneStepCloserPlayerView = oneStepCloserPlayerView;
    this.oneStepCloserPreviewImageView = oneStepCloserPreviewImageView;
    this.oneStepCloserSessionTitleTV = oneStepCloserSessionTitleTV;
    this.oneStepCloserUnlockProgress = oneStepCloserUnlockProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneStepCloserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneStepCloserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false here and attaches by hand below, so that bind receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_one_step_closer, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneStepCloserBinding bind(@NonNull View rootView) {
    // After a break, this holds the ID of the view that failed to resolve.
    int id;
    missingId: {
      id = R.id.oneStepCloserContinueBtn;
      MaterialButton oneStepCloserContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (oneStepCloserContinueBtn == null) {
        break missingId;
      }

      id = R.id.oneStepCloserPlayerView;
      PlayerView oneStepCloserPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (oneStepCloserPlayerView == null) {
        break missingId;
      }

      id = R.id.oneStepCloserPreviewImageView;
      ImageView oneStepCloserPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (oneStepCloserPreviewImageView == null) {
        break missingId;
      }

      id = R.id.oneStepCloserSessionTitleTV;
      AppCompatTextView oneStepCloserSessionTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (oneStepCloserSessionTitleTV == null) {
        break missingId;
      }

      // The included layout is looked up under the ID given to it in this layout, and that ID is
      // checked like any other required view.
      id = R.id.oneStepCloserUnlockProgress;
      View oneStepCloserUnlockProgress = ViewBindings.findChildViewById(rootView, id);
      if (oneStepCloserUnlockProgress == null) {
        break missingId;
      }
      // Runs only after the include is found. Any exception thrown by the nested bind propagates
      // as it is and does not go through the missing-ID message below.
      ViewUnlockExerciseBinding binding = ViewUnlockExerciseBinding.bind(oneStepCloserUnlockProgress);

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new FragmentOneStepCloserBinding((ConstraintLayout) rootView,
          oneStepCloserContinueBtn, oneStepCloserPlayerView, oneStepCloserPreviewImageView,
          oneStepCloserSessionTitleTV, binding);
    }
    // Reached only when one of the five lookups above returns null; the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
