/*
 * Binds the views of the dialog_pf_story layout, a negative button, a positive button and a title
 * text view under a FrameLayout root. inflate builds the tree and then calls bind. bind searches
 * for each child by id and returns a binding only when all three are present. Otherwise it throws
 * with the resource name of the first one missing.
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

public final class DialogPfStoryBinding implements ViewBinding {
  /**
   * Root view kept exactly as bind received it and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton pfStoryDialogNegativeButton;

  @NonNull
  public final MaterialButton pfStoryDialogPositiveButton;

  @NonNull
  public final AppCompatTextView pfStoryDialogTitleTV;

  /**
   * Private, so callers cannot build a binding with views that bind did not find.
   */
  private DialogPfStoryBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton pfStoryDialogNegativeButton,
      @NonNull MaterialButton pfStoryDialogPositiveButton,
      @NonNull AppCompatTextView pfStoryDialogTitleTV) {
    this.rootView = rootView;
    this.pfStoryDialogNegativeButton = pfStoryDialogNegativeButton;
    this.pfStoryDialogPositiveButton = pfStoryDialogPositiveButton;
    this.pfStoryDialogTitleTV = pfStoryDialogTitleTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPfStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPfStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false, so the inflater hands back the layout root. The explicit addView
    // below is what attaches it, and it assumes a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pf_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPfStoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // A null result at any step breaks to the throw, leaving id on that step's resource. For
    // example, if pfStoryDialogPositiveButton is absent, id is R.id.pfStoryDialogPositiveButton
    // and the title lookup is skipped.
    missingId: {
      id = R.id.pfStoryDialogNegativeButton;
      MaterialButton pfStoryDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (pfStoryDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.pfStoryDialogPositiveButton;
      MaterialButton pfStoryDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (pfStoryDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.pfStoryDialogTitleTV;
      AppCompatTextView pfStoryDialogTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (pfStoryDialogTitleTV == null) {
        break missingId;
      }

      // Only reached with all three views found; a root that is not a FrameLayout fails this cast
      // with ClassCastException.
      return new DialogPfStoryBinding((FrameLayout) rootView, pfStoryDialogNegativeButton,
          pfStoryDialogPositiveButton, pfStoryDialogTitleTV);
    }
    // Resource names read as package:type/entry, which makes the exception message point at a
    // specific layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
