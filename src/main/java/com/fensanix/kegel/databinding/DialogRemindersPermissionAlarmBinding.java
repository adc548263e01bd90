/*
 * Wraps the reminders alarm-permission dialog layout, whose top-level view is a CardView, and
 * holds typed references to its six required child views: two buttons, two text views, a
 * ContainerToolbar and an image view. Both inflate overloads end in bind, which finds each child
 * by ID and builds the object only when all of them are present. A returned binding therefore has
 * no null fields. Callers show the view from getRoot() and use the fields to set text and click
 * handlers.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ContainerToolbar;
import com.google.android.material.button.MaterialButton;

public final class DialogRemindersPermissionAlarmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton remindersAlarmPermissionCancelButton;

  @NonNull
  public final AppCompatTextView remindersAlarmPermissionDescriptionTV;

  @NonNull
  public final MaterialButton remindersAlarmPermissionSettingsButton;

  @NonNull
  public final AppCompatTextView remindersAlarmPermissionTitleTV;

  @NonNull
  public final ContainerToolbar remindersAlarmPermissionToolbar;

  @NonNull
  public final AppCompatImageView remindersAlarmPermissionToolbarIV;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded;
   * the constructor only stores the references.
   */
  private DialogRemindersPermissionAlarmBinding(@NonNull CardView rootView,
      @NonNull MaterialButton remindersAlarmPermissionCancelButton,
      @NonNull AppCompatTextView remindersAlarmPermissionDescriptionTV,
      @NonNull MaterialButton remindersAlarmPermissionSettingsButton,
      @NonNull AppCompatTextView remindersAlarmPermissionTitleTV,
      @NonNull ContainerToolbar remindersAlarmPermissionToolbar,
      @NonNull AppCompatImageView remindersAlarmPermissionToolbarIV) {
    this.rootView = rootView;
    this.remindersAlarmPermissionCancelButton = remindersAlarmPermissionCancelButton;
    this.remindersAlarmPermissionDescriptionTV = remindersAlarmPermissionDescriptionTV;
    this.remindersAlarmPermissionSettingsButton = remindersAlarmPermissionSettingsButton;
    this.remindersAlarmPermissionTitleTV = remindersAlarmPermissionTitleTV;
    this.remindersAlarmPermissionToolbar = remindersAlarmPermissionToolbar;
    this.remindersAlarmPermissionToolbarIV = remindersAlarmPermissionToolbarIV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindersPermissionAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindersPermissionAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attaching is
    // left off here and done by the addView below, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.dialog_reminders_permission_alarm, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindersPermissionAlarmBinding bind(@NonNull View rootView) {
    // Looks the views up in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a failed lookup skip the return and jump to the error code, with id
    // still holding the ID being searched.
    missingId: {
      id = R.id.remindersAlarmPermissionCancelButton;
      MaterialButton remindersAlarmPermissionCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlarmPermissionCancelButton == null) {
        break missingId;
      }

      id = R.id.remindersAlarmPermissionDescriptionTV;
      AppCompatTextView remindersAlarmPermissionDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlarmPermissionDescriptionTV == null) {
        break missingId;
      }

      id = R.id.remindersAlarmPermissionSettingsButton;
      MaterialButton remindersAlarmPermissionSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlarmPermissionSettingsButton == null) {
        break missingId;
      }

      id = R.id.remindersAlarmPermissionTitleTV;
      AppCompatTextView remindersAlarmPermissionTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlarmPermissionTitleTV == null) {
        break missingId;
      }

      id = R.id.remindersAlarmPermissionToolbar;
      ContainerToolbar remindersAlarmPermissionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlarmPermissionToolbar == null) {
        break missingId;
      }

      id = R.id.remindersAlarmPermissionToolbarIV;
      AppCompatImageView remindersAlarmPermissionToolbarIV = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlarmPermissionToolbarIV == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout's top-level view
      // to be a CardView.
      return new DialogRemindersPermissionAlarmBinding((CardView) rootView,
          remindersAlarmPermissionCancelButton, remindersAlarmPermissionDescriptionTV,
          remindersAlarmPermissionSettingsButton, remindersAlarmPermissionTitleTV,
          remindersAlarmPermissionToolbar, remindersAlarmPermissionToolbarIV);
    }
    // For example, if the description text view is absent, the cancel button is found, id becomes
    // the description ID, the null check breaks out, and this line turns that ID into its resource
    // name; the four later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
