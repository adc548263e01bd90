/*
 * Gives typed access to the two buttons and two text views of the dialog layout, and to its
 * FrameLayout root. inflate builds the views and passes the root to bind. bind looks up the four
 * children by id in the order of the fields and stops at the first one that is missing. The
 * private constructor only ever receives views that were all found. Dialogs built on
 * BaseDialogFragment obtain this class through its binding delegate.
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

/**
 * Holds the views of dialog_already_has_schedule. The layout root must be a FrameLayout.
 */
public final class DialogAlreadyHasScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton remindersAlreadyHasScheduleCancelBtn;

  @NonNull
  public final MaterialButton remindersAlreadyHasScheduleChangeBtn;

  @NonNull
  public final AppCompatTextView remindersAlreadyHasScheduleDescTV;

  @NonNull
  public final AppCompatTextView remindersAlreadyHasScheduleTitleTV;

  /**
   * Private, so every instance comes through bind, and all four fields are non-null once it
   * returns.
   */
  private DialogAlreadyHasScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton remindersAlreadyHasScheduleCancelBtn,
      @NonNull MaterialButton remindersAlreadyHasScheduleChangeBtn,
      @NonNull AppCompatTextView remindersAlreadyHasScheduleDescTV,
      @NonNull AppCompatTextView remindersAlreadyHasScheduleTitleTV) {
    this.rootView = rootView;
    this.remindersAlreadyHasScheduleCancelBtn = remindersAlreadyHasScheduleCancelBtn;
    this.remindersAlreadyHasScheduleChangeBtn = remindersAlreadyHasScheduleChangeBtn;
    this.remindersAlreadyHasScheduleDescTV = remindersAlreadyHasScheduleDescTV;
    this.remindersAlreadyHasScheduleTitleTV = remindersAlreadyHasScheduleTitleTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlreadyHasScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes from XML, so the
    // dialog root takes default layout params when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlreadyHasScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. With attachToParent true it is then added through addView; a null
    // parent in that case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_already_has_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlreadyHasScheduleBinding bind(@NonNull View rootView) {
    // The first view missing, in field order, ends the block and is named in the exception.
    int id;
    missingId: {
      // The two buttons are checked first, then the description, then the title. A layout that
      // lacks only the title passes the first three checks and fails on the last one.
      id = R.id.remindersAlreadyHasScheduleCancelBtn;
      MaterialButton remindersAlreadyHasScheduleCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlreadyHasScheduleCancelBtn == null) {
        break missingId;
      }

      id = R.id.remindersAlreadyHasScheduleChangeBtn;
      MaterialButton remindersAlreadyHasScheduleChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlreadyHasScheduleChangeBtn == null) {
        break missingId;
      }

      // If both the description and the title are missing, the exception names
      // remindersAlreadyHasScheduleDescTV, because the block ends before the title is looked up.
      id = R.id.remindersAlreadyHasScheduleDescTV;
      AppCompatTextView remindersAlreadyHasScheduleDescTV = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlreadyHasScheduleDescTV == null) {
        break missingId;
      }

      id = R.id.remindersAlreadyHasScheduleTitleTV;
      AppCompatTextView remindersAlreadyHasScheduleTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (remindersAlreadyHasScheduleTitleTV == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a FrameLayout.
      return new DialogAlreadyHasScheduleBinding((FrameLayout) rootView,
          remindersAlreadyHasScheduleCancelBtn, remindersAlreadyHasScheduleChangeBtn,
          remindersAlreadyHasScheduleDescTV, remindersAlreadyHasScheduleTitleTV);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its full name, of the
    // form package:id/remindersAlreadyHasScheduleTitleTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
