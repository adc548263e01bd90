/*
 * Holds references to the three views of the dialog_what_are_repeated_reminders layout, whose root
 * is a CardView: a button, a title and a description text. inflate builds the layout and passes
 * its root to bind, which can also be called on its own. bind resolves the three children in order
 * and constructs the binding only when every one is present. The first child it cannot find ends
 * binding with a NullPointerException that carries that view's resource name.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class DialogWhatAreRepeatedRemindersBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that class; it is returned from getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton repeatedRemindersButton;

  @NonNull
  public final TextView repeatedRemindersTitle;

  @NonNull
  public final TextView repeatedRemindersTitleDescription;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private DialogWhatAreRepeatedRemindersBinding(@NonNull CardView rootView,
      @NonNull MaterialButton repeatedRemindersButton, @NonNull TextView repeatedRemindersTitle,
      @NonNull TextView repeatedRemindersTitleDescription) {
    this.rootView = rootView;
    this.repeatedRemindersButton = repeatedRemindersButton;
    this.repeatedRemindersTitle = repeatedRemindersTitle;
    this.repeatedRemindersTitleDescription = repeatedRemindersTitleDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatAreRepeatedRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatAreRepeatedRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the result is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_what_are_repeated_reminders, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatAreRepeatedRemindersBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the exception can report which one failed.
    int id;
    // If repeatedRemindersTitle is absent, the block exits there, id stays
    // R.id.repeatedRemindersTitle, and the description is never searched.
    missingId: {
      id = R.id.repeatedRemindersButton;
      MaterialButton repeatedRemindersButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatedRemindersButton == null) {
        break missingId;
      }

      id = R.id.repeatedRemindersTitle;
      TextView repeatedRemindersTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatedRemindersTitle == null) {
        break missingId;
      }

      id = R.id.repeatedRemindersTitleDescription;
      TextView repeatedRemindersTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (repeatedRemindersTitleDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new DialogWhatAreRepeatedRemindersBinding((CardView) rootView,
          repeatedRemindersButton, repeatedRemindersTitle, repeatedRemindersTitleDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
