/*
 * Binds the item_main_meditatio_recently_launched_check_other layout, whose ConstraintLayout root
 * holds two required children. tapToSeeAllCountTV is typed as an image view and tapToSeeAllTV as a
 * text view. inflate builds the tree and calls bind, which returns the binding or throws naming
 * the first missing child.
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

public final class ItemMainMeditatioRecentlyLaunchedCheckOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although the name ends in TV, the field is an AppCompatImageView. The layout must supply that
   * class, or a subclass, under this ID.
   */
  @NonNull
  public final AppCompatImageView tapToSeeAllCountTV;

  @NonNull
  public final AppCompatTextView tapToSeeAllTV;

  private ItemMainMeditatioRecentlyLaunchedCheckOtherBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMainMeditatioRecentlyLaunchedCheckOtherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMeditatioRecentlyLaunchedCheckOtherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done unattached, and addView attaches afterwards. A true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.item_main_meditatio_recently_launched_check_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMeditatioRecentlyLaunchedCheckOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tapToSeeAllCountTV is looked up first. If both children are missing, the error names
    // tapToSeeAllCountTV.
    missingId: {
      id = R.id.tapToSeeAllCountTV;
      // A view of another class under this ID throws ClassCastException on assignment rather than
      // returning null.
      AppCompatImageView tapToSeeAllCountTV = ViewBindings.findChildViewById(rootView, id);
      if (tapToSeeAllCountTV == null) {
        break missingId;
      }

      id = R.id.tapToSeeAllTV;
      AppCompatTextView tapToSeeAllTV = ViewBindings.findChildViewById(rootView, id);
      if (tapToSeeAllTV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemMainMeditatioRecentlyLaunchedCheckOtherBinding((ConstraintLayout) rootView,
          tapToSeeAllCountTV, tapToSeeAllTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
