/*
 * Binds the views of the dialog_practice_overview_repeat layout, two buttons, a message and a
 * title, plus the root. The root is exposed both through getRoot and as the field root. inflate
 * builds the tree and passes it to bind. bind resolves the children by id, takes root straight
 * from the tree it was given, and throws naming the first missing id.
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

public final class DialogPracticeOverviewRepeatBinding implements ViewBinding {
  /**
   * Same FrameLayout as the public root field; both are set from the one rootView in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton repeatButton;

  /**
   * Refers to the same object as rootView; bind takes it by cast, not by id lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind supplies rootView twice, once as rootView and once as root.
   */
  private DialogPracticeOverviewRepeatBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull AppCompatTextView message,
      @NonNull MaterialButton repeatButton, @NonNull FrameLayout root,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.message = message;
    this.repeatButton = repeatButton;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPracticeOverviewRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPracticeOverviewRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root is returned; attaching is manual and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_practice_overview_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPracticeOverviewRepeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Each failed lookup breaks here with id set to that lookup's resource, and the throw below
    // reports it.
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

      id = R.id.repeatButton;
      MaterialButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      // rootView itself, taken by cast rather than lookup, so this step cannot break out of the
      // block. id still holds R.id.repeatButton while it runs, and the cast fails with
      // ClassCastException on a root that is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children found; root and the cast rootView are the same object.
      return new DialogPracticeOverviewRepeatBinding((FrameLayout) rootView, cancelButton, message,
          repeatButton, root, title);
    }
    // Only reachable through a break, which always follows an assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
