/*
 * Holds typed references to nine child views of the item_fitness_main_launch layout, rooted at a
 * ConstraintLayout: three TextViews, three FitnessMainLaunchItemView items, two separator Views
 * and a FitnessMainLoadingButton. Control goes from inflate to bind to the private constructor, so
 * a caller gets a binding only after all nine lookups succeed. The class sets no text or state on
 * any view; it only keeps references and returns the root from getRoot.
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
import com.fensanix.kegel.feature.fitness.main.ui.view.FitnessMainLaunchItemView;
import com.fensanix.kegel.feature.fitness.main.ui.view.FitnessMainLoadingButton;

public final class ItemFitnessMainLaunchBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fitnessMainChangeButton;

  @NonNull
  public final TextView fitnessMainCurrentProgram;

  @NonNull
  public final TextView fitnessMainCurrentProgramName;

  /**
   * One of three FitnessMainLaunchItemView fields; nothing in this class fills their contents.
   */
  @NonNull
  public final FitnessMainLaunchItemView fitnessMainDurationItem;

  @NonNull
  public final FitnessMainLaunchItemView fitnessMainEquipItem;

  /**
   * Declared as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View fitnessMainLeftSeparator;

  @NonNull
  public final FitnessMainLaunchItemView fitnessMainLevelItem;

  @NonNull
  public final View fitnessMainRightSeparator;

  @NonNull
  public final FitnessMainLoadingButton fitnessMainStartButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemFitnessMainLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fitnessMainChangeButton, @NonNull TextView fitnessMainCurrentProgram,
      @NonNull TextView fitnessMainCurrentProgramName,
      @NonNull FitnessMainLaunchItemView fitnessMainDurationItem,
      @NonNull FitnessMainLaunchItemView fitnessMainEquipItem,
      @NonNull View fitnessMainLeftSeparator,
      @NonNull FitnessMainLaunchItemView fitnessMainLevelItem,
      @NonNull View fitnessMainRightSeparator,
      @NonNull FitnessMainLoadingButton fitnessMainStartButton) {
    this.rootView = rootView;
    this.fitnessMainChangeButton = fitnessMainChangeButton;
    this.fitnessMainCurrentProgram = fitnessMainCurrentProgram;
    this.fitnessMainCurrentProgramName = fitnessMainCurrentProgramName;
    this.fitnessMainDurationItem = fitnessMainDurationItem;
    this.fitnessMainEquipItem = fitnessMainEquipItem;
    this.fitnessMainLeftSeparator = fitnessMainLeftSeparator;
    this.fitnessMainLevelItem = fitnessMainLevelItem;
    this.fitnessMainRightSeparator = fitnessMainRightSeparator;
    this.fitnessMainStartButton = fitnessMainStartButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessMainLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root comes back detached with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessMainLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params for
    // that parent. Whether to attach is left to the flag below.
    View root = inflater.inflate(R.layout.item_fitness_main_launch, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessMainLaunchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing view, so later ids are never
    // searched.
    missingId: {
      id = R.id.fitnessMainChangeButton;
      TextView fitnessMainChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainChangeButton == null) {
        break missingId;
      }

      id = R.id.fitnessMainCurrentProgram;
      TextView fitnessMainCurrentProgram = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainCurrentProgram == null) {
        break missingId;
      }

      id = R.id.fitnessMainCurrentProgramName;
      TextView fitnessMainCurrentProgramName = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainCurrentProgramName == null) {
        break missingId;
      }

      id = R.id.fitnessMainDurationItem;
      FitnessMainLaunchItemView fitnessMainDurationItem = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainDurationItem == null) {
        break missingId;
      }

      // Example: if the layout lacks fitnessMainEquipItem, the three earlier TextViews and
      // fitnessMainDurationItem are found, the break leaves id at R.id.fitnessMainEquipItem, and
      // the exception ends with that id's name from getResourceName.
      id = R.id.fitnessMainEquipItem;
      FitnessMainLaunchItemView fitnessMainEquipItem = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainEquipItem == null) {
        break missingId;
      }

      id = R.id.fitnessMainLeftSeparator;
      View fitnessMainLeftSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainLeftSeparator == null) {
        break missingId;
      }

      id = R.id.fitnessMainLevelItem;
      FitnessMainLaunchItemView fitnessMainLevelItem = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainLevelItem == null) {
        break missingId;
      }

      id = R.id.fitnessMainRightSeparator;
      View fitnessMainRightSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainRightSeparator == null) {
        break missingId;
      }

      id = R.id.fitnessMainStartButton;
      // findChildViewById returns a generic type. A view of another class under this id fails with
      // ClassCastException at this assignment rather than returning null.
      FitnessMainLoadingButton fitnessMainStartButton = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainStartButton == null) {
        break missingId;
      }

      return new ItemFitnessMainLaunchBinding((ConstraintLayout) rootView,
          fitnessMainChangeButton, fitnessMainCurrentProgram, fitnessMainCurrentProgramName,
          fitnessMainDurationItem, fitnessMainEquipItem, fitnessMainLeftSeparator,
          fitnessMainLevelItem, fitnessMainRightSeparator, fitnessMainStartButton);
    }
    // Reached only through a break, when id holds the last id tried, the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
