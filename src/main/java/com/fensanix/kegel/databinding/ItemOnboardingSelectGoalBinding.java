/*
 * Holds typed references to one goal item: its root container, a radio button and two text views.
 * It is used on its own through the inflate overloads, and also by
 * FragmentOnboardingSelectGoalBinding, which passes each included goal item's view to bind. bind
 * takes the root as the container and looks up the other three views by ID, throwing a
 * NullPointerException that names the first missing one.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemOnboardingSelectGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout itemOnboardingGoalContainer;

  @NonNull
  public final AppCompatRadioButton itemOnboardingGoalRB;

  @NonNull
  public final AppCompatTextView itemOnboardingGoalTitleDescriptionTV;

  @NonNull
  public final AppCompatTextView itemOnboardingGoalTitleTV;

  private ItemOnboardingSelectGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemOnboardingGoalContainer,
      @NonNull AppCompatRadioButton itemOnboardingGoalRB,
      @NonNull AppCompatTextView itemOnboardingGoalTitleDescriptionTV,
      @NonNull AppCompatTextView itemOnboardingGoalTitleTV) {
    this.rootView = rootView;
    this.itemOnboardingGoalContainer = itemOnboardingGoalContainer;
    this.itemOnboardingGoalRB = itemOnboardingGoalRB;
    this.itemOnboardingGoalTitleDescriptionTV = itemOnboardingGoalTitleDescriptionTV;
    this.itemOnboardingGoalTitleTV = itemOnboardingGoalTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingSelectGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingSelectGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_select_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingSelectGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root itself and is not looked up, since findChildViewById only
      // searches the root's descendants; a root that is not a ConstraintLayout makes this cast
      // throw.
      ConstraintLayout itemOnboardingGoalContainer = (ConstraintLayout) rootView;

      // id is set before each search so that the exception below can name the view that was not
      // found.
      id = R.id.itemOnboardingGoalRB;
      AppCompatRadioButton itemOnboardingGoalRB = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingGoalRB == null) {
        break missingId;
      }

      id = R.id.itemOnboardingGoalTitleDescriptionTV;
      AppCompatTextView itemOnboardingGoalTitleDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingGoalTitleDescriptionTV == null) {
        break missingId;
      }

      id = R.id.itemOnboardingGoalTitleTV;
      AppCompatTextView itemOnboardingGoalTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboardingGoalTitleTV == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as the container.
      return new ItemOnboardingSelectGoalBinding((ConstraintLayout) rootView,
          itemOnboardingGoalContainer, itemOnboardingGoalRB, itemOnboardingGoalTitleDescriptionTV,
          itemOnboardingGoalTitleTV);
    }
    // Reached only by a break; since the container needs no lookup, the name here is always one of
    // the three looked-up IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
