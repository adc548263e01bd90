/*
 * Binds the views of the dialog_reminders_dont_want_set layout, a no button, a yes button and a
 * title, plus the root. The root is exposed both through getRoot and through the field root.
 * inflate builds the tree and passes it to bind, which looks up the three children by id. The root
 * is taken directly from the given tree, and a missing child produces an exception naming its id.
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

public final class DialogRemindersDontWantSetBinding implements ViewBinding {
  /**
   * Same object as the public root field; both come from the rootView passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton noButton;

  /**
   * Set by casting rootView in bind, so it is never looked up by id.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialButton yesButton;

  /**
   * Private; bind passes the same rootView for both rootView and root.
   */
  private DialogRemindersDontWantSetBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton noButton, @NonNull FrameLayout root, @NonNull AppCompatTextView title,
      @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.root = root;
    this.title = title;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindersDontWantSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindersDontWantSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the layout root is returned; attachToParent then triggers a manual
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reminders_dont_want_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindersDontWantSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // A null at any lookup breaks here with id naming that view; the throw below reports it.
    missingId: {
      id = R.id.noButton;
      MaterialButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      // rootView itself, cast rather than searched for, so this step never breaks out of the
      // block. id keeps R.id.noButton while it runs, and a root that is not a FrameLayout fails
      // with ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yesButton;
      MaterialButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Reached once noButton, title and yesButton are all found.
      return new DialogRemindersDontWantSetBinding((FrameLayout) rootView, noButton, root, title,
          yesButton);
    }
    // Only reached after a break, when id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
