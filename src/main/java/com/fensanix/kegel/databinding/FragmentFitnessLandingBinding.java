/*
 * Gives typed access to the fragment_fitness_landing layout: a ConstraintLayout root with a close
 * image, a continue button, a plain View named landingGradient and a RecyclerView. Both inflate
 * overloads end in bind. bind searches the root for each child ID in turn and either returns a
 * fully populated binding or throws, naming the first absent ID.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class FragmentFitnessLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView landingCloseButton;

  @NonNull
  public final Button landingContinueBtn;

  /**
   * Declared as a plain View, so bind accepts a view of any type that carries this ID.
   */
  @NonNull
  public final View landingGradient;

  @NonNull
  public final RecyclerView landingRecyclerView;

  private FragmentFitnessLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView landingCloseButton, @NonNull Button landingContinueBtn,
      @NonNull View landingGradient, @NonNull RecyclerView landingRecyclerView) {
    this.rootView = rootView;
    this.landingCloseButton = landingCloseButton;
    this.landingContinueBtn = landingContinueBtn;
    this.landingGradient = landingGradient;
    this.landingRecyclerView = landingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that inflate returns its own root for bind. Attaching
    // afterwards with addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fitness_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessLandingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.landingCloseButton;
      ImageView landingCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (landingCloseButton == null) {
        break missingId;
      }

      id = R.id.landingContinueBtn;
      Button landingContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (landingContinueBtn == null) {
        break missingId;
      }

      id = R.id.landingGradient;
      View landingGradient = ViewBindings.findChildViewById(rootView, id);
      if (landingGradient == null) {
        break missingId;
      }

      id = R.id.landingRecyclerView;
      RecyclerView landingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (landingRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other type raises
      // ClassCastException.
      return new FragmentFitnessLandingBinding((ConstraintLayout) rootView, landingCloseButton,
          landingContinueBtn, landingGradient, landingRecyclerView);
    }
    // If landingContinueBtn is missing, id was last set to R.id.landingContinueBtn, so that
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
