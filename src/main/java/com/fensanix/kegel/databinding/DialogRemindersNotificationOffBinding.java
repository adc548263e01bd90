/*
 * Binds the views of the dialog_reminders_notification_off layout under a CardView root. The bound
 * views are two buttons, a description and a title text view, an image view and a
 * ContainerToolbar. inflate builds the tree and calls bind. bind searches for the six children by
 * id in a fixed order and returns a binding only when every one is present. The first missing id
 * stops the search and is reported in a NullPointerException.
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

public final class DialogRemindersNotificationOffBinding implements ViewBinding {
  /**
   * Typed as CardView, unlike a FrameLayout root, so the cast in bind and the return type of
   * getRoot are both CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton remindersNotificationsOffButton;

  @NonNull
  public final MaterialButton remindersNotificationsOffCancelBtn;

  @NonNull
  public final AppCompatTextView remindersNotificationsOffDescriptionTV;

  @NonNull
  public final AppCompatImageView remindersNotificationsOffIV;

  @NonNull
  public final AppCompatTextView remindersNotificationsOffTitleTV;

  @NonNull
  public final ContainerToolbar remindersNotificationsOffToolbar;

  /**
   * Private; bind is the only caller and passes six views it has already null-checked.
   */
  private DialogRemindersNotificationOffBinding(@NonNull CardView rootView,
      @NonNull MaterialButton remindersNotificationsOffButton,
      @NonNull MaterialButton remindersNotificationsOffCancelBtn,
      @NonNull AppCompatTextView remindersNotificationsOffDescriptionTV,
      @NonNull AppCompatImageView remindersNotificationsOffIV,
      @NonNull AppCompatTextView remindersNotificationsOffTitleTV,
      @NonNull ContainerToolbar remindersNotificationsOffToolbar) {
    this.rootView = rootView;
    this.remindersNotificationsOffButton = remindersNotificationsOffButton;
    this.remindersNotificationsOffCancelBtn = remindersNotificationsOffCancelBtn;
    this.remindersNotificationsOffDescriptionTV = remindersNotificationsOffDescriptionTV;
    this.remindersNotificationsOffIV = remindersNotificationsOffIV;
    this.remindersNotificationsOffTitleTV = remindersNotificationsOffTitleTV;
    this.remindersNotificationsOffToolbar = remindersNotificationsOffToolbar;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers get the root without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindersNotificationOffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindersNotificationOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root, even when attachToParent
    // is true. The manual addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reminders_notification_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindersNotificationOffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Six lookups run in order, and any null breaks out with id on that lookup. For example, if
    // the image view is missing, id is R.id.remindersNotificationsOffIV. The title and toolbar
    // lookups never run, and the message names that image id.
    missingId: {
      id = R.id.remindersNotificationsOffButton;
      MaterialButton remindersNotificationsOffButton = ViewBindings.findChildViewById(rootView, id);
      if (remindersNotificationsOffButton == null) {
        break missingId;
      }

      id = R.id.remindersNotificationsOffCancelBtn;
      MaterialButton remindersNotificationsOffCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindersNotificationsOffCancelBtn == null) {
        break missingId;
      }

      id = R.id.remindersNotificationsOffDescriptionTV;
      AppCompatTextView remindersNotificationsOffDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (remindersNotificationsOffDescriptionTV == null) {
        break missingId;
      }

      id = R.id.remindersNotificationsOffIV;
      AppCompatImageView remindersNotificationsOffIV = ViewBindings.findChildViewById(rootView, id);
      if (remindersNotificationsOffIV == null) {
        break missingId;
      }

      id = R.id.remindersNotificationsOffTitleTV;
      AppCompatTextView remindersNotificationsOffTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (remindersNotificationsOffTitleTV == null) {
        break missingId;
      }

      id = R.id.remindersNotificationsOffToolbar;
      // The result is assigned to ContainerToolbar, so the view found under this id must be of
      // that type.
      ContainerToolbar remindersNotificationsOffToolbar = ViewBindings.findChildViewById(rootView, id);
      if (remindersNotificationsOffToolbar == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast throws ClassCastException if the root is
      // not a CardView.
      return new DialogRemindersNotificationOffBinding((CardView) rootView,
          remindersNotificationsOffButton, remindersNotificationsOffCancelBtn,
          remindersNotificationsOffDescriptionTV, remindersNotificationsOffIV,
          remindersNotificationsOffTitleTV, remindersNotificationsOffToolbar);
    }
    // getResourceName gives a package:type/entry name, so the exception text points to the exact
    // missing id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
