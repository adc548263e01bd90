/*
 * Binds the dialog layout shown when reminders were disabled, rooted at a FrameLayout, to
 * references for its action and cancel buttons, description and title text views, an image view
 * and a ContainerToolbar. The inflate overloads produce the view tree and hand it to bind. bind
 * checks the six children one by one and constructs the object only when all exist, so code using
 * the public fields can rely on them being non-null. When a child is missing, the exception
 * message gives that child's resource name.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ContainerToolbar;
import com.google.android.material.button.MaterialButton;

public final class DialogRemindersWereDisabledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton remindersWereDisabledButton;

  @NonNull
  public final MaterialButton remindersWereDisabledCancelBtn;

  @NonNull
  public final AppCompatTextView remindersWereDisabledDescriptionTV;

  @NonNull
  public final AppCompatImageView remindersWereDisabledIV;

  @NonNull
  public final AppCompatTextView remindersWereDisabledTitleTV;

  @NonNull
  public final ContainerToolbar remindersWereDisabledToolbar;

  /**
   * Private; bind is the only caller, and it calls it only after every lookup has returned a view.
   */
  private DialogRemindersWereDisabledBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton remindersWereDisabledButton,
      @NonNull MaterialButton remindersWereDisabledCancelBtn,
      @NonNull AppCompatTextView remindersWereDisabledDescriptionTV,
      @NonNull AppCompatImageView remindersWereDisabledIV,
      @NonNull AppCompatTextView remindersWereDisabledTitleTV,
      @NonNull ContainerToolbar remindersWereDisabledToolbar) {
    this.rootView = rootView;
    this.remindersWereDisabledButton = remindersWereDisabledButton;
    this.remindersWereDisabledCancelBtn = remindersWereDisabledCancelBtn;
    this.remindersWereDisabledDescriptionTV = remindersWereDisabledDescriptionTV;
    this.remindersWereDisabledIV = remindersWereDisabledIV;
    this.remindersWereDisabledTitleTV = remindersWereDisabledTitleTV;
    this.remindersWereDisabledToolbar = remindersWereDisabledToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind, attached to a parent or not.
    return rootView;
  }

  @NonNull
  public static DialogRemindersWereDisabledBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindersWereDisabledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the inflater never attaches here, and attaching
    // happens through the addView below.
    View root = inflater.inflate(R.layout.dialog_reminders_were_disabled, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, as addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindersWereDisabledBinding bind(@NonNull View rootView) {
    // Looks the views up in order; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return and leaves id set to the ID whose view was not
    // found.
    missingId: {
      id = R.id.remindersWereDisabledButton;
      MaterialButton remindersWereDisabledButton = ViewBindings.findChildViewById(rootView, id);
      if (remindersWereDisabledButton == null) {
        break missingId;
      }

      id = R.id.remindersWereDisabledCancelBtn;
      MaterialButton remindersWereDisabledCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindersWereDisabledCancelBtn == null) {
        break missingId;
      }

      id = R.id.remindersWereDisabledDescriptionTV;
      AppCompatTextView remindersWereDisabledDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (remindersWereDisabledDescriptionTV == null) {
        break missingId;
      }

      id = R.id.remindersWereDisabledIV;
      AppCompatImageView remindersWereDisabledIV = ViewBindings.findChildViewById(rootView, id);
      if (remindersWereDisabledIV == null) {
        break missingId;
      }

      id = R.id.remindersWereDisabledTitleTV;
      AppCompatTextView remindersWereDisabledTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (remindersWereDisabledTitleTV == null) {
        break missingId;
      }

      id = R.id.remindersWereDisabledToolbar;
      ContainerToolbar remindersWereDisabledToolbar = ViewBindings.findChildViewById(rootView, id);
      if (remindersWereDisabledToolbar == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new DialogRemindersWereDisabledBinding((FrameLayout) rootView,
          remindersWereDisabledButton, remindersWereDisabledCancelBtn,
          remindersWereDisabledDescriptionTV, remindersWereDisabledIV, remindersWereDisabledTitleTV,
          remindersWereDisabledToolbar);
    }
    // For example, if the image view is missing, the first three lookups pass, id becomes the
    // image view's ID, and its name is put into the exception; the title and toolbar are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
