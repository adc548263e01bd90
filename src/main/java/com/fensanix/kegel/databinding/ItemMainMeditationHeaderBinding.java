/*
 * Binds the item_main_meditation_header layout, whose root LinearLayout doubles as the labelRoot
 * field, together with a label text, a see-all arrow and a see-all text. inflate builds the tree
 * and passes the root to bind, which looks up the three children in order and throws on the first
 * one that is absent.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemMainMeditationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout labelRoot;

  @NonNull
  public final AppCompatTextView labelTV;

  @NonNull
  public final AppCompatImageView seeAllArrow;

  @NonNull
  public final AppCompatTextView seeAllTV;

  private ItemMainMeditationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout labelRoot, @NonNull AppCompatTextView labelTV,
      @NonNull AppCompatImageView seeAllArrow, @NonNull AppCompatTextView seeAllTV) {
    this.rootView = rootView;
    this.labelRoot = labelRoot;
    this.labelTV = labelTV;
    this.seeAllArrow = seeAllArrow;
    this.seeAllTV = seeAllTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMeditationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMeditationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; attach
    // is kept false here so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_main_meditation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMeditationHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, since findChildViewById checks only the root's
      // children; labelRoot and rootView therefore refer to the same object, and a root that is
      // not a LinearLayout fails here with ClassCastException before any id check.
      LinearLayout labelRoot = (LinearLayout) rootView;

      id = R.id.labelTV;
      AppCompatTextView labelTV = ViewBindings.findChildViewById(rootView, id);
      if (labelTV == null) {
        break missingId;
      }

      id = R.id.seeAllArrow;
      AppCompatImageView seeAllArrow = ViewBindings.findChildViewById(rootView, id);
      if (seeAllArrow == null) {
        break missingId;
      }

      id = R.id.seeAllTV;
      AppCompatTextView seeAllTV = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTV == null) {
        break missingId;
      }

      return new ItemMainMeditationHeaderBinding((LinearLayout) rootView, labelRoot, labelTV,
          seeAllArrow, seeAllTV);
    }
    // Reports only the first missing view in lookup order: if both seeAllArrow and seeAllTV are
    // absent, the message names seeAllArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
