/*
 * Binds a see-all tile with two text views, one named for a count and one for a label. inflate
 * reads the item_main_sexology_practice_see_all layout and passes its root to bind, which finds
 * both text views and then wraps the root ConstraintLayout with them. bind checks
 * tapToSeeAllCountTV first, and if either view is absent it throws a NullPointerException naming
 * that id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemMainSexologyPracticeSeeAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is held here; any text it shows is set by whoever holds the binding.
   */
  @NonNull
  public final AppCompatTextView tapToSeeAllCountTV;

  @NonNull
  public final AppCompatTextView tapToSeeAllTV;

  private ItemMainSexologyPracticeSeeAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tapToSeeAllCountTV, @NonNull AppCompatTextView tapToSeeAllTV) {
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
  public static ItemMainSexologyPracticeSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSexologyPracticeSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the new view. With attachToParent true, a non-null parent
    // is required for addView.
    View root = inflater.inflate(R.layout.item_main_sexology_practice_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSexologyPracticeSeeAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tapToSeeAllCountTV;
      AppCompatTextView tapToSeeAllCountTV = ViewBindings.findChildViewById(rootView, id);
      if (tapToSeeAllCountTV == null) {
        break missingId;
      }

      id = R.id.tapToSeeAllTV;
      AppCompatTextView tapToSeeAllTV = ViewBindings.findChildViewById(rootView, id);
      if (tapToSeeAllTV == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views, so both fields are always set.
      return new ItemMainSexologyPracticeSeeAllBinding((ConstraintLayout) rootView,
          tapToSeeAllCountTV, tapToSeeAllTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
