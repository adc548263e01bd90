/*
 * Binds the item_fitness_lined_text layout, whose LinearLayout root serves as the tip container
 * and holds one tip TextView. inflate builds the tree and bind wires both fields. Only the
 * TextView is found by ID lookup.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemFitnessLinedTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout practiceStepGreenTipContainer;

  @NonNull
  public final TextView practiceStepGreenTipTV;

  private ItemFitnessLinedTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout practiceStepGreenTipContainer,
      @NonNull TextView practiceStepGreenTipTV) {
    this.rootView = rootView;
    this.practiceStepGreenTipContainer = practiceStepGreenTipContainer;
    this.practiceStepGreenTipTV = practiceStepGreenTipTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessLinedTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessLinedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fitness_lined_text, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessLinedTextBinding bind(@NonNull View rootView) {
    // The root layout doubles as the tip container.
    LinearLayout practiceStepGreenTipContainer = (LinearLayout) rootView;

    int id = R.id.practiceStepGreenTipTV;
    TextView practiceStepGreenTipTV = ViewBindings.findChildViewById(rootView, id);
    // The TextView is the only required child, so this is the single point that can report a
    // missing view.
    if (practiceStepGreenTipTV == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and practiceStepGreenTipContainer refer to the same object, so getRoot and the
    // container field return one view.
    return new ItemFitnessLinedTextBinding((LinearLayout) rootView, practiceStepGreenTipContainer,
        practiceStepGreenTipTV);
  }
}
