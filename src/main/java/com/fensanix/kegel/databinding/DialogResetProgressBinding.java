/*
 * Binds the reset-progress dialog layout to its cancel and reset buttons, a message and a title
 * text view, plus a root field that is the top-level FrameLayout itself. bind looks up the four
 * children by ID and casts the root view, and constructs the binding only if every lookup
 * succeeds.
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

public final class DialogResetProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind passes the same FrameLayout as both rootView and root.
   */
  private DialogResetProgressBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull AppCompatTextView message,
      @NonNull MaterialButton resetButton, @NonNull FrameLayout root,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.message = message;
    this.resetButton = resetButton;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done separately, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_reset_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetProgressBinding bind(@NonNull View rootView) {
    // Looks the views up in order; the first missing one is reported by its ID.
    int id;
    // A break jumps straight to the error lines below, with id holding the missing view's ID.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.resetButton;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // This cast sits between lookups but does not change id, so a missing title is still
      // reported under the title's ID; a non-FrameLayout root fails here, before the title is
      // checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogResetProgressBinding((FrameLayout) rootView, cancelButton, message,
          resetButton, root, title);
    }
    // For example, if the reset button is missing, cancel and message are found, id becomes the
    // reset button's ID, and that name is reported; the cast and the title lookup never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
