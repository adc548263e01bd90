/*
 * Gives typed access to a layout rooted in a ConstraintLayout that holds a title and a subtitle
 * TextView. The binding is built either through one of the inflate overloads or by wrapping an
 * already inflated root with bind. Both routes end in bind, which requires both children and
 * throws otherwise.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemFitnessLandingGoodFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fitnessLandingGoodFlowSubtitle;

  @NonNull
  public final TextView fitnessLandingGoodFlowTitle;

  private ItemFitnessLandingGoodFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fitnessLandingGoodFlowSubtitle,
      @NonNull TextView fitnessLandingGoodFlowTitle) {
    this.rootView = rootView;
    this.fitnessLandingGoodFlowSubtitle = fitnessLandingGoodFlowSubtitle;
    this.fitnessLandingGoodFlowTitle = fitnessLandingGoodFlowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessLandingGoodFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes are not applied until it
    // is added to a parent that supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessLandingGoodFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and false leaves attaching to the step
    // below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_fitness_landing_good_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessLandingGoodFlowBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    missingId: {
      // The subtitle is resolved before the title. If both are missing, the exception names the
      // subtitle id, because the block is left before the title is looked up.
      id = R.id.fitnessLandingGoodFlowSubtitle;
      TextView fitnessLandingGoodFlowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingGoodFlowSubtitle == null) {
        break missingId;
      }

      id = R.id.fitnessLandingGoodFlowTitle;
      TextView fitnessLandingGoodFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingGoodFlowTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. A root of another type passed to
      // bind throws ClassCastException here.
      return new ItemFitnessLandingGoodFlowBinding((ConstraintLayout) rootView,
          fitnessLandingGoodFlowSubtitle, fitnessLandingGoodFlowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the name getResourceName returns, of the form package:id/entry, for
    // whichever lookup came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
