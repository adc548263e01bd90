/*
 * Binds the repeat-reminders settings row, a ConstraintLayout with a switch and its title text.
 * inflate builds the layout, detached unless asked, and passes the root to bind. bind finds the
 * switch, then the title, by id and throws naming whichever is missing first.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewSettingsRepeatRemindersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat settingsRemindersSwitch;

  /**
   * Declared as a plain TextView, so the title view in the layout may be any TextView subclass.
   */
  @NonNull
  public final TextView settingsRemindersTitle;

  private ViewSettingsRepeatRemindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat settingsRemindersSwitch, @NonNull TextView settingsRemindersTitle) {
    this.rootView = rootView;
    this.settingsRemindersSwitch = settingsRemindersSwitch;
    this.settingsRemindersTitle = settingsRemindersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsRepeatRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsRepeatRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of through the inflater. It needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.view_settings_repeat_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsRepeatRemindersBinding bind(@NonNull View rootView) {
    int id;
    // On a break, control skips the constructor and falls to the throw, with id set to the view
    // that was not found.
    missingId: {
      id = R.id.settingsRemindersSwitch;
      SwitchCompat settingsRemindersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsRemindersSwitch == null) {
        break missingId;
      }

      id = R.id.settingsRemindersTitle;
      TextView settingsRemindersTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsRemindersTitle == null) {
        break missingId;
      }

      // A ClassCastException here means the bound root is not a ConstraintLayout.
      return new ViewSettingsRepeatRemindersBinding((ConstraintLayout) rootView,
          settingsRemindersSwitch, settingsRemindersTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
