/*
 * Binds the settings container layout, whose ConstraintLayout root holds one included row. bind
 * finds that included view by id and hands it to ViewSettingsMainTextviewBinding.bind. The row's
 * own children are checked there and exposed here as a nested binding.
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

public final class ViewSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewSettingsMainTextviewBinding includeViewSettings;

  /**
   * Same object as the root returned by getRoot, assigned from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootViewSettings;

  private ViewSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSettingsMainTextviewBinding includeViewSettings,
      @NonNull ConstraintLayout rootViewSettings) {
    this.rootView = rootView;
    this.includeViewSettings = includeViewSettings;
    this.rootViewSettings = rootViewSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeViewSettings;
      View includeViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (includeViewSettings == null) {
        break missingId;
      }
      // If a child is missing inside the included row, the nested bind throws, naming that child,
      // before this constructor runs.
      ViewSettingsMainTextviewBinding binding_includeViewSettings = ViewSettingsMainTextviewBinding.bind(includeViewSettings);

      // The root itself is not looked up by id, so it is cast and reused. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootViewSettings = (ConstraintLayout) rootView;

      return new ViewSettingsBinding((ConstraintLayout) rootView, binding_includeViewSettings,
          rootViewSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
