/*
 * Binds the item_main_sexology_category_header layout, a LinearLayout root that is also exposed as
 * labelRoot and holds one header text view; both horizontal-list bindings nest it for their
 * headers.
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

public final class ItemMainSexologyCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView headerTV;

  @NonNull
  public final LinearLayout labelRoot;

  private ItemMainSexologyCategoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView headerTV, @NonNull LinearLayout labelRoot) {
    this.rootView = rootView;
    this.headerTV = headerTV;
    this.labelRoot = labelRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSexologyCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSexologyCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_sexology_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSexologyCategoryHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the labeled block can name it; with a single
    // lookup, the only id it can ever report is headerTV's.
    int id;
    missingId: {
      id = R.id.headerTV;
      AppCompatTextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
        break missingId;
      }

      // Cast from the root instead of found by id, since findChildViewById searches only below
      // rootView; the cast throws ClassCastException if the root is not a LinearLayout, and this
      // check runs only after headerTV has been found.
      LinearLayout labelRoot = (LinearLayout) rootView;

      return new ItemMainSexologyCategoryHeaderBinding((LinearLayout) rootView, headerTV,
          labelRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
