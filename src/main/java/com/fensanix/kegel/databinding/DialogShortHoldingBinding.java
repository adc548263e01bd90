/*
 * Gives typed access to the four views of the dialog_short_holding layout, which is a FrameLayout
 * root holding a title text view and three buttons. inflate builds the layout and forwards its
 * root to bind, and bind can be called directly on an existing view. bind resolves each child by
 * ID in order and constructs the binding only after all four are found. If one is absent, it
 * throws a NullPointerException that names the first missing ID.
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

public final class DialogShortHoldingBinding implements ViewBinding {
  /**
   * The root is private and returned through getRoot; bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton checklistShortHoldingExplainBtn;

  @NonNull
  public final MaterialButton checklistShortHoldingRepeatBtn;

  @NonNull
  public final MaterialButton checklistShortHoldingStartBtn;

  @NonNull
  public final AppCompatTextView checklistShortHoldingTitleTV;

  /**
   * Private, so instances come only from bind, which has already checked each button and the title
   * for null.
   */
  private DialogShortHoldingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton checklistShortHoldingExplainBtn,
      @NonNull MaterialButton checklistShortHoldingRepeatBtn,
      @NonNull MaterialButton checklistShortHoldingStartBtn,
      @NonNull AppCompatTextView checklistShortHoldingTitleTV) {
    this.rootView = rootView;
    this.checklistShortHoldingExplainBtn = checklistShortHoldingExplainBtn;
    this.checklistShortHoldingRepeatBtn = checklistShortHoldingRepeatBtn;
    this.checklistShortHoldingStartBtn = checklistShortHoldingStartBtn;
    this.checklistShortHoldingTitleTV = checklistShortHoldingTitleTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortHoldingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortHoldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, which bind needs. The parent, if present, is
    // used only to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_short_holding, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortHoldingBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the exception after the block can name the one that was
    // not found.
    int id;
    // The first null lookup breaks out. For example, a missing Repeat button leaves id at
    // R.id.checklistShortHoldingRepeatBtn, and the Start button and the title are never searched.
    missingId: {
      id = R.id.checklistShortHoldingExplainBtn;
      MaterialButton checklistShortHoldingExplainBtn = ViewBindings.findChildViewById(rootView, id);
      if (checklistShortHoldingExplainBtn == null) {
        break missingId;
      }

      id = R.id.checklistShortHoldingRepeatBtn;
      MaterialButton checklistShortHoldingRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (checklistShortHoldingRepeatBtn == null) {
        break missingId;
      }

      id = R.id.checklistShortHoldingStartBtn;
      MaterialButton checklistShortHoldingStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (checklistShortHoldingStartBtn == null) {
        break missingId;
      }

      id = R.id.checklistShortHoldingTitleTV;
      AppCompatTextView checklistShortHoldingTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (checklistShortHoldingTitleTV == null) {
        break missingId;
      }

      // All four children were found. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new DialogShortHoldingBinding((FrameLayout) rootView, checklistShortHoldingExplainBtn,
          checklistShortHoldingRepeatBtn, checklistShortHoldingStartBtn,
          checklistShortHoldingTitleTV);
    }
    // Turns the failing ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
