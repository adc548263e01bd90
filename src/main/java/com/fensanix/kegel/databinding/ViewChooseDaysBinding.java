/*
 * Wraps a day-picker layout with a ConstraintLayout root: an animation View, a LinearLayout
 * container and seven day children, each wrapped in a nested ItemChooseDayBinding. inflate builds
 * the tree and delegates to bind. bind resolves the two plain views first and then day1 through
 * day7 in numeric order, building each nested binding as soon as its view is found. A missing id
 * ends the whole bind with a NullPointerException, so no partial binding is returned.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewChooseDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View animationView;

  /**
   * The day views are looked up from rootView, not from this container.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Nested binding for the day1 child. day2 through day7 below are built the same way and stored
   * in the same numeric order.
   */
  @NonNull
  public final ItemChooseDayBinding day1;

  @NonNull
  public final ItemChooseDayBinding day2;

  @NonNull
  public final ItemChooseDayBinding day3;

  @NonNull
  public final ItemChooseDayBinding day4;

  @NonNull
  public final ItemChooseDayBinding day5;

  @NonNull
  public final ItemChooseDayBinding day6;

  @NonNull
  public final ItemChooseDayBinding day7;

  private ViewChooseDaysBinding(@NonNull ConstraintLayout rootView, @NonNull View animationView,
      @NonNull LinearLayout container, @NonNull ItemChooseDayBinding day1,
      @NonNull ItemChooseDayBinding day2, @NonNull ItemChooseDayBinding day3,
      @NonNull ItemChooseDayBinding day4, @NonNull ItemChooseDayBinding day5,
      @NonNull ItemChooseDayBinding day6, @NonNull ItemChooseDayBinding day7) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.container = container;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and its layout params are not generated from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned value the inflated root instead of parent. Attaching
    // is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_choose_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseDaysBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw with id still set to the failed lookup. Checks run animationView,
    // container, then day1 to day7, so a layout lacking both day3 and day6 reports day3.
    missingId: {
      id = R.id.animationView;
      View animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.day1;
      View day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so if ItemChooseDayBinding.bind
      // throws, later days are never looked up.
      ItemChooseDayBinding binding_day1 = ItemChooseDayBinding.bind(day1);

      id = R.id.day2;
      View day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }
      ItemChooseDayBinding binding_day2 = ItemChooseDayBinding.bind(day2);

      id = R.id.day3;
      View day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }
      ItemChooseDayBinding binding_day3 = ItemChooseDayBinding.bind(day3);

      id = R.id.day4;
      View day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }
      ItemChooseDayBinding binding_day4 = ItemChooseDayBinding.bind(day4);

      id = R.id.day5;
      View day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }
      ItemChooseDayBinding binding_day5 = ItemChooseDayBinding.bind(day5);

      id = R.id.day6;
      View day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }
      ItemChooseDayBinding binding_day6 = ItemChooseDayBinding.bind(day6);

      id = R.id.day7;
      View day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }
      ItemChooseDayBinding binding_day7 = ItemChooseDayBinding.bind(day7);

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewChooseDaysBinding((ConstraintLayout) rootView, animationView, container,
          binding_day1, binding_day2, binding_day3, binding_day4, binding_day5, binding_day6,
          binding_day7);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
