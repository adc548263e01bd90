/*
 * Wraps the views of the reminder ticker message layout. inflate adds that layout's children
 * straight into a parent the caller supplies. bind then finds the indicator view and the message
 * text under that parent and keeps them as fields, so the parent itself becomes the root.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewReminderTickerMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View remindersTimePickerIndicator;

  @NonNull
  public final AppCompatTextView remindersTimePickerMessage;

  private ViewReminderTickerMessageBinding(@NonNull View rootView,
      @NonNull View remindersTimePickerIndicator,
      @NonNull AppCompatTextView remindersTimePickerMessage) {
    this.rootView = rootView;
    this.remindersTimePickerIndicator = remindersTimePickerIndicator;
    this.remindersTimePickerMessage = remindersTimePickerMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a real parent because the layout's views are inflated into it rather than returned on
   * their own. getRoot later hands back that same parent.
   */
  @NonNull
  public static ViewReminderTickerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so a null parent is rejected here with a
    // named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_reminder_ticker_message, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReminderTickerMessageBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in field order, and a break leaves the block with id still holding the one
    // that failed. So the message names the first missing view.
    missingId: {
      id = R.id.remindersTimePickerIndicator;
      View remindersTimePickerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (remindersTimePickerIndicator == null) {
        break missingId;
      }

      id = R.id.remindersTimePickerMessage;
      AppCompatTextView remindersTimePickerMessage = ViewBindings.findChildViewById(rootView, id);
      if (remindersTimePickerMessage == null) {
        break missingId;
      }

      return new ViewReminderTickerMessageBinding(rootView, remindersTimePickerIndicator,
          remindersTimePickerMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
