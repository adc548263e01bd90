/*
 * Binds the reminders time-picker dialog layout to references for its cancel and set buttons, a
 * ReminderTickerMessageView, a Ticker and a title text view. bind finds the five children by ID
 * and then builds the object through the private constructor. The extra root field is the
 * top-level FrameLayout itself, the same object getRoot() returns. A child that cannot be found
 * makes bind throw with that child's resource name.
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
import com.fensanix.kegel.screens.reminders.view.ReminderTickerMessageView;
import com.fensanix.kegel.views.time_ticker.Ticker;
import com.google.android.material.button.MaterialButton;

public final class DialogRemindersTimePickerChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton remindersTimePickerCancelBtn;

  @NonNull
  public final ReminderTickerMessageView remindersTimePickerMessage;

  @NonNull
  public final MaterialButton remindersTimePickerSetButton;

  @NonNull
  public final Ticker remindersTimePickerTicker;

  @NonNull
  public final AppCompatTextView remindersTimePickerTitle;

  /**
   * Holds the same FrameLayout as rootView, exposed as a public field so callers can reach it
   * without calling getRoot().
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Private; instances come only from bind, which passes the same FrameLayout as both rootView and
   * root.
   */
  private DialogRemindersTimePickerChooseBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton remindersTimePickerCancelBtn,
      @NonNull ReminderTickerMessageView remindersTimePickerMessage,
      @NonNull MaterialButton remindersTimePickerSetButton, @NonNull Ticker remindersTimePickerTicker,
      @NonNull AppCompatTextView remindersTimePickerTitle, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.remindersTimePickerCancelBtn = remindersTimePickerCancelBtn;
    this.remindersTimePickerMessage = remindersTimePickerMessage;
    this.remindersTimePickerSetButton = remindersTimePickerSetButton;
    this.remindersTimePickerTicker = remindersTimePickerTicker;
    this.remindersTimePickerTitle = remindersTimePickerTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindersTimePickerChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindersTimePickerChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_reminders_time_picker_choose, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindersTimePickerChooseBinding bind(@NonNull View rootView) {
    // Looks the views up in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block to the error code, with id naming the view that was
    // missing.
    missingId: {
      id = R.id.remindersTimePickerCancelBtn;
      MaterialButton remindersTimePickerCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindersTimePickerCancelBtn == null) {
        break missingId;
      }

      id = R.id.remindersTimePickerMessage;
      ReminderTickerMessageView remindersTimePickerMessage = ViewBindings.findChildViewById(rootView, id);
      if (remindersTimePickerMessage == null) {
        break missingId;
      }

      id = R.id.remindersTimePickerSetButton;
      MaterialButton remindersTimePickerSetButton = ViewBindings.findChildViewById(rootView, id);
      if (remindersTimePickerSetButton == null) {
        break missingId;
      }

      id = R.id.remindersTimePickerTicker;
      Ticker remindersTimePickerTicker = ViewBindings.findChildViewById(rootView, id);
      if (remindersTimePickerTicker == null) {
        break missingId;
      }

      id = R.id.remindersTimePickerTitle;
      AppCompatTextView remindersTimePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (remindersTimePickerTitle == null) {
        break missingId;
      }

      // root is obtained by casting rootView rather than by an ID lookup, so it has no null check
      // and cannot trigger the missing-view error; the cast requires a FrameLayout at the top of
      // the layout.
      FrameLayout root = (FrameLayout) rootView;

      // Both the first and last arguments are the same object, so getRoot() and the root field
      // agree.
      return new DialogRemindersTimePickerChooseBinding((FrameLayout) rootView,
          remindersTimePickerCancelBtn, remindersTimePickerMessage, remindersTimePickerSetButton,
          remindersTimePickerTicker, remindersTimePickerTitle, root);
    }
    // For example, if the Ticker is absent, the cancel button, message and set button are found,
    // id becomes the ticker ID, and its resource name is reported; the title is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
