/*
 * Gives typed access to the item_active_practice_title layout, whose LinearLayout root holds one
 * required AppCompatTextView, activePracticeTitle. Both inflate overloads end in bind, which finds
 * that view by ID or throws a NullPointerException naming the ID.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemActivePracticeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView activePracticeTitle;

  private ItemActivePracticeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView activePracticeTitle) {
    this.rootView = rootView;
    this.activePracticeTitle = activePracticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivePracticeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivePracticeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only supplies layout params, and the next
    // lines attach the root only on request. With attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.item_active_practice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivePracticeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This block has only one lookup, so the exception after it can only report
      // activePracticeTitle.
      id = R.id.activePracticeTitle;
      AppCompatTextView activePracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (activePracticeTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemActivePracticeTitleBinding((LinearLayout) rootView, activePracticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
