/*
 * Gives typed access to the item_any_category_practice layout: an image, a title and two
 * AppCompatTextViews for type and status, a CardView and ShimmerFrameLayout pair, and a
 * ConstraintLayout Barrier. Both inflate overloads funnel into bind, which checks the seven
 * children one at a time in field order and stops at the first that is missing. The constructor
 * runs only after every lookup has succeeded, so every public field of a returned binding is
 * non-null.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAnyCategoryPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView anyCategoryIV;

  @NonNull
  public final CardView anyCategoryShimmerContainer;

  /**
   * A ShimmerFrameLayout from the Shimmer library. Nothing in this class starts or stops its
   * animation, so the code that uses the binding has to do that.
   */
  @NonNull
  public final ShimmerFrameLayout anyCategoryShimmerLayout;

  @NonNull
  public final AppCompatTextView anyCategoryStatusTV;

  /**
   * A plain TextView, unlike the other two text fields, which are AppCompatTextView.
   */
  @NonNull
  public final TextView anyCategoryTitleTV;

  @NonNull
  public final AppCompatTextView anyCategoryTypeTV;

  /**
   * A Barrier is a layout helper that positions sibling views. It is looked up like the visible
   * views, and if it is absent bind fails in the same way.
   */
  @NonNull
  public final Barrier barrier;

  private ItemAnyCategoryPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView anyCategoryIV,
      @NonNull CardView anyCategoryShimmerContainer,
      @NonNull ShimmerFrameLayout anyCategoryShimmerLayout,
      @NonNull AppCompatTextView anyCategoryStatusTV, @NonNull TextView anyCategoryTitleTV,
      @NonNull AppCompatTextView anyCategoryTypeTV, @NonNull Barrier barrier) {
    this.rootView = rootView;
    this.anyCategoryIV = anyCategoryIV;
    this.anyCategoryShimmerContainer = anyCategoryShimmerContainer;
    this.anyCategoryShimmerLayout = anyCategoryShimmerLayout;
    this.anyCategoryStatusTV = anyCategoryStatusTV;
    this.anyCategoryTitleTV = anyCategoryTitleTV;
    this.anyCategoryTypeTV = anyCategoryTypeTV;
    this.barrier = barrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnyCategoryPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnyCategoryPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the parent only supplies layout params. The addView below attaches the
    // root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_any_category_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnyCategoryPracticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if several IDs are absent the exception reports the earliest
      // one. For example, if both anyCategoryIV and barrier are missing, the message names
      // anyCategoryIV.
      id = R.id.anyCategoryIV;
      ShapeableImageView anyCategoryIV = ViewBindings.findChildViewById(rootView, id);
      if (anyCategoryIV == null) {
        break missingId;
      }

      id = R.id.anyCategoryShimmerContainer;
      CardView anyCategoryShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (anyCategoryShimmerContainer == null) {
        break missingId;
      }

      id = R.id.anyCategoryShimmerLayout;
      // findChildViewById searches the children of rootView and their descendants, so this view is
      // found even when it sits deeper in the tree.
      ShimmerFrameLayout anyCategoryShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (anyCategoryShimmerLayout == null) {
        break missingId;
      }

      id = R.id.anyCategoryStatusTV;
      AppCompatTextView anyCategoryStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (anyCategoryStatusTV == null) {
        break missingId;
      }

      id = R.id.anyCategoryTitleTV;
      TextView anyCategoryTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (anyCategoryTitleTV == null) {
        break missingId;
      }

      id = R.id.anyCategoryTypeTV;
      AppCompatTextView anyCategoryTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (anyCategoryTypeTV == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping anyCategoryStatusTV and
      // anyCategoryTypeTV would still compile because both are AppCompatTextView, so the compiler
      // cannot catch it.
      return new ItemAnyCategoryPracticeBinding((ConstraintLayout) rootView, anyCategoryIV,
          anyCategoryShimmerContainer, anyCategoryShimmerLayout, anyCategoryStatusTV,
          anyCategoryTitleTV, anyCategoryTypeTV, barrier);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
