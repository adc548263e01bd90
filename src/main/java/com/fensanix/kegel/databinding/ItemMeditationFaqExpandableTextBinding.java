/*
 * Binds one expandable FAQ row with an arrow image, a title and a description, inflated from the
 * item_meditation_faq_expandable_text layout. bind finds the three children of the root
 * ConstraintLayout in the order arrow, description, title. It throws a NullPointerException naming
 * the first absent id. The class holds the views only; any expand or collapse behaviour, such as
 * showing the description or turning the arrow, is left to code that uses the binding.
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

public final class ItemMeditationFaqExpandableTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView meditationFaqTextArrow;

  /**
   * Typed as a plain TextView rather than an AppCompat subtype, so callers get only TextView
   * methods through this field.
   */
  @NonNull
  public final TextView meditationFaqTextDescription;

  @NonNull
  public final TextView meditationFaqTextTitle;

  private ItemMeditationFaqExpandableTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView meditationFaqTextArrow,
      @NonNull TextView meditationFaqTextDescription, @NonNull TextView meditationFaqTextTitle) {
    this.rootView = rootView;
    this.meditationFaqTextArrow = meditationFaqTextArrow;
    this.meditationFaqTextDescription = meditationFaqTextDescription;
    this.meditationFaqTextTitle = meditationFaqTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeditationFaqExpandableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeditationFaqExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the row itself. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_meditation_faq_expandable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeditationFaqExpandableTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order is arrow, description, title, so an absent arrow hides whether the other two
      // exist.
      id = R.id.meditationFaqTextArrow;
      ImageView meditationFaqTextArrow = ViewBindings.findChildViewById(rootView, id);
      if (meditationFaqTextArrow == null) {
        break missingId;
      }

      id = R.id.meditationFaqTextDescription;
      TextView meditationFaqTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (meditationFaqTextDescription == null) {
        break missingId;
      }

      id = R.id.meditationFaqTextTitle;
      TextView meditationFaqTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (meditationFaqTextTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views; the root must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new ItemMeditationFaqExpandableTextBinding((ConstraintLayout) rootView,
          meditationFaqTextArrow, meditationFaqTextDescription, meditationFaqTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
