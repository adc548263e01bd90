/*
 * Binds the item_reminders_alarm layout, a LinearLayout root holding a data container, an error
 * container with an icon and tip text, a switch, and label, time and AM/PM texts, to typed fields.
 * Both inflate overloads build the tree and hand the root to bind. bind first takes the root as
 * alarmContainer and then looks up eight views in a fixed order. It returns the binding when all
 * are found and otherwise throws, naming the first missing ID, so later views are never searched.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemRemindersAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final LinearLayout alarmContainer;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final AppCompatImageView errorAlarmIV;

  @NonNull
  public final AppCompatTextView remindersAlarmAmPm;

  @NonNull
  public final LinearLayout remindersAlarmErrorContainer;

  @NonNull
  public final TextView remindersAlarmErrorTipTV;

  @NonNull
  public final SwitchCompat remindersAlarmSwitch;

  @NonNull
  public final TextView remindersAlarmTV;

  @NonNull
  public final AppCompatTextView remindersAlarmTime;

  private ItemRemindersAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alarmContainer, @NonNull ConstraintLayout dataContainer,
      @NonNull AppCompatImageView errorAlarmIV, @NonNull AppCompatTextView remindersAlarmAmPm,
      @NonNull LinearLayout remindersAlarmErrorContainer,
      @NonNull TextView remindersAlarmErrorTipTV, @NonNull SwitchCompat remindersAlarmSwitch,
      @NonNull TextView remindersAlarmTV, @NonNull AppCompatTextView remindersAlarmTime) {
    this.rootView = rootView;
    this.alarmContainer = alarmContainer;
    this.dataContainer = dataContainer;
    this.errorAlarmIV = errorAlarmIV;
    this.remindersAlarmAmPm = remindersAlarmAmPm;
    this.remindersAlarmErrorContainer = remindersAlarmErrorContainer;
    this.remindersAlarmErrorTipTV = remindersAlarmErrorTipTV;
    this.remindersAlarmSwitch = remindersAlarmSwitch;
    this.remindersAlarmTV = remindersAlarmTV;
    this.remindersAlarmTime = remindersAlarmTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindersAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindersAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout params; the view joins parent through addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_reminders_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindersAlarmBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before any
      // lookup, rather than reporting a missing view.
      LinearLayout alarmContainer = (LinearLayout) rootView;

      // Each step sets id before its lookup, so whichever lookup returns null leaves its own ID in
      // id for the error message.
      id = R.id.dataContainer;
      ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.errorAlarmIV;
      AppCompatImageView errorAlarmIV = ViewBindings.findChildViewById(rootView, id);
      if (errorAlarmIV == null) {
        break missingId;
      }

      id = R.id.remindersAlarmAmPm;
      AppCompatTextView remindersAlarmAmPm = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlarmAmPm == null) {
        break missingId;
      }

      id = R.id.remindersAlarmErrorContainer;
      LinearLayout remindersAlarmErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlarmErrorContainer == null) {
        break missingId;
      }

      id = R.id.remindersAlarmErrorTipTV;
      TextView remindersAlarmErrorTipTV = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlarmErrorTipTV == null) {
        break missingId;
      }

      id = R.id.remindersAlarmSwitch;
      // The result is assigned to a SwitchCompat variable, so a view of another type found at this
      // ID fails with ClassCastException at this assignment.
      SwitchCompat remindersAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.remindersAlarmTV;
      TextView remindersAlarmTV = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlarmTV == null) {
        break missingId;
      }

      id = R.id.remindersAlarmTime;
      AppCompatTextView remindersAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlarmTime == null) {
        break missingId;
      }

      return new ItemRemindersAlarmBinding((LinearLayout) rootView, alarmContainer, dataContainer,
          errorAlarmIV, remindersAlarmAmPm, remindersAlarmErrorContainer, remindersAlarmErrorTipTV,
          remindersAlarmSwitch, remindersAlarmTV, remindersAlarmTime);
    }
    // For example, a layout lacking remindersAlarmErrorTipTV passes the first four lookups and
    // stops with id set to that ID, never checking the switch, label or time. The message then
    // names the tip view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
