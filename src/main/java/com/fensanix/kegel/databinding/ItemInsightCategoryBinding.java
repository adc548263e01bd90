/*
 * Inflates or wraps the item_insight_category layout and exposes its guideline, blur frame, card
 * container, images, text views and viewed marker as typed fields. The ConstraintLayout root stays
 * private behind getRoot. Both inflate overloads inflate without attaching and then call bind.
 * bind performs nine id lookups in a set order and throws for the first one that returns null.
 * Unlike the other item bindings, the ...Root field here is found by id among the children rather
 * than cast from the root view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemInsightCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final FrameLayout insightCategoryItemBlur;

  @NonNull
  public final CardView insightCategoryItemContainer;

  @NonNull
  public final AppCompatImageView insightCategoryItemIV;

  @NonNull
  public final AppCompatTextView insightCategoryItemLabelTV;

  @NonNull
  public final AppCompatImageView insightCategoryItemPaidIV;

  /**
   * Filled by an id lookup under rootView, not by casting rootView, so it is required to exist as
   * a separate view in the layout.
   */
  @NonNull
  public final ConstraintLayout insightCategoryItemRoot;

  @NonNull
  public final AppCompatTextView insightCategoryItemTV;

  @NonNull
  public final View insightCategoryViewedView;

  private ItemInsightCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull FrameLayout insightCategoryItemBlur,
      @NonNull CardView insightCategoryItemContainer,
      @NonNull AppCompatImageView insightCategoryItemIV,
      @NonNull AppCompatTextView insightCategoryItemLabelTV,
      @NonNull AppCompatImageView insightCategoryItemPaidIV,
      @NonNull ConstraintLayout insightCategoryItemRoot,
      @NonNull AppCompatTextView insightCategoryItemTV, @NonNull View insightCategoryViewedView) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.insightCategoryItemBlur = insightCategoryItemBlur;
    this.insightCategoryItemContainer = insightCategoryItemContainer;
    this.insightCategoryItemIV = insightCategoryItemIV;
    this.insightCategoryItemLabelTV = insightCategoryItemLabelTV;
    this.insightCategoryItemPaidIV = insightCategoryItemPaidIV;
    this.insightCategoryItemRoot = insightCategoryItemRoot;
    this.insightCategoryItemTV = insightCategoryItemTV;
    this.insightCategoryViewedView = insightCategoryViewedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, so the return value is the item's own root. A
    // true attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_insight_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so on a break it holds the failing one. For example,
    // if the first six views resolve but insightCategoryItemRoot does not, the exception names
    // insightCategoryItemRoot.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.insightCategoryItemBlur;
      FrameLayout insightCategoryItemBlur = ViewBindings.findChildViewById(rootView, id);
      if (insightCategoryItemBlur == null) {
        break missingId;
      }

      id = R.id.insightCategoryItemContainer;
      CardView insightCategoryItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (insightCategoryItemContainer == null) {
        break missingId;
      }

      id = R.id.insightCategoryItemIV;
      AppCompatImageView insightCategoryItemIV = ViewBindings.findChildViewById(rootView, id);
      if (insightCategoryItemIV == null) {
        break missingId;
      }

      id = R.id.insightCategoryItemLabelTV;
      AppCompatTextView insightCategoryItemLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (insightCategoryItemLabelTV == null) {
        break missingId;
      }

      id = R.id.insightCategoryItemPaidIV;
      AppCompatImageView insightCategoryItemPaidIV = ViewBindings.findChildViewById(rootView, id);
      if (insightCategoryItemPaidIV == null) {
        break missingId;
      }

      // This lookup fails with a missing-view exception if the layout provides this id only on the
      // root.
      id = R.id.insightCategoryItemRoot;
      ConstraintLayout insightCategoryItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (insightCategoryItemRoot == null) {
        break missingId;
      }

      id = R.id.insightCategoryItemTV;
      AppCompatTextView insightCategoryItemTV = ViewBindings.findChildViewById(rootView, id);
      if (insightCategoryItemTV == null) {
        break missingId;
      }

      // Typed as plain View, so only the presence of the id is checked here, not a specific widget
      // class.
      id = R.id.insightCategoryViewedView;
      View insightCategoryViewedView = ViewBindings.findChildViewById(rootView, id);
      if (insightCategoryViewedView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout. This
      // can only happen after all nine lookups have succeeded.
      return new ItemInsightCategoryBinding((ConstraintLayout) rootView, guideline3,
          insightCategoryItemBlur, insightCategoryItemContainer, insightCategoryItemIV,
          insightCategoryItemLabelTV, insightCategoryItemPaidIV, insightCategoryItemRoot,
          insightCategoryItemTV, insightCategoryViewedView);
    }
    // The resource name is resolved from the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
