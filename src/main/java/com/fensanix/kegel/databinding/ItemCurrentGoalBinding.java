/*
 * Wraps a FrameLayout-rooted layout that holds two included sub-layouts, keeping for each a
 * binding of its own type rather than the view. bind finds each child view by id and immediately
 * binds it with ItemMyWorkoutNewPlanBinding or ItemMyWorkoutCurrentGoalBinding. Only after both
 * succeed does it build this binding, so callers reach the nested views through achievedGoalView
 * and currentGoalView.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemCurrentGoalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemMyWorkoutNewPlanBinding achievedGoalView;

  @NonNull
  public final ItemMyWorkoutCurrentGoalBinding currentGoalView;

  private ItemCurrentGoalBinding(@NonNull FrameLayout rootView,
      @NonNull ItemMyWorkoutNewPlanBinding achievedGoalView,
      @NonNull ItemMyWorkoutCurrentGoalBinding currentGoalView) {
    this.rootView = rootView;
    this.achievedGoalView = achievedGoalView;
    this.currentGoalView = currentGoalView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_current_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.achievedGoalView;
      View achievedGoalView = ViewBindings.findChildViewById(rootView, id);
      if (achievedGoalView == null) {
        break missingId;
      }
      // The nested bind runs before currentGoalView is looked up, so any failure inside it
      // surfaces ahead of a missing currentGoalView.
      ItemMyWorkoutNewPlanBinding binding_achievedGoalView = ItemMyWorkoutNewPlanBinding.bind(achievedGoalView);

      id = R.id.currentGoalView;
      View currentGoalView = ViewBindings.findChildViewById(rootView, id);
      if (currentGoalView == null) {
        break missingId;
      }
      ItemMyWorkoutCurrentGoalBinding binding_currentGoalView = ItemMyWorkoutCurrentGoalBinding.bind(currentGoalView);

      // The cast requires the root to be a FrameLayout; the two nested bindings are stored as
      // given.
      return new ItemCurrentGoalBinding((FrameLayout) rootView, binding_achievedGoalView,
          binding_currentGoalView);
    }
    // Reached only when a child view itself is absent; errors thrown by the nested bind calls
    // propagate past this line unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
