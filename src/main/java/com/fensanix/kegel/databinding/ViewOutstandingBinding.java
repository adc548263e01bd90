/*
 * Binds the outstanding layout, a ConstraintLayout with a description, an image and a label. The
 * layout's root also serves as the outstandingContainer field. The inflate overloads create the
 * tree and call bind. bind resolves three children in order and throws a NullPointerException
 * naming the first one that is missing. outstandingContainer and getRoot return the same object.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewOutstandingBinding implements ViewBinding {
  /**
   * The same instance as outstandingContainer, since bind casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTV;

  @NonNull
  public final ConstraintLayout outstandingContainer;

  @NonNull
  public final AppCompatImageView outstandingIV;

  @NonNull
  public final AppCompatTextView outstandingTV;

  private ViewOutstandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTV,
      @NonNull ConstraintLayout outstandingContainer, @NonNull AppCompatImageView outstandingIV,
      @NonNull AppCompatTextView outstandingTV) {
    this.rootView = rootView;
    this.descriptionTV = descriptionTV;
    this.outstandingContainer = outstandingContainer;
    this.outstandingIV = outstandingIV;
    this.outstandingTV = outstandingTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_outstanding, parent, false);
    // Attaching is optional and needs a non-null parent. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOutstandingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.descriptionTV;
      AppCompatTextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      // No id is assigned here. If outstandingIV is missing next, id is still overwritten with
      // R.id.outstandingIV before the break, so the message stays accurate.
      ConstraintLayout outstandingContainer = (ConstraintLayout) rootView;

      id = R.id.outstandingIV;
      AppCompatImageView outstandingIV = ViewBindings.findChildViewById(rootView, id);
      if (outstandingIV == null) {
        break missingId;
      }

      id = R.id.outstandingTV;
      AppCompatTextView outstandingTV = ViewBindings.findChildViewById(rootView, id);
      if (outstandingTV == null) {
        break missingId;
      }

      // The root is cast again here, and the result is the same object stored as
      // outstandingContainer. A non-ConstraintLayout root would already have thrown
      // ClassCastException above, after descriptionTV was found.
      return new ViewOutstandingBinding((ConstraintLayout) rootView, descriptionTV,
          outstandingContainer, outstandingIV, outstandingTV);
    }
    // id holds R.id.descriptionTV, R.id.outstandingIV or R.id.outstandingTV, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
