/*
 * Wraps one inflated item_insight_top layout, whose root is a FrameLayout, and hands out typed
 * references to its child views. Both inflate overloads end in bind, which looks up each required
 * id under the root in a fixed order and either builds the binding or throws, naming the first id
 * it could not find. Every reference is final and set once in the private constructor, so a
 * binding always points at the views of the one layout instance it was built from.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemInsightTopBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind passes the same view object here and to the public root field, so
   * the two always match.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout blurView;

  @NonNull
  public final AppCompatTextView categoryDescriptionTV;

  @NonNull
  public final ShapeableImageView categoryImageIV;

  @NonNull
  public final AppCompatTextView categoryLabelIV;

  @NonNull
  public final AppCompatImageView categoryLockIV;

  @NonNull
  public final View categoryViewedView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final FrameLayout root;

  private ItemInsightTopBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout blurView,
      @NonNull AppCompatTextView categoryDescriptionTV, @NonNull ShapeableImageView categoryImageIV,
      @NonNull AppCompatTextView categoryLabelIV, @NonNull AppCompatImageView categoryLockIV,
      @NonNull View categoryViewedView, @NonNull Guideline guideline2,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.categoryDescriptionTV = categoryDescriptionTV;
    this.categoryImageIV = categoryImageIV;
    this.categoryLabelIV = categoryLabelIV;
    this.categoryLockIV = categoryLockIV;
    this.categoryViewedView = categoryViewedView;
    this.guideline2 = guideline2;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for it; attaching is done
    // separately below, so passing true for attachToParent requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_insight_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.blurView;
      FrameLayout blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.categoryDescriptionTV;
      AppCompatTextView categoryDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescriptionTV == null) {
        break missingId;
      }

      id = R.id.categoryImageIV;
      ShapeableImageView categoryImageIV = ViewBindings.findChildViewById(rootView, id);
      if (categoryImageIV == null) {
        break missingId;
      }

      id = R.id.categoryLabelIV;
      AppCompatTextView categoryLabelIV = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabelIV == null) {
        break missingId;
      }

      id = R.id.categoryLockIV;
      AppCompatImageView categoryLockIV = ViewBindings.findChildViewById(rootView, id);
      if (categoryLockIV == null) {
        break missingId;
      }

      id = R.id.categoryViewedView;
      View categoryViewedView = ViewBindings.findChildViewById(rootView, id);
      if (categoryViewedView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root that is not a FrameLayout
      // fails here with a ClassCastException rather than with a missing-view error.
      FrameLayout root = (FrameLayout) rootView;

      return new ItemInsightTopBinding((FrameLayout) rootView, blurView, categoryDescriptionTV,
          categoryImageIV, categoryLabelIV, categoryLockIV, categoryViewedView, guideline2, root);
    }
    // id still holds the id whose lookup failed: if categoryImageIV is absent, the block broke out
    // right after id was set to R.id.categoryImageIV, so that resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
