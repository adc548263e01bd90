/*
 * Binds the views of the dialog_reminders_delete_schedule layout, a cancel button, a delete button
 * and a title text view, under a FrameLayout root. The no-parent inflate delegates to the full
 * inflate. The full inflate builds the tree, optionally attaches it, and calls bind. bind resolves
 * each view by id in order and builds the binding only when all three exist. Otherwise it throws
 * with the name of the first missing id.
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

public final class DialogRemindersDeleteScheduleBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns this reference unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton remindersDeleteScheduleCancelButton;

  @NonNull
  public final MaterialButton remindersDeleteScheduleDeleteButton;

  @NonNull
  public final AppCompatTextView remindersDeleteScheduleTitleTV;

  /**
   * Private, reached only from bind once every view is known to be non-null.
   */
  private DialogRemindersDeleteScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton remindersDeleteScheduleCancelButton,
      @NonNull MaterialButton remindersDeleteScheduleDeleteButton,
      @NonNull AppCompatTextView remindersDeleteScheduleTitleTV) {
    this.rootView = rootView;
    this.remindersDeleteScheduleCancelButton = remindersDeleteScheduleCancelButton;
    this.remindersDeleteScheduleDeleteButton = remindersDeleteScheduleDeleteButton;
    this.remindersDeleteScheduleTitleTV = remindersDeleteScheduleTitleTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindersDeleteScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindersDeleteScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the returned view is the layout root. When
    // attachToParent is true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reminders_delete_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindersDeleteScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // The first null lookup breaks out with id on that view, for example
    // R.id.remindersDeleteScheduleDeleteButton when the cancel button is present but the delete
    // button is not; later lookups then do not run.
    missingId: {
      id = R.id.remindersDeleteScheduleCancelButton;
      MaterialButton remindersDeleteScheduleCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (remindersDeleteScheduleCancelButton == null) {
        break missingId;
      }

      id = R.id.remindersDeleteScheduleDeleteButton;
      MaterialButton remindersDeleteScheduleDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (remindersDeleteScheduleDeleteButton == null) {
        break missingId;
      }

      id = R.id.remindersDeleteScheduleTitleTV;
      AppCompatTextView remindersDeleteScheduleTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (remindersDeleteScheduleTitleTV == null) {
        break missingId;
      }

      // Reached only with all three views; the cast needs a FrameLayout root or throws
      // ClassCastException.
      return new DialogRemindersDeleteScheduleBinding((FrameLayout) rootView,
          remindersDeleteScheduleCancelButton, remindersDeleteScheduleDeleteButton,
          remindersDeleteScheduleTitleTV);
    }
    // Converts the recorded id into its package:type/entry name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
