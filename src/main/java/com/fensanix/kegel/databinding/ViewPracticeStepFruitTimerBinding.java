/*
 * Wraps an inflated timer layout in four nested timer-item bindings, one each for days, hours,
 * minutes and seconds. Callers either inflate the layout or pass an existing root to bind. bind
 * looks up each child by id, wraps each one with ItemPracticeStepFruitTimerBinding.bind and passes
 * all four to the private constructor.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewPracticeStepFruitTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemPracticeStepFruitTimerBinding fruitTimerDays;

  @NonNull
  public final ItemPracticeStepFruitTimerBinding fruitTimerHours;

  @NonNull
  public final ItemPracticeStepFruitTimerBinding fruitTimerMinutes;

  @NonNull
  public final ItemPracticeStepFruitTimerBinding fruitTimerSeconds;

  private ViewPracticeStepFruitTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemPracticeStepFruitTimerBinding fruitTimerDays,
      @NonNull ItemPracticeStepFruitTimerBinding fruitTimerHours,
      @NonNull ItemPracticeStepFruitTimerBinding fruitTimerMinutes,
      @NonNull ItemPracticeStepFruitTimerBinding fruitTimerSeconds) {
    this.rootView = rootView;
    this.fruitTimerDays = fruitTimerDays;
    this.fruitTimerHours = fruitTimerHours;
    this.fruitTimerMinutes = fruitTimerMinutes;
    this.fruitTimerSeconds = fruitTimerSeconds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPracticeStepFruitTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout parameters for the root, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPracticeStepFruitTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done separately, so the returned binding wraps the inflated view and not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_practice_step_fruit_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPracticeStepFruitTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that was not found.
    // For example, if days and hours are found but minutes is not, id stays
    // R.id.fruitTimerMinutes, the seconds lookup never runs, and the exception names the minutes
    // view.
    missingId: {
      id = R.id.fruitTimerDays;
      View fruitTimerDays = ViewBindings.findChildViewById(rootView, id);
      if (fruitTimerDays == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind is not caught here and reaches the caller
      // unchanged.
      ItemPracticeStepFruitTimerBinding binding_fruitTimerDays = ItemPracticeStepFruitTimerBinding.bind(fruitTimerDays);

      id = R.id.fruitTimerHours;
      View fruitTimerHours = ViewBindings.findChildViewById(rootView, id);
      if (fruitTimerHours == null) {
        break missingId;
      }
      ItemPracticeStepFruitTimerBinding binding_fruitTimerHours = ItemPracticeStepFruitTimerBinding.bind(fruitTimerHours);

      id = R.id.fruitTimerMinutes;
      View fruitTimerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (fruitTimerMinutes == null) {
        break missingId;
      }
      ItemPracticeStepFruitTimerBinding binding_fruitTimerMinutes = ItemPracticeStepFruitTimerBinding.bind(fruitTimerMinutes);

      id = R.id.fruitTimerSeconds;
      View fruitTimerSeconds = ViewBindings.findChildViewById(rootView, id);
      if (fruitTimerSeconds == null) {
        break missingId;
      }
      ItemPracticeStepFruitTimerBinding binding_fruitTimerSeconds = ItemPracticeStepFruitTimerBinding.bind(fruitTimerSeconds);

      // This cast requires the root to be a ConstraintLayout. Any other root fails with
      // ClassCastException even when all four children are present.
      return new ViewPracticeStepFruitTimerBinding((ConstraintLayout) rootView, binding_fruitTimerDays,
          binding_fruitTimerHours, binding_fruitTimerMinutes, binding_fruitTimerSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
