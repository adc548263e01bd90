/*
 * Binds a layout whose root is a LinearLayout with two AppCompatTextView children, a title and a
 * description. A caller either inflates the layout through one of the inflate overloads or wraps
 * an already inflated root with bind. Both routes end in bind. It looks up each child by id and
 * returns a binding holding the root and both children, or throws naming the first id it could not
 * find.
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

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemFaqDescription;

  @NonNull
  public final AppCompatTextView itemFaqTitle;

  private ItemFaqBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemFaqDescription, @NonNull AppCompatTextView itemFaqTitle) {
    this.rootView = rootView;
    this.itemFaqDescription = itemFaqDescription;
    this.itemFaqTitle = itemFaqTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it. With
    // false the inflater does not attach the view itself, so attaching happens once, below, and
    // only when asked. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.itemFaqDescription;
      AppCompatTextView itemFaqDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemFaqDescription == null) {
        break missingId;
      }

      id = R.id.itemFaqTitle;
      AppCompatTextView itemFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFaqTitle == null) {
        break missingId;
      }

      // This cast assumes the layout root is a LinearLayout. A root of any other type passed to
      // bind fails here with ClassCastException, even after both lookups succeeded.
      return new ItemFaqBinding((LinearLayout) rootView, itemFaqDescription, itemFaqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
