/*
 * Inflates or wraps the fragment_rewrite_scenario_practice layout and resolves four child views by
 * ID into public final fields. Both inflate overloads end in bind. bind checks the IDs in a fixed
 * order and builds the instance only when all are present; otherwise it throws, naming the first
 * ID it could not find. getRoot returns the root view.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.PracticeProgressView;

public final class FragmentRewriteScenarioPracticeBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, which is why bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the lookup needs the view with this ID to be an image view of
   * that kind.
   */
  @NonNull
  public final AppCompatImageView rewriteScenarioPracticeCloseButton;

  @NonNull
  public final Button rewriteScenarioPracticeContinueBtn;

  /**
   * The binding holds only this container reference; anything placed inside it later is not
   * tracked here.
   */
  @NonNull
  public final FrameLayout rewriteScenarioPracticeFragmentContainer;

  @NonNull
  public final PracticeProgressView rewriteScenarioPracticeStepProgressView;

  /**
   * Private; bind is the sole caller and passes only views it has checked to be non-null.
   */
  private FragmentRewriteScenarioPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView rewriteScenarioPracticeCloseButton,
      @NonNull Button rewriteScenarioPracticeContinueBtn,
      @NonNull FrameLayout rewriteScenarioPracticeFragmentContainer,
      @NonNull PracticeProgressView rewriteScenarioPracticeStepProgressView) {
    this.rootView = rootView;
    this.rewriteScenarioPracticeCloseButton = rewriteScenarioPracticeCloseButton;
    this.rewriteScenarioPracticeContinueBtn = rewriteScenarioPracticeContinueBtn;
    this.rewriteScenarioPracticeFragmentContainer = rewriteScenarioPracticeFragmentContainer;
    this.rewriteScenarioPracticeStepProgressView = rewriteScenarioPracticeStepProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewriteScenarioPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewriteScenarioPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_rewrite_scenario_practice, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewriteScenarioPracticeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first null, which breaks to the throw with id
    // unchanged. For example, if the container is absent, the close button and continue button
    // have already been found, id is R.id.rewriteScenarioPracticeFragmentContainer, and the
    // progress view is never looked up.
    missingId: {
      id = R.id.rewriteScenarioPracticeCloseButton;
      AppCompatImageView rewriteScenarioPracticeCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (rewriteScenarioPracticeCloseButton == null) {
        break missingId;
      }

      id = R.id.rewriteScenarioPracticeContinueBtn;
      Button rewriteScenarioPracticeContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewriteScenarioPracticeContinueBtn == null) {
        break missingId;
      }

      id = R.id.rewriteScenarioPracticeFragmentContainer;
      FrameLayout rewriteScenarioPracticeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewriteScenarioPracticeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rewriteScenarioPracticeStepProgressView;
      PracticeProgressView rewriteScenarioPracticeStepProgressView = ViewBindings.findChildViewById(rootView, id);
      if (rewriteScenarioPracticeStepProgressView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRewriteScenarioPracticeBinding((ConstraintLayout) rootView,
          rewriteScenarioPracticeCloseButton, rewriteScenarioPracticeContinueBtn,
          rewriteScenarioPracticeFragmentContainer, rewriteScenarioPracticeStepProgressView);
    }
    // Only a break leads here; getResourceName turns the failed numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
