/*
 * Binds the views of the dialog_logout_account layout, two buttons and a title text view under a
 * FrameLayout root. inflate builds the tree and passes it to bind. bind finds each child by id in
 * a fixed order. It then either builds the binding or throws, naming the first id it could not
 * find.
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

public final class DialogLogoutAccountBinding implements ViewBinding {
  /**
   * The same object bind received, cast once; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton cancelDialogButton;

  @NonNull
  public final MaterialButton logoutDialogButton;

  @NonNull
  public final AppCompatTextView logoutTitleDialog;

  /**
   * Private; instances come only from bind, after every field's view has been found.
   */
  private DialogLogoutAccountBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton cancelDialogButton, @NonNull MaterialButton logoutDialogButton,
      @NonNull AppCompatTextView logoutTitleDialog) {
    this.rootView = rootView;
    this.cancelDialogButton = cancelDialogButton;
    this.logoutDialogButton = logoutDialogButton;
    this.logoutTitleDialog = logoutTitleDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root. When attachToParent is true, the
    // step below requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_logout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Any failed lookup breaks out here, so later lookups are skipped and the throw reports the id
    // set just before the break. If cancelDialogButton is found but logoutDialogButton is not, the
    // message names R.id.logoutDialogButton.
    missingId: {
      id = R.id.cancelDialogButton;
      MaterialButton cancelDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogButton == null) {
        break missingId;
      }

      id = R.id.logoutDialogButton;
      MaterialButton logoutDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutDialogButton == null) {
        break missingId;
      }

      id = R.id.logoutTitleDialog;
      AppCompatTextView logoutTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (logoutTitleDialog == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the tree handed to bind has a root other than a
      // FrameLayout.
      return new DialogLogoutAccountBinding((FrameLayout) rootView, cancelDialogButton,
          logoutDialogButton, logoutTitleDialog);
    }
    // Runs only after a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
