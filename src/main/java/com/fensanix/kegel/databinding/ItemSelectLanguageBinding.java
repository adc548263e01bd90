/*
 * Binds the item_select_language layout, a ConstraintLayout root with name and translation text
 * views and a selection image, to typed fields. inflate builds the tree and passes the root to
 * bind, which finds the three children in order and returns the binding or throws for the first
 * one missing.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameTV;

  @NonNull
  public final ImageView selectedIV;

  @NonNull
  public final AppCompatTextView translateTV;

  private ItemSelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nameTV, @NonNull ImageView selectedIV,
      @NonNull AppCompatTextView translateTV) {
    this.rootView = rootView;
    this.nameTV = nameTV;
    this.selectedIV = selectedIV;
    this.translateTV = translateTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only contributes layout params; the view is attached by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.nameTV;
      AppCompatTextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.selectedIV;
      // This is typed as a plain ImageView, unlike the AppCompat text views, so any ImageView
      // subclass declared at this ID satisfies the assignment.
      ImageView selectedIV = ViewBindings.findChildViewById(rootView, id);
      if (selectedIV == null) {
        break missingId;
      }

      id = R.id.translateTV;
      AppCompatTextView translateTV = ViewBindings.findChildViewById(rootView, id);
      if (translateTV == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout but holds every child fails here with ClassCastException.
      return new ItemSelectLanguageBinding((ConstraintLayout) rootView, nameTV, selectedIV,
          translateTV);
    }
    // For example, a root with nameTV and selectedIV but no translateTV ends with id at
    // R.id.translateTV, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
