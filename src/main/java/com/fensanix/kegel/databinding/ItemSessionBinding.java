/*
 * Binds the session row layout, a ConstraintLayout with a session number, a check box, a time
 * icon, a time label and a plain overlay view. Callers get a binding from an inflate overload or
 * from bind on an existing view. bind resolves the five children in order and fails fast with a
 * NullPointerException naming the first missing id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View alphaView;

  @NonNull
  public final AppCompatTextView sessionNumberTV;

  @NonNull
  public final AppCompatCheckBox statusCB;

  @NonNull
  public final AppCompatImageView timeIconIV;

  @NonNull
  public final AppCompatTextView timeTV;

  private ItemSessionBinding(@NonNull ConstraintLayout rootView, @NonNull View alphaView,
      @NonNull AppCompatTextView sessionNumberTV, @NonNull AppCompatCheckBox statusCB,
      @NonNull AppCompatImageView timeIconIV, @NonNull AppCompatTextView timeTV) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.sessionNumberTV = sessionNumberTV;
    this.statusCB = statusCB;
    this.timeIconIV = timeIconIV;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The flag has to stay false here, because a true flag
    // would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When a parent is given, the inflater only borrows its
    // layout params, and the explicit addView below decides whether to attach.
    View root = inflater.inflate(R.layout.item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookup order matches the field order. If the first three views exist but timeIconIV
      // does not, the thrown message names R.id.timeIconIV.
      id = R.id.alphaView;
      View alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.sessionNumberTV;
      AppCompatTextView sessionNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (sessionNumberTV == null) {
        break missingId;
      }

      id = R.id.statusCB;
      AppCompatCheckBox statusCB = ViewBindings.findChildViewById(rootView, id);
      if (statusCB == null) {
        break missingId;
      }

      id = R.id.timeIconIV;
      AppCompatImageView timeIconIV = ViewBindings.findChildViewById(rootView, id);
      if (timeIconIV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      AppCompatTextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not the missing-view error.
      return new ItemSessionBinding((ConstraintLayout) rootView, alphaView, sessionNumberTV,
          statusCB, timeIconIV, timeTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
