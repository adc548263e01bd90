/*
 * Holds typed references to the views of the proof screen layout: a Lottie animation, a linear
 * container, title and description text views, a next button and a toolbar. The inflate overloads
 * inflate that layout and pass its root to bind. bind finds all six views by ID and fails with a
 * NullPointerException naming the first one not found. Only bind calls the private constructor, so
 * a FragmentProofBinding exists only once every field is filled.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ContainerToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentProofBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView proofDescriptionTV;

  @NonNull
  public final MaterialButton proofNextButton;

  @NonNull
  public final AppCompatTextView proofTitleTV;

  @NonNull
  public final ContainerToolbar proofToolbar;

  private FragmentProofBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout container,
      @NonNull AppCompatTextView proofDescriptionTV, @NonNull MaterialButton proofNextButton,
      @NonNull AppCompatTextView proofTitleTV, @NonNull ContainerToolbar proofToolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.container = container;
    this.proofDescriptionTV = proofDescriptionTV;
    this.proofNextButton = proofNextButton;
    this.proofTitleTV = proofTitleTV;
    this.proofToolbar = proofToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProofBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, addView below does the
    // attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProofBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The views are searched in a fixed order, animationView first. The first one absent ends
      // the search, so later missing views are not reported in the same exception.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.container;
      // The found view is cast to the declared type on assignment, so a view with this ID but a
      // different class throws ClassCastException instead of the missing-view exception.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.proofDescriptionTV;
      AppCompatTextView proofDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (proofDescriptionTV == null) {
        break missingId;
      }

      id = R.id.proofNextButton;
      MaterialButton proofNextButton = ViewBindings.findChildViewById(rootView, id);
      if (proofNextButton == null) {
        break missingId;
      }

      id = R.id.proofTitleTV;
      AppCompatTextView proofTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (proofTitleTV == null) {
        break missingId;
      }

      id = R.id.proofToolbar;
      ContainerToolbar proofToolbar = ViewBindings.findChildViewById(rootView, id);
      if (proofToolbar == null) {
        break missingId;
      }

      // All six lookups succeeded at this point; the root must itself be a ConstraintLayout for
      // this cast.
      return new FragmentProofBinding((ConstraintLayout) rootView, animationView, container,
          proofDescriptionTV, proofNextButton, proofTitleTV, proofToolbar);
    }
    // id still holds the ID whose lookup returned null, so the message names that resource in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
