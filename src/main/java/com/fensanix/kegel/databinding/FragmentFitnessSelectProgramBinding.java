/*
 * Binds the program-selection screen, whose root is a LinearLayout holding a RecyclerView and a
 * FitnessSelectProgramToolbarView. inflate builds the tree from
 * R.layout.fragment_fitness_select_program and calls bind. bind requires both children and throws,
 * naming whichever is found missing first.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.feature.fitness.selectprogram.ui.view.FitnessSelectProgramToolbarView;

public final class FragmentFitnessSelectProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fitnessSelectProgramRecyclerView;

  @NonNull
  public final FitnessSelectProgramToolbarView fitnessSelectProgramToolbar;

  private FragmentFitnessSelectProgramBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fitnessSelectProgramRecyclerView,
      @NonNull FitnessSelectProgramToolbarView fitnessSelectProgramToolbar) {
    this.rootView = rootView;
    this.fitnessSelectProgramRecyclerView = fitnessSelectProgramRecyclerView;
    this.fitnessSelectProgramToolbar = fitnessSelectProgramToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessSelectProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessSelectProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_fitness_select_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessSelectProgramBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // The RecyclerView is checked first, so if both children are absent, only the RecyclerView's
    // name reaches the message and the toolbar is never looked up.
    missingId: {
      id = R.id.fitnessSelectProgramRecyclerView;
      RecyclerView fitnessSelectProgramRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fitnessSelectProgramRecyclerView == null) {
        break missingId;
      }

      id = R.id.fitnessSelectProgramToolbar;
      FitnessSelectProgramToolbarView fitnessSelectProgramToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fitnessSelectProgramToolbar == null) {
        break missingId;
      }

      // Unlike the other screens in this package, this layout's root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new FragmentFitnessSelectProgramBinding((LinearLayout) rootView,
          fitnessSelectProgramRecyclerView, fitnessSelectProgramToolbar);
    }
    // Reached only by a break, so id names the one child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
