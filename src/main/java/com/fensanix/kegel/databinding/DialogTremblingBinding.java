/*
 * Binds the dialog_trembling layout: a FrameLayout root whose three buttons and title text view
 * are exposed as final fields. Callers either inflate the layout, which then calls bind on the new
 * root, or call bind on a view they already hold. bind checks the children one by one in a fixed
 * order. It returns a binding only when all four exist and otherwise throws a NullPointerException
 * naming the first ID it could not find.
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

public final class DialogTremblingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the given view to FrameLayout before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton checklistTremblingExplainBtn;

  @NonNull
  public final MaterialButton checklistTremblingRepeatBtn;

  @NonNull
  public final MaterialButton checklistTremblingStartBtn;

  @NonNull
  public final AppCompatTextView checklistTremblingTitleTV;

  /**
   * Reached only from bind after each lookup has produced a non-null view.
   */
  private DialogTremblingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton checklistTremblingExplainBtn,
      @NonNull MaterialButton checklistTremblingRepeatBtn,
      @NonNull MaterialButton checklistTremblingStartBtn,
      @NonNull AppCompatTextView checklistTremblingTitleTV) {
    this.rootView = rootView;
    this.checklistTremblingExplainBtn = checklistTremblingExplainBtn;
    this.checklistTremblingRepeatBtn = checklistTremblingRepeatBtn;
    this.checklistTremblingStartBtn = checklistTremblingStartBtn;
    this.checklistTremblingTitleTV = checklistTremblingTitleTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTremblingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are made for the root from its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTremblingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the layout root itself. A given parent is used
    // only to shape the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_trembling, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTremblingBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress for the error message.
    int id;
    // The first failed lookup leaves the block, so later IDs are skipped. If the Explain button is
    // absent, the exception names R.id.checklistTremblingExplainBtn and no other lookup runs.
    missingId: {
      id = R.id.checklistTremblingExplainBtn;
      MaterialButton checklistTremblingExplainBtn = ViewBindings.findChildViewById(rootView, id);
      if (checklistTremblingExplainBtn == null) {
        break missingId;
      }

      id = R.id.checklistTremblingRepeatBtn;
      MaterialButton checklistTremblingRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (checklistTremblingRepeatBtn == null) {
        break missingId;
      }

      id = R.id.checklistTremblingStartBtn;
      MaterialButton checklistTremblingStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (checklistTremblingStartBtn == null) {
        break missingId;
      }

      id = R.id.checklistTremblingTitleTV;
      AppCompatTextView checklistTremblingTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (checklistTremblingTitleTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new DialogTremblingBinding((FrameLayout) rootView, checklistTremblingExplainBtn,
          checklistTremblingRepeatBtn, checklistTremblingStartBtn, checklistTremblingTitleTV);
    }
    // Maps the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
