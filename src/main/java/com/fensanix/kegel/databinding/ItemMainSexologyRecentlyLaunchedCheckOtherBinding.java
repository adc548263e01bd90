/*
 * Binds a tile with an image and a text view, inflated from the
 * item_main_sexology_recently_launched_check_other layout. bind looks up tapToSeeAllCountTV and
 * then tapToSeeAllTV under the root, and wraps the root ConstraintLayout with them. The first
 * absent id ends the search and is named in the thrown NullPointerException. The field names match
 * ItemMainSexologyPracticeSeeAllBinding, but here tapToSeeAllCountTV is an image view.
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

public final class ItemMainSexologyRecentlyLaunchedCheckOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so code that treats this field as a text view will not compile
   * against this class.
   */
  @NonNull
  public final AppCompatImageView tapToSeeAllCountTV;

  @NonNull
  public final AppCompatTextView tapToSeeAllTV;

  private ItemMainSexologyRecentlyLaunchedCheckOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tapToSeeAllCountTV, @NonNull AppCompatTextView tapToSeeAllTV) {
    this.rootView = rootView;
    this.tapToSeeAllCountTV = tapToSeeAllCountTV;
    this.tapToSeeAllTV = tapToSeeAllTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSexologyRecentlyLaunchedCheckOtherBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSexologyRecentlyLaunchedCheckOtherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attach is false so root is the tile itself, and addView
    // runs afterward only on request.
    View root = inflater.inflate(R.layout.item_main_sexology_recently_launched_check_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSexologyRecentlyLaunchedCheckOtherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tapToSeeAllCountTV;
      // The target type comes from the variable declaration, so a view with this id of a non-image
      // class fails on assignment with ClassCastException.
      AppCompatImageView tapToSeeAllCountTV = ViewBindings.findChildViewById(rootView, id);
      if (tapToSeeAllCountTV == null) {
        break missingId;
      }

      id = R.id.tapToSeeAllTV;
      AppCompatTextView tapToSeeAllTV = ViewBindings.findChildViewById(rootView, id);
      if (tapToSeeAllTV == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so an absent child is reported before a wrong root
      // type.
      return new ItemMainSexologyRecentlyLaunchedCheckOtherBinding((ConstraintLayout) rootView,
          tapToSeeAllCountTV, tapToSeeAllTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
