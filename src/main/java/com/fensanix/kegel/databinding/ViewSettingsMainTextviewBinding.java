/*
 * Binds the small settings name row, a LinearLayout root with one text view for the setting name.
 * Other bindings call bind on an included view of this layout. The root is exposed twice, through
 * getRoot and as a public field, and the text view is the only child that must be present.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewSettingsMainTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootViewSettingsMainTextView;

  @NonNull
  public final AppCompatTextView settingNameTV;

  private ViewSettingsMainTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootViewSettingsMainTextView,
      @NonNull AppCompatTextView settingNameTV) {
    this.rootView = rootView;
    this.rootViewSettingsMainTextView = rootViewSettingsMainTextView;
    this.settingNameTV = settingNameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsMainTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsMainTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_settings_main_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsMainTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast, not by id search, so this step cannot break out of the block. A
      // root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout rootViewSettingsMainTextView = (LinearLayout) rootView;

      // id is first assigned here, and the only break into the throw below follows this line. So
      // the message always names settingNameTV.
      id = R.id.settingNameTV;
      AppCompatTextView settingNameTV = ViewBindings.findChildViewById(rootView, id);
      if (settingNameTV == null) {
        break missingId;
      }

      return new ViewSettingsMainTextviewBinding((LinearLayout) rootView,
          rootViewSettingsMainTextView, settingNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
