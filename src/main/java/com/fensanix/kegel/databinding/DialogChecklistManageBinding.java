/*
 * Inflates or wraps the checklist manage dialog layout and finds its negative button, positive
 * button, title text and repeat button once, so callers use typed fields instead of repeated
 * lookups. Both inflate overloads end in bind, which looks up each id in turn and throws
 * NullPointerException naming the first view it does not find. The object only holds view
 * references and attaches no listeners.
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
 * Holds the views of dialog_checklist_manage. The layout root must be a FrameLayout.
 */
public final class DialogChecklistManageBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton checklistManageDialogNegativeBtn;

  @NonNull
  public final MaterialButton checklistManageDialogPositiveBtn;

  @NonNull
  public final AppCompatTextView checklistManageDialogTitleTV;

  @NonNull
  public final MaterialButton manageDialogRepeatBtn;

  private DialogChecklistManageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton checklistManageDialogNegativeBtn,
      @NonNull MaterialButton checklistManageDialogPositiveBtn,
      @NonNull AppCompatTextView checklistManageDialogTitleTV,
      @NonNull MaterialButton manageDialogRepeatBtn) {
    this.rootView = rootView;
    this.checklistManageDialogNegativeBtn = checklistManageDialogNegativeBtn;
    this.checklistManageDialogPositiveBtn = checklistManageDialogPositiveBtn;
    this.checklistManageDialogTitleTV = checklistManageDialogTitleTV;
    this.manageDialogRepeatBtn = manageDialogRepeatBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChecklistManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes get no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChecklistManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand. Inflating attached would
    // return the parent instead of the layout root that bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.dialog_checklist_manage, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChecklistManageBinding bind(@NonNull View rootView) {
    // The first view missing, in field order, ends the block and is named in the exception.
    int id;
    missingId: {
      id = R.id.checklistManageDialogNegativeBtn;
      // findChildViewById returns null when no view under rootView carries the id.
      MaterialButton checklistManageDialogNegativeBtn = ViewBindings.findChildViewById(rootView,
          id);
      if (checklistManageDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.checklistManageDialogPositiveBtn;
      MaterialButton checklistManageDialogPositiveBtn = ViewBindings.findChildViewById(rootView,
          id);
      if (checklistManageDialogPositiveBtn == null) {
        break missingId;
      }

      id = R.id.checklistManageDialogTitleTV;
      AppCompatTextView checklistManageDialogTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (checklistManageDialogTitleTV == null) {
        break missingId;
      }

      id = R.id.manageDialogRepeatBtn;
      MaterialButton manageDialogRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (manageDialogRepeatBtn == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a FrameLayout.
      return new DialogChecklistManageBinding((FrameLayout) rootView,
          checklistManageDialogNegativeBtn, checklistManageDialogPositiveBtn,
          checklistManageDialogTitleTV, manageDialogRepeatBtn);
    }
    // id still holds the id being looked up when the block broke off; getResourceName turns it
    // into the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the positive button is absent, the search stops there, the title and repeat
    // button are never looked up, and the message ends with id/checklistManageDialogPositiveBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
