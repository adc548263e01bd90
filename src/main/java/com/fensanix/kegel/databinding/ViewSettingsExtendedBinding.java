/*
 * Binds the extended settings row: a ConstraintLayout that contains the shared name row as an
 * include, plus an arrow, a description text and a progress bar. bind first resolves the include
 * and binds it through ViewSettingsMainTextviewBinding, then finds the other three children in
 * order. It builds the binding only when all are present, and any absent id ends in a
 * NullPointerException naming it.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewSettingsExtendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included row, giving access to its name text.
   */
  @NonNull
  public final ViewSettingsMainTextviewBinding includeViewSettingsMainTextView;

  /**
   * Same object as the root; both fields point to the cast rootView.
   */
  @NonNull
  public final ConstraintLayout rootViewSettingsExtended;

  @NonNull
  public final AppCompatImageView settingArrowIV;

  @NonNull
  public final AppCompatTextView settingDescription;

  @NonNull
  public final ProgressBar updateProgressBar;

  private ViewSettingsExtendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSettingsMainTextviewBinding includeViewSettingsMainTextView,
      @NonNull ConstraintLayout rootViewSettingsExtended,
      @NonNull AppCompatImageView settingArrowIV,
      @NonNull AppCompatTextView settingDescription,
      @NonNull ProgressBar updateProgressBar) {
    this.rootView = rootView;
    this.includeViewSettingsMainTextView = includeViewSettingsMainTextView;
    this.rootViewSettingsExtended = rootViewSettingsExtended;
    this.settingArrowIV = settingArrowIV;
    this.settingDescription = settingDescription;
    this.updateProgressBar = updateProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached first means the root is added to parent only below, and only when
    // attachToParent is true. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.view_settings_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsExtendedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeViewSettingsMainTextView;
      View includeViewSettingsMainTextView = ViewBindings.findChildViewById(rootView, id);
      if (includeViewSettingsMainTextView == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups run. So a missing view inside the
      // included row is reported before any missing arrow, description or progress bar.
      ViewSettingsMainTextviewBinding binding_includeViewSettingsMainTextView = ViewSettingsMainTextviewBinding.bind(includeViewSettingsMainTextView);

      // The root is cast rather than looked up. The cast throws ClassCastException when the root
      // is another view type.
      ConstraintLayout rootViewSettingsExtended = (ConstraintLayout) rootView;

      // From here each lookup overwrites id first, so a break leaves id naming the view that was
      // absent. For example, the message names updateProgressBar when only it is missing.
      id = R.id.settingArrowIV;
      AppCompatImageView settingArrowIV = ViewBindings.findChildViewById(rootView, id);
      if (settingArrowIV == null) {
        break missingId;
      }

      id = R.id.settingDescription;
      AppCompatTextView settingDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingDescription == null) {
        break missingId;
      }

      id = R.id.updateProgressBar;
      ProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      return new ViewSettingsExtendedBinding((ConstraintLayout) rootView,
          binding_includeViewSettingsMainTextView, rootViewSettingsExtended, settingArrowIV,
          settingDescription, updateProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
