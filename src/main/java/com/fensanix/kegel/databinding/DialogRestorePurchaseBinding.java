/*
 * Binds the restore-purchase dialog layout, rooted at a FrameLayout, to its description text view,
 * an okay button and a title text view. Both inflate overloads pass the view tree to bind. bind
 * looks up the three children in order and builds the binding only when none is missing. Otherwise
 * it throws with the missing child's resource name.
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

public final class DialogRestorePurchaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView restorePurchaseDescriptionTV;

  @NonNull
  public final MaterialButton restorePurchaseOkayButton;

  @NonNull
  public final AppCompatTextView restorePurchaseTV;

  /**
   * Private; instances exist only after bind has found all three views.
   */
  private DialogRestorePurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView restorePurchaseDescriptionTV,
      @NonNull MaterialButton restorePurchaseOkayButton,
      @NonNull AppCompatTextView restorePurchaseTV) {
    this.rootView = rootView;
    this.restorePurchaseDescriptionTV = restorePurchaseDescriptionTV;
    this.restorePurchaseOkayButton = restorePurchaseOkayButton;
    this.restorePurchaseTV = restorePurchaseTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestorePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestorePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_restore_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestorePurchaseBinding bind(@NonNull View rootView) {
    // Looks the views up in order; the first missing one is reported by its ID.
    int id;
    // Leaving this block by break skips the return, so the error code below sees id set to the
    // view that was not found.
    missingId: {
      id = R.id.restorePurchaseDescriptionTV;
      AppCompatTextView restorePurchaseDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseDescriptionTV == null) {
        break missingId;
      }

      id = R.id.restorePurchaseOkayButton;
      MaterialButton restorePurchaseOkayButton = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseOkayButton == null) {
        break missingId;
      }

      id = R.id.restorePurchaseTV;
      AppCompatTextView restorePurchaseTV = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseTV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout and runs only after all three
      // lookups succeed.
      return new DialogRestorePurchaseBinding((FrameLayout) rootView, restorePurchaseDescriptionTV,
          restorePurchaseOkayButton, restorePurchaseTV);
    }
    // For example, if the okay button is missing, the description is found, id becomes the okay
    // button's ID, and its name is reported; the title text view is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
