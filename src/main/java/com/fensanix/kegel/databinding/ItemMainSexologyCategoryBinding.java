/*
 * Binds one category cell of item_main_sexology_category: an image, a name text, a practice-amount
 * text, another text view, and a CardView plus a shimmer layout. Its inflate overloads build the
 * tree and hand the root to bind, which resolves the six children in declaration order. bind
 * either returns a binding whose fields are all non-null or throws, naming the first id it could
 * not find. The root must be a ConstraintLayout.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMainSexologyCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final ShapeableImageView categoryImageView;

  @NonNull
  public final AppCompatTextView categoryNameTV;

  @NonNull
  public final AppCompatTextView categoryPracticeAmountTV;

  @NonNull
  public final CardView categoryShimmerContainer;

  @NonNull
  public final ShimmerFrameLayout categoryShimmerLayout;

  /**
   * Private; only bind calls it, after each view has been checked for null.
   */
  private ItemMainSexologyCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull ShapeableImageView categoryImageView,
      @NonNull AppCompatTextView categoryNameTV, @NonNull AppCompatTextView categoryPracticeAmountTV,
      @NonNull CardView categoryShimmerContainer, @NonNull ShimmerFrameLayout categoryShimmerLayout) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.categoryImageView = categoryImageView;
    this.categoryNameTV = categoryNameTV;
    this.categoryPracticeAmountTV = categoryPracticeAmountTV;
    this.categoryShimmerContainer = categoryShimmerContainer;
    this.categoryShimmerLayout = categoryShimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSexologyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and nothing
    // is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSexologyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can generate the root's layout params; attach stays false here
    // because inflate with attach true would return parent rather than the inflated root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_sexology_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSexologyCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appCompatTextView2;
      // Each typed lookup fails with ClassCastException, not a break, if a view with this id
      // exists but is of another class.
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.categoryImageView;
      ShapeableImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageView == null) {
        break missingId;
      }

      id = R.id.categoryNameTV;
      AppCompatTextView categoryNameTV = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTV == null) {
        break missingId;
      }

      id = R.id.categoryPracticeAmountTV;
      AppCompatTextView categoryPracticeAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (categoryPracticeAmountTV == null) {
        break missingId;
      }

      id = R.id.categoryShimmerContainer;
      CardView categoryShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryShimmerContainer == null) {
        break missingId;
      }

      id = R.id.categoryShimmerLayout;
      ShimmerFrameLayout categoryShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryShimmerLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all six lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new ItemMainSexologyCategoryBinding((ConstraintLayout) rootView, appCompatTextView2,
          categoryImageView, categoryNameTV, categoryPracticeAmountTV, categoryShimmerContainer,
          categoryShimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
