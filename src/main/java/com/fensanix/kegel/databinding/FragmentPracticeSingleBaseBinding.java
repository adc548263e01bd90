/*
 * Holds direct references to three child views of the practice layout so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_practice_single_base and pass its root to bind. bind looks up each child by id
 * and then either builds the binding or throws an exception naming the first absent view.
 * Instances come only from bind, because the constructor is private.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.PracticeProgressView;

public final class FragmentPracticeSingleBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView practiceSingleCloseButton;

  @NonNull
  public final FrameLayout practiceSingleFragmentContainer;

  @NonNull
  public final PracticeProgressView practiceSingleProgressView;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private FragmentPracticeSingleBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView practiceSingleCloseButton,
      @NonNull FrameLayout practiceSingleFragmentContainer,
      @NonNull PracticeProgressView practiceSingleProgressView) {
    this.rootView = rootView;
    this.practiceSingleCloseButton = practiceSingleCloseButton;
    this.practiceSingleFragmentContainer = practiceSingleFragmentContainer;
    this.practiceSingleProgressView = practiceSingleProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeSingleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached anywhere nor given layout params
    // built for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeSingleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout params suited to the parent
    // without attaching the view. Attaching is done separately, so bind always receives the layout
    // root itself.
    View root = inflater.inflate(R.layout.fragment_practice_single_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeSingleBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.practiceSingleCloseButton;
      AppCompatImageView practiceSingleCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceSingleCloseButton == null) {
        break missingId;
      }

      id = R.id.practiceSingleFragmentContainer;
      FrameLayout practiceSingleFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceSingleFragmentContainer == null) {
        break missingId;
      }

      id = R.id.practiceSingleProgressView;
      PracticeProgressView practiceSingleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (practiceSingleProgressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new FragmentPracticeSingleBaseBinding((ConstraintLayout) rootView,
          practiceSingleCloseButton, practiceSingleFragmentContainer, practiceSingleProgressView);
    }
    // Turns the numeric id left by the block into its resource name, so the exception message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
