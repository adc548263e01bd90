/*
 * Binds item_fitness_main_skip_tutorial, a ConstraintLayout root holding one SwitchCompat, and
 * exposes the switch as a typed field. inflate hands off to bind, which either returns a fully
 * populated binding or throws, naming the missing id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemFitnessMainSkipTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat fitnessMainAutoSkipSwitch;

  private ItemFitnessMainSkipTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat fitnessMainAutoSkipSwitch) {
    this.rootView = rootView;
    this.fitnessMainAutoSkipSwitch = fitnessMainAutoSkipSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessMainSkipTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessMainSkipTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_fitness_main_skip_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessMainSkipTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup, so a break leaves it naming this id for the error message.
      id = R.id.fitnessMainAutoSkipSwitch;
      SwitchCompat fitnessMainAutoSkipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainAutoSkipSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemFitnessMainSkipTutorialBinding((ConstraintLayout) rootView,
          fitnessMainAutoSkipSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
