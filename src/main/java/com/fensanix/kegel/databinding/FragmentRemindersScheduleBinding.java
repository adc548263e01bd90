/*
 * Inflates or wraps the fragment_reminders_schedule layout and resolves eighteen child references
 * by ID. Twelve are stored as views. The other six are included layouts: three wrapped as
 * ItemRemindersAlarmBinding and three as RemindersItemSetAlarmBinding. Both inflate overloads end
 * in bind. bind walks the IDs in alphabetical field order, binds each include as soon as it is
 * found, and either builds the instance or throws, naming the first missing ID.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.screens.reminders.view.ReminderTooltipView;
import com.fensanix.kegel.views.RemindersChooseDayView;
import com.fensanix.kegel.views.TextedToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentRemindersScheduleBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a ConstraintLayout, so bind's cast demands that root
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID like any other child and just as required, so a layout without this barrier makes
   * bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView chooseDayTitleTV;

  /**
   * firstAlarm, secondAlarm and thirdAlarm share one binding type but are separate objects, each
   * built from its own included view by a separate bind call.
   */
  @NonNull
  public final ItemRemindersAlarmBinding firstAlarm;

  /**
   * Stored as a plain View because no subclass is requested at lookup; callers needing a specific
   * type must cast.
   */
  @NonNull
  public final View remindersScheduleBottomGradient;

  @NonNull
  public final RemindersChooseDayView remindersScheduleChooseDaysView;

  /**
   * The delete and save buttons share the MaterialButton type, so only their IDs tell them apart.
   */
  @NonNull
  public final MaterialButton remindersScheduleDeleteBtn;

  @NonNull
  public final View remindersScheduleHeaderBackground;

  @NonNull
  public final LinearLayout remindersScheduleLinearContainer;

  @NonNull
  public final NestedScrollView remindersScheduleNestedScrollView;

  @NonNull
  public final MaterialButton remindersScheduleSaveBtn;

  @NonNull
  public final TextedToolbar remindersScheduleToolbar;

  @NonNull
  public final ReminderTooltipView remindersScheduleTooltipView;

  @NonNull
  public final View remindersScheduleTopGradient;

  @NonNull
  public final ItemRemindersAlarmBinding secondAlarm;

  /**
   * setFirstAlarm, setSecondAlarm and setThirdAlarm are nested RemindersItemSetAlarmBinding
   * objects, each wrapping a different included view found by its own ID.
   */
  @NonNull
  public final RemindersItemSetAlarmBinding setFirstAlarm;

  @NonNull
  public final RemindersItemSetAlarmBinding setSecondAlarm;

  @NonNull
  public final RemindersItemSetAlarmBinding setThirdAlarm;

  @NonNull
  public final ItemRemindersAlarmBinding thirdAlarm;

  /**
   * Private; bind is the only caller. Several parameters share a type: three of each nested
   * binding, three plain Views and two MaterialButtons. Swapping arguments in bind's return would
   * still compile, but it would wire fields to the wrong views, so order here and there must stay
   * matched.
   */
  private FragmentRemindersScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView chooseDayTitleTV,
      @NonNull ItemRemindersAlarmBinding firstAlarm,
      @NonNull View remindersScheduleBottomGradient,
      @NonNull RemindersChooseDayView remindersScheduleChooseDaysView,
      @NonNull MaterialButton remindersScheduleDeleteBtn,
      @NonNull View remindersScheduleHeaderBackground,
      @NonNull LinearLayout remindersScheduleLinearContainer,
      @NonNull NestedScrollView remindersScheduleNestedScrollView,
      @NonNull MaterialButton remindersScheduleSaveBtn,
      @NonNull TextedToolbar remindersScheduleToolbar,
      @NonNull ReminderTooltipView remindersScheduleTooltipView,
      @NonNull View remindersScheduleTopGradient, @NonNull ItemRemindersAlarmBinding secondAlarm,
      @NonNull RemindersItemSetAlarmBinding setFirstAlarm,
      @NonNull RemindersItemSetAlarmBinding setSecondAlarm,
      @NonNull RemindersItemSetAlarmBinding setThirdAlarm,
      @NonNull ItemRemindersAlarmBinding thirdAlarm) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.chooseDayTitleTV = chooseDayTitleTV;
    this.firstAlarm = firstAlarm;
    this.remindersScheduleBottomGradient = remindersScheduleBottomGradient;
    this.remindersScheduleChooseDaysView = remindersScheduleChooseDaysView;
    this.remindersScheduleDeleteBtn = remindersScheduleDeleteBtn;
    this.remindersScheduleHeaderBackground = remindersScheduleHeaderBackground;
    this.remindersScheduleLinearContainer = remindersScheduleLinearContainer;
    this.remindersScheduleNestedScrollView = remindersScheduleNestedScrollView;
    this.remindersScheduleSaveBtn = remindersScheduleSaveBtn;
    this.remindersScheduleToolbar = remindersScheduleToolbar;
    this.remindersScheduleTooltipView = remindersScheduleTooltipView;
    this.remindersScheduleTopGradient = remindersScheduleTopGradient;
    this.secondAlarm = secondAlarm;
    this.setFirstAlarm = setFirstAlarm;
    this.setSecondAlarm = setSecondAlarm;
    this.setThirdAlarm = setThirdAlarm;
    this.thirdAlarm = thirdAlarm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindersScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindersScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because that would make it return the parent; root must be the
    // layout itself for bind.
    View root = inflater.inflate(R.layout.fragment_reminders_schedule, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemindersScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw below with id still set to that lookup's ID. Lookups
    // stop at the first failure, so if both secondAlarm and thirdAlarm were absent, id would be
    // R.id.secondAlarm at exit and the message would name only that one.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chooseDayTitleTV;
      TextView chooseDayTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (chooseDayTitleTV == null) {
        break missingId;
      }

      id = R.id.firstAlarm;
      // Included layouts are fetched as plain View and passed to their binding class's bind right
      // after the null check.
      View firstAlarm = ViewBindings.findChildViewById(rootView, id);
      if (firstAlarm == null) {
        break missingId;
      }
      // Binding the include here, before the remaining lookups, means an exception from the nested
      // bind ends this method before later IDs are checked, and it escapes without the
      // missing-view message below.
      ItemRemindersAlarmBinding binding_firstAlarm = ItemRemindersAlarmBinding.bind(firstAlarm);

      id = R.id.remindersScheduleBottomGradient;
      View remindersScheduleBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (remindersScheduleBottomGradient == null) {
        break missingId;
      }

      id = R.id.remindersScheduleChooseDaysView;
      // RemindersChooseDayView is a project class; the lookup only requires a view with this ID
      // whose type matches.
      RemindersChooseDayView remindersScheduleChooseDaysView = ViewBindings.findChildViewById(rootView, id);
      if (remindersScheduleChooseDaysView == null) {
        break missingId;
      }

      id = R.id.remindersScheduleDeleteBtn;
      MaterialButton remindersScheduleDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindersScheduleDeleteBtn == null) {
        break missingId;
      }

      id = R.id.remindersScheduleHeaderBackground;
      View remindersScheduleHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (remindersScheduleHeaderBackground == null) {
        break missingId;
      }

      id = R.id.remindersScheduleLinearContainer;
      LinearLayout remindersScheduleLinearContainer = ViewBindings.findChildViewById(rootView, id);
      if (remindersScheduleLinearContainer == null) {
        break missingId;
      }

      id = R.id.remindersScheduleNestedScrollView;
      NestedScrollView remindersScheduleNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (remindersScheduleNestedScrollView == null) {
        break missingId;
      }

      id = R.id.remindersScheduleSaveBtn;
      MaterialButton remindersScheduleSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindersScheduleSaveBtn == null) {
        break missingId;
      }

      id = R.id.remindersScheduleToolbar;
      TextedToolbar remindersScheduleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (remindersScheduleToolbar == null) {
        break missingId;
      }

      id = R.id.remindersScheduleTooltipView;
      ReminderTooltipView remindersScheduleTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (remindersScheduleTooltipView == null) {
        break missingId;
      }

      id = R.id.remindersScheduleTopGradient;
      View remindersScheduleTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (remindersScheduleTopGradient == null) {
        break missingId;
      }

      id = R.id.secondAlarm;
      // The second and third alarm includes go through the same fetch-then-bind steps as
      // firstAlarm, each with its own ID.
      View secondAlarm = ViewBindings.findChildViewById(rootView, id);
      if (secondAlarm == null) {
        break missingId;
      }
      ItemRemindersAlarmBinding binding_secondAlarm = ItemRemindersAlarmBinding.bind(secondAlarm);

      id = R.id.setFirstAlarm;
      View setFirstAlarm = ViewBindings.findChildViewById(rootView, id);
      if (setFirstAlarm == null) {
        break missingId;
      }
      // The three set-alarm includes use one binding class; each call wraps a different view,
      // giving three independent nested bindings.
      RemindersItemSetAlarmBinding binding_setFirstAlarm = RemindersItemSetAlarmBinding.bind(setFirstAlarm);

      id = R.id.setSecondAlarm;
      View setSecondAlarm = ViewBindings.findChildViewById(rootView, id);
      if (setSecondAlarm == null) {
        break missingId;
      }
      RemindersItemSetAlarmBinding binding_setSecondAlarm = RemindersItemSetAlarmBinding.bind(setSecondAlarm);

      id = R.id.setThirdAlarm;
      View setThirdAlarm = ViewBindings.findChildViewById(rootView, id);
      if (setThirdAlarm == null) {
        break missingId;
      }
      RemindersItemSetAlarmBinding binding_setThirdAlarm = RemindersItemSetAlarmBinding.bind(setThirdAlarm);

      id = R.id.thirdAlarm;
      View thirdAlarm = ViewBindings.findChildViewById(rootView, id);
      if (thirdAlarm == null) {
        break missingId;
      }
      ItemRemindersAlarmBinding binding_thirdAlarm = ItemRemindersAlarmBinding.bind(thirdAlarm);

      // The cast needs the layout root to be a ConstraintLayout; the arguments must follow the
      // constructor's parameter order exactly.
      return new FragmentRemindersScheduleBinding((ConstraintLayout) rootView, barrier,
          chooseDayTitleTV, binding_firstAlarm, remindersScheduleBottomGradient,
          remindersScheduleChooseDaysView, remindersScheduleDeleteBtn,
          remindersScheduleHeaderBackground, remindersScheduleLinearContainer,
          remindersScheduleNestedScrollView, remindersScheduleSaveBtn, remindersScheduleToolbar,
          remindersScheduleTooltipView, remindersScheduleTopGradient, binding_secondAlarm,
          binding_setFirstAlarm, binding_setSecondAlarm, binding_setThirdAlarm, binding_thirdAlarm);
    }
    // Only reachable through a break; getResourceName gives the package:type/entry form of the
    // failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
