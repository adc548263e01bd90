/*
 * Inflates or binds the fragment_workout_reminders layout and exposes fourteen typed references.
 * Thirteen of them come from id lookups in bind. The fourteenth is the root itself, also exposed
 * under a second name. One of the lookups is an included layout, so this binding wraps an
 * ItemWorkoutRemindersAddButtonBinding rather than a bare view, and that nested binding is built
 * while the lookups are still running. Both inflate overloads end in bind, which either returns a
 * fully filled object or throws for the first id it cannot find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;
import com.fensanix.kegel.views.TextedToolbar;

public final class FragmentWorkoutRemindersBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the same instance is also stored in
   * workoutRemindersContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View profileReminderGradient;

  @NonNull
  public final AppCompatImageView profileReminderIcon;

  @NonNull
  public final AppCompatTextView profileReminderSetButton;

  @NonNull
  public final AppCompatTextView profileReminderTitle;

  /**
   * A nested binding over the included add-button layout rather than a view; its children are
   * reached through this field's own members.
   */
  @NonNull
  public final ItemWorkoutRemindersAddButtonBinding workoutRemindersAddButton;

  /**
   * Not a separate child: bind fills it from rootView itself, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout workoutRemindersContainer;

  @NonNull
  public final AppCompatTextView workoutRemindersDescriptionTV;

  @NonNull
  public final NestedScrollView workoutRemindersNestedScrollView;

  @NonNull
  public final LinearLayout workoutRemindersProTipContainer;

  @NonNull
  public final InternalRecyclerView workoutRemindersRecycler;

  @NonNull
  public final TextView workoutRemindersSchedule;

  @NonNull
  public final Group workoutRemindersSetReminders;

  @NonNull
  public final AppCompatTextView workoutRemindersTitleTV;

  @NonNull
  public final TextedToolbar workoutRemindersToolbar;

  /**
   * Private and check-free, so every instance comes from bind, after all lookups have succeeded.
   */
  private FragmentWorkoutRemindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull View profileReminderGradient, @NonNull AppCompatImageView profileReminderIcon,
      @NonNull AppCompatTextView profileReminderSetButton,
      @NonNull AppCompatTextView profileReminderTitle,
      @NonNull ItemWorkoutRemindersAddButtonBinding workoutRemindersAddButton,
      @NonNull ConstraintLayout workoutRemindersContainer,
      @NonNull AppCompatTextView workoutRemindersDescriptionTV,
      @NonNull NestedScrollView workoutRemindersNestedScrollView,
      @NonNull LinearLayout workoutRemindersProTipContainer,
      @NonNull InternalRecyclerView workoutRemindersRecycler,
      @NonNull TextView workoutRemindersSchedule, @NonNull Group workoutRemindersSetReminders,
      @NonNull AppCompatTextView workoutRemindersTitleTV,
      @NonNull TextedToolbar workoutRemindersToolbar) {
    this.rootView = rootView;
    this.profileReminderGradient = profileReminderGradient;
    this.profileReminderIcon = profileReminderIcon;
    this.profileReminderSetButton = profileReminderSetButton;
    this.profileReminderTitle = profileReminderTitle;
    this.workoutRemindersAddButton = workoutRemindersAddButton;
    this.workoutRemindersContainer = workoutRemindersContainer;
    this.workoutRemindersDescriptionTV = workoutRemindersDescriptionTV;
    this.workoutRemindersNestedScrollView = workoutRemindersNestedScrollView;
    this.workoutRemindersProTipContainer = workoutRemindersProTipContainer;
    this.workoutRemindersRecycler = workoutRemindersRecycler;
    this.workoutRemindersSchedule = workoutRemindersSchedule;
    this.workoutRemindersSetReminders = workoutRemindersSetReminders;
    this.workoutRemindersTitleTV = workoutRemindersTitleTV;
    this.workoutRemindersToolbar = workoutRemindersToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, without layout params
    // from a container, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // attaching is decided separately below.
    View root = inflater.inflate(R.layout.fragment_workout_reminders, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutRemindersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block early skips the constructor and goes to the exception after it;
    // id then still holds the id that failed.
    missingId: {
      id = R.id.profileReminderGradient;
      // findChildViewById gives null when no view with this id is found; a view of another type
      // would instead throw a ClassCastException on assignment.
      View profileReminderGradient = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderGradient == null) {
        break missingId;
      }

      id = R.id.profileReminderIcon;
      AppCompatImageView profileReminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderIcon == null) {
        break missingId;
      }

      id = R.id.profileReminderSetButton;
      AppCompatTextView profileReminderSetButton = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderSetButton == null) {
        break missingId;
      }

      id = R.id.profileReminderTitle;
      AppCompatTextView profileReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderTitle == null) {
        break missingId;
      }

      id = R.id.workoutRemindersAddButton;
      // The included layout's root is first found as a plain View and checked for null like the
      // others, before anything is built from it.
      View workoutRemindersAddButton = ViewBindings.findChildViewById(rootView, id);
      if (workoutRemindersAddButton == null) {
        break missingId;
      }
      // The nested binding is built here, from the included layout's root found above.
      ItemWorkoutRemindersAddButtonBinding binding_workoutRemindersAddButton = ItemWorkoutRemindersAddButtonBinding.bind(workoutRemindersAddButton);

      // No lookup is needed for the container, since the root itself fills that role. This cast
      // runs before the remaining lookups, so a root of another type throws a ClassCastException
      // even when a later id is also missing.
      ConstraintLayout workoutRemindersContainer = (ConstraintLayout) rootView;

      id = R.id.workoutRemindersDescriptionTV;
      AppCompatTextView workoutRemindersDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (workoutRemindersDescriptionTV == null) {
        break missingId;
      }

      id = R.id.workoutRemindersNestedScrollView;
      NestedScrollView workoutRemindersNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (workoutRemindersNestedScrollView == null) {
        break missingId;
      }

      id = R.id.workoutRemindersProTipContainer;
      LinearLayout workoutRemindersProTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutRemindersProTipContainer == null) {
        break missingId;
      }

      id = R.id.workoutRemindersRecycler;
      InternalRecyclerView workoutRemindersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (workoutRemindersRecycler == null) {
        break missingId;
      }

      id = R.id.workoutRemindersSchedule;
      TextView workoutRemindersSchedule = ViewBindings.findChildViewById(rootView, id);
      if (workoutRemindersSchedule == null) {
        break missingId;
      }

      id = R.id.workoutRemindersSetReminders;
      // The constraint-layout Group is found and null-checked like a regular view, so a missing
      // Group is reported the same way.
      Group workoutRemindersSetReminders = ViewBindings.findChildViewById(rootView, id);
      if (workoutRemindersSetReminders == null) {
        break missingId;
      }

      id = R.id.workoutRemindersTitleTV;
      AppCompatTextView workoutRemindersTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (workoutRemindersTitleTV == null) {
        break missingId;
      }

      id = R.id.workoutRemindersToolbar;
      TextedToolbar workoutRemindersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (workoutRemindersToolbar == null) {
        break missingId;
      }

      // rootView and workoutRemindersContainer are passed as two arguments but are one instance,
      // so either field reaches the same root.
      return new FragmentWorkoutRemindersBinding((ConstraintLayout) rootView,
          profileReminderGradient, profileReminderIcon, profileReminderSetButton,
          profileReminderTitle, binding_workoutRemindersAddButton, workoutRemindersContainer,
          workoutRemindersDescriptionTV, workoutRemindersNestedScrollView,
          workoutRemindersProTipContainer, workoutRemindersRecycler, workoutRemindersSchedule,
          workoutRemindersSetReminders, workoutRemindersTitleTV, workoutRemindersToolbar);
    }
    // Turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if workoutRemindersRecycler is absent, the lookups stop there and the message
    // ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
