/*
 * Binds the app-language settings row, a ConstraintLayout holding an arrow image, a setting name
 * and the text of the currently selected language. Both inflate overloads end in bind, which
 * resolves the three children by id in field order and throws if one is missing. The fields are
 * therefore never null after construction.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewSettingsAppLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView settingArrowIV;

  @NonNull
  public final AppCompatTextView settingNameTV;

  @NonNull
  public final AppCompatTextView settingSelectedLanguage;

  private ViewSettingsAppLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView settingArrowIV, @NonNull AppCompatTextView settingNameTV,
      @NonNull AppCompatTextView settingSelectedLanguage) {
    this.rootView = rootView;
    this.settingArrowIV = settingArrowIV;
    this.settingNameTV = settingNameTV;
    this.settingSelectedLanguage = settingSelectedLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsAppLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsAppLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so adding to parent stays under the flag's control.
    // parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.view_settings_app_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsAppLanguagesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. A break skips the
    // constructor and reaches the throw with id set to the absent view's id.
    missingId: {
      id = R.id.settingArrowIV;
      AppCompatImageView settingArrowIV = ViewBindings.findChildViewById(rootView, id);
      if (settingArrowIV == null) {
        break missingId;
      }

      id = R.id.settingNameTV;
      AppCompatTextView settingNameTV = ViewBindings.findChildViewById(rootView, id);
      if (settingNameTV == null) {
        break missingId;
      }

      id = R.id.settingSelectedLanguage;
      AppCompatTextView settingSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingSelectedLanguage == null) {
        break missingId;
      }

      return new ViewSettingsAppLanguagesBinding((ConstraintLayout) rootView, settingArrowIV,
          settingNameTV, settingSelectedLanguage);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
