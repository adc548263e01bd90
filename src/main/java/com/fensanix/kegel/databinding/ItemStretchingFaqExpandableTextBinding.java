/*
 * Wraps the expandable-text FAQ item layout so callers reach its three child views through final
 * fields instead of repeated lookups. Both inflate overloads funnel into bind, so every instance
 * holds all three views plus the ConstraintLayout root. When any view is absent, bind throws a
 * NullPointerException naming its resource rather than returning a partial binding.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemStretchingFaqExpandableTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stretchingFaqTextArrow;

  @NonNull
  public final TextView stretchingFaqTextDescription;

  @NonNull
  public final TextView stretchingFaqTextTitle;

  private ItemStretchingFaqExpandableTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stretchingFaqTextArrow, @NonNull TextView stretchingFaqTextDescription,
      @NonNull TextView stretchingFaqTextTitle) {
    this.rootView = rootView;
    this.stretchingFaqTextArrow = stretchingFaqTextArrow;
    this.stretchingFaqTextDescription = stretchingFaqTextDescription;
    this.stretchingFaqTextTitle = stretchingFaqTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStretchingFaqExpandableTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStretchingFaqExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself, not the parent.
    // Attaching happens separately and needs parent to be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_stretching_faq_expandable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStretchingFaqExpandableTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run arrow, then description, then title. If the description is missing, id still
    // holds R.id.stretchingFaqTextDescription at the break and the title is never searched.
    missingId: {
      id = R.id.stretchingFaqTextArrow;
      ImageView stretchingFaqTextArrow = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqTextArrow == null) {
        break missingId;
      }

      id = R.id.stretchingFaqTextDescription;
      TextView stretchingFaqTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqTextDescription == null) {
        break missingId;
      }

      id = R.id.stretchingFaqTextTitle;
      TextView stretchingFaqTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqTextTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemStretchingFaqExpandableTextBinding((ConstraintLayout) rootView,
          stretchingFaqTextArrow, stretchingFaqTextDescription, stretchingFaqTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
