/*
 * Binds the reminders save-popup layout, rooted at a FrameLayout, to typed references for its two
 * text views and its edit and save buttons. Whether the view is inflated here or passed in, bind
 * looks up all four children before constructing the object, so a returned binding never holds a
 * missing view.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class DialogRemindersSavePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView remindersSavePopupBodyTV;

  @NonNull
  public final MaterialButton remindersSavePopupEditButton;

  @NonNull
  public final MaterialButton remindersSavePopupSaveButton;

  @NonNull
  public final AppCompatTextView remindersSavePopupTitleTV;

  /**
   * Private; bind calls it only after all four views have been found.
   */
  private DialogRemindersSavePopupBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView remindersSavePopupBodyTV,
      @NonNull MaterialButton remindersSavePopupEditButton,
      @NonNull MaterialButton remindersSavePopupSaveButton,
      @NonNull AppCompatTextView remindersSavePopupTitleTV) {
    this.rootView = rootView;
    this.remindersSavePopupBodyTV = remindersSavePopupBodyTV;
    this.remindersSavePopupEditButton = remindersSavePopupEditButton;
    this.remindersSavePopupSaveButton = remindersSavePopupSaveButton;
    this.remindersSavePopupTitleTV = remindersSavePopupTitleTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindersSavePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindersSavePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it, while attaching stays off
    // until the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_reminders_save_popup, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail here, so callers that attach must
      // supply the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindersSavePopupBinding bind(@NonNull View rootView) {
    // Looks the views up in order; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the error lines below, leaving id at the view that was
    // not found.
    missingId: {
      id = R.id.remindersSavePopupBodyTV;
      AppCompatTextView remindersSavePopupBodyTV = ViewBindings.findChildViewById(rootView, id);
      if (remindersSavePopupBodyTV == null) {
        break missingId;
      }

      id = R.id.remindersSavePopupEditButton;
      MaterialButton remindersSavePopupEditButton = ViewBindings.findChildViewById(rootView, id);
      if (remindersSavePopupEditButton == null) {
        break missingId;
      }

      id = R.id.remindersSavePopupSaveButton;
      MaterialButton remindersSavePopupSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (remindersSavePopupSaveButton == null) {
        break missingId;
      }

      id = R.id.remindersSavePopupTitleTV;
      AppCompatTextView remindersSavePopupTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (remindersSavePopupTitleTV == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; it runs only after the four lookups
      // succeed.
      return new DialogRemindersSavePopupBinding((FrameLayout) rootView,
          remindersSavePopupBodyTV, remindersSavePopupEditButton, remindersSavePopupSaveButton,
          remindersSavePopupTitleTV);
    }
    // For example, if the save button is missing, the body and edit lookups pass, id is set to the
    // save button's ID, and its resource name goes into the exception; the title is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
