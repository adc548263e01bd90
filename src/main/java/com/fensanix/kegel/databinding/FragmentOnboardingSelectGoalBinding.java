/*
 * Holds typed references to the onboarding goal-selection screen's views: a button, a toolbar and
 * two nested goal-item bindings. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required view by ID, binds the two included goal items through
 * ItemOnboardingSelectGoalBinding, and only then builds the instance through the private
 * constructor. Callers read the public final fields and use getRoot as the view to display.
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
import com.fensanix.kegel.views.TextToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentOnboardingSelectGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton onboardingGoalButton;

  /**
   * Nested binding for an included goal item, so its radio button and text views are reached
   * through this field instead of being looked up again.
   */
  @NonNull
  public final ItemOnboardingSelectGoalBinding onboardingGoalItemHealth;

  @NonNull
  public final ItemOnboardingSelectGoalBinding onboardingGoalItemSexLife;

  @NonNull
  public final TextToolbar onboardingGoalToolbar;

  private FragmentOnboardingSelectGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton onboardingGoalButton,
      @NonNull ItemOnboardingSelectGoalBinding onboardingGoalItemHealth,
      @NonNull ItemOnboardingSelectGoalBinding onboardingGoalItemSexLife,
      @NonNull TextToolbar onboardingGoalToolbar) {
    this.rootView = rootView;
    this.onboardingGoalButton = onboardingGoalButton;
    this.onboardingGoalItemHealth = onboardingGoalItemHealth;
    this.onboardingGoalItemSexLife = onboardingGoalItemSexLife;
    this.onboardingGoalToolbar = onboardingGoalToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSelectGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSelectGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent, when given, only supplies layout
    // params. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_select_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSelectGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so when a break leaves the block, id
      // names the view that was missing.
      id = R.id.onboardingGoalButton;
      MaterialButton onboardingGoalButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGoalButton == null) {
        break missingId;
      }

      id = R.id.onboardingGoalItemHealth;
      View onboardingGoalItemHealth = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGoalItemHealth == null) {
        break missingId;
      }
      // The included view goes to the item binding, which casts it to ConstraintLayout and can
      // throw its own missing-view exception for children inside the item.
      ItemOnboardingSelectGoalBinding binding_onboardingGoalItemHealth = ItemOnboardingSelectGoalBinding.bind(onboardingGoalItemHealth);

      id = R.id.onboardingGoalItemSexLife;
      View onboardingGoalItemSexLife = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGoalItemSexLife == null) {
        break missingId;
      }
      ItemOnboardingSelectGoalBinding binding_onboardingGoalItemSexLife = ItemOnboardingSelectGoalBinding.bind(onboardingGoalItemSexLife);

      id = R.id.onboardingGoalToolbar;
      TextToolbar onboardingGoalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGoalToolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentOnboardingSelectGoalBinding((ConstraintLayout) rootView,
          onboardingGoalButton, binding_onboardingGoalItemHealth, binding_onboardingGoalItemSexLife,
          onboardingGoalToolbar);
    }
    // Only a break reaches this point, and the resource name of the last ID tried goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
