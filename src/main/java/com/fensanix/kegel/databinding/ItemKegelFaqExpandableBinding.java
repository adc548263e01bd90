/*
 * Binds the item_kegel_faq_expandable layout: an arrow image, a description and a title, all under
 * a ConstraintLayout root. Both inflate overloads inflate without attaching, attach on request,
 * then call bind. bind checks the three ids in order and builds the holder only when all three are
 * found. Showing, hiding or rotating these views is left to the caller.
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

public final class ItemKegelFaqExpandableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView, so any ImageView subclass carrying this id also satisfies the lookup.
   */
  @NonNull
  public final ImageView kegelFaqTextArrow;

  @NonNull
  public final TextView kegelFaqTextDescription;

  @NonNull
  public final TextView kegelFaqTextTitle;

  private ItemKegelFaqExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView kegelFaqTextArrow, @NonNull TextView kegelFaqTextDescription,
      @NonNull TextView kegelFaqTextTitle) {
    this.rootView = rootView;
    this.kegelFaqTextArrow = kegelFaqTextArrow;
    this.kegelFaqTextDescription = kegelFaqTextDescription;
    this.kegelFaqTextTitle = kegelFaqTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKegelFaqExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKegelFaqExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the ConstraintLayout root is returned; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_kegel_faq_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKegelFaqExpandableBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the break carries the missing id. For example, if the
    // arrow and description are found but the title is not, the exception names
    // R.id.kegelFaqTextTitle.
    missingId: {
      id = R.id.kegelFaqTextArrow;
      ImageView kegelFaqTextArrow = ViewBindings.findChildViewById(rootView, id);
      if (kegelFaqTextArrow == null) {
        break missingId;
      }

      id = R.id.kegelFaqTextDescription;
      TextView kegelFaqTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (kegelFaqTextDescription == null) {
        break missingId;
      }

      id = R.id.kegelFaqTextTitle;
      TextView kegelFaqTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (kegelFaqTextTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ItemKegelFaqExpandableBinding((ConstraintLayout) rootView, kegelFaqTextArrow,
          kegelFaqTextDescription, kegelFaqTextTitle);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
