/*
 * Binds the checklist ready dialog layout, finding its negative button, positive button and title
 * text once and keeping them as typed fields. Every inflate goes through bind, which looks up the
 * three ids in order and throws NullPointerException naming the first one absent. Apart from that
 * lookup the object holds no state and adds no listeners.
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
 * Holds the views of dialog_checklist_ready. The layout root must be a FrameLayout.
 */
public final class DialogChecklistReadyBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, narrowing the type declared by ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton checklistReadyDialogNegativeBtn;

  @NonNull
  public final MaterialButton checklistReadyDialogPositiveBtn;

  @NonNull
  public final AppCompatTextView checklistReadyDialogTitleTV;

  private DialogChecklistReadyBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton checklistReadyDialogNegativeBtn,
      @NonNull MaterialButton checklistReadyDialogPositiveBtn,
      @NonNull AppCompatTextView checklistReadyDialogTitleTV) {
    this.rootView = rootView;
    this.checklistReadyDialogNegativeBtn = checklistReadyDialogNegativeBtn;
    this.checklistReadyDialogPositiveBtn = checklistReadyDialogPositiveBtn;
    this.checklistReadyDialogTitleTV = checklistReadyDialogTitleTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChecklistReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChecklistReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_checklist_ready, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChecklistReadyBinding bind(@NonNull View rootView) {
    // The first view missing, in field order, ends the block and is named in the exception.
    int id;
    missingId: {
      id = R.id.checklistReadyDialogNegativeBtn;
      // A null result means no view under rootView has this id.
      MaterialButton checklistReadyDialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (checklistReadyDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.checklistReadyDialogPositiveBtn;
      MaterialButton checklistReadyDialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (checklistReadyDialogPositiveBtn == null) {
        break missingId;
      }

      id = R.id.checklistReadyDialogTitleTV;
      AppCompatTextView checklistReadyDialogTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (checklistReadyDialogTitleTV == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a FrameLayout.
      return new DialogChecklistReadyBinding((FrameLayout) rootView,
          checklistReadyDialogNegativeBtn, checklistReadyDialogPositiveBtn,
          checklistReadyDialogTitleTV);
    }
    // Reached only through a break, with id left at the view that was missing. For example, a
    // missing title gives a message ending in id/checklistReadyDialogTitleTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
