/*
 * Binds the vibration settings row, a ConstraintLayout holding a switch and a title, in the same
 * way as the other settings rows. Every inflate path ends in bind, which resolves the switch, then
 * the title, by id. The binding exists only when both are found, so its fields never hold null.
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

public final class ViewSettingsVibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat settingsVibrationSwitch;

  @NonNull
  public final TextView settingsVibrationTitle;

  private ViewSettingsVibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat settingsVibrationSwitch, @NonNull TextView settingsVibrationTitle) {
    this.rootView = rootView;
    this.settingsVibrationSwitch = settingsVibrationSwitch;
    this.settingsVibrationTitle = settingsVibrationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsVibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching, then added to parent only if attachToParent is true.
    // parent may be null only when the flag is false.
    View root = inflater.inflate(R.layout.view_settings_vibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsVibrationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each. If the switch exists but the title
    // does not, the throw names the title's resource.
    missingId: {
      id = R.id.settingsVibrationSwitch;
      SwitchCompat settingsVibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsVibrationSwitch == null) {
        break missingId;
      }

      id = R.id.settingsVibrationTitle;
      TextView settingsVibrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsVibrationTitle == null) {
        break missingId;
      }

      return new ViewSettingsVibrationBinding((ConstraintLayout) rootView, settingsVibrationSwitch,
          settingsVibrationTitle);
    }
    // Reached only through a break, so id always holds an id that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
