/*
 * Binds the views of the dialog_no_email layout, one button and two text views, under a
 * FrameLayout root. inflate produces the tree and delegates to bind, which resolves each view by
 * id and stores them in public final fields. A missing view stops binding with an exception that
 * names its id.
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

public final class DialogNoEmailBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind; getRoot exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton noEmailButton;

  @NonNull
  public final AppCompatTextView noEmailDescriptionTV;

  @NonNull
  public final AppCompatTextView noEmailTitleTV;

  /**
   * Only bind calls this, so each argument has already passed a null check.
   */
  private DialogNoEmailBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton noEmailButton, @NonNull AppCompatTextView noEmailDescriptionTV,
      @NonNull AppCompatTextView noEmailTitleTV) {
    this.rootView = rootView;
    this.noEmailButton = noEmailButton;
    this.noEmailDescriptionTV = noEmailDescriptionTV;
    this.noEmailTitleTV = noEmailTitleTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the return value is always the layout root; a true
    // attachToParent then adds it manually and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_no_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Lookups run in the order button, description, title; the first null breaks out with id
    // naming that view. If noEmailDescriptionTV is missing, the title is never searched for.
    missingId: {
      id = R.id.noEmailButton;
      MaterialButton noEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (noEmailButton == null) {
        break missingId;
      }

      id = R.id.noEmailDescriptionTV;
      AppCompatTextView noEmailDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (noEmailDescriptionTV == null) {
        break missingId;
      }

      id = R.id.noEmailTitleTV;
      AppCompatTextView noEmailTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (noEmailTitleTV == null) {
        break missingId;
      }

      // All three children exist here; the cast throws ClassCastException if rootView is not a
      // FrameLayout.
      return new DialogNoEmailBinding((FrameLayout) rootView, noEmailButton, noEmailDescriptionTV,
          noEmailTitleTV);
    }
    // id is always set before any break can run, so the name looked up here is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
