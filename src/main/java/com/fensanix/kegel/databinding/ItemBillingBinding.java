/*
 * Gives typed access to the item_billing layout, whose root is a MaterialCardView holding five
 * AppCompatTextViews for sale percent, prices and time. bind looks up the text views by ID in
 * order and fails with a NullPointerException naming the first missing one. The card itself is
 * exposed twice, as getRoot() and as rootItemBilling, and both refer to the same object.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBillingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView centralSalePercentTV;

  @NonNull
  public final AppCompatTextView pricePerTimeTV;

  @NonNull
  public final AppCompatTextView pricePerWeekTV;

  /**
   * The same object as rootView. bind takes it by casting the passed view, not by a child lookup,
   * so it can never be the cause of a missing-view exception.
   */
  @NonNull
  public final MaterialCardView rootItemBilling;

  @NonNull
  public final AppCompatTextView timeNameTV;

  @NonNull
  public final AppCompatTextView timeTV;

  private ItemBillingBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView centralSalePercentTV, @NonNull AppCompatTextView pricePerTimeTV,
      @NonNull AppCompatTextView pricePerWeekTV, @NonNull MaterialCardView rootItemBilling,
      @NonNull AppCompatTextView timeNameTV, @NonNull AppCompatTextView timeTV) {
    this.rootView = rootView;
    this.centralSalePercentTV = centralSalePercentTV;
    this.pricePerTimeTV = pricePerTimeTV;
    this.pricePerWeekTV = pricePerWeekTV;
    this.rootItemBilling = rootItemBilling;
    this.timeNameTV = timeNameTV;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params. The next lines attach
    // the root only when asked, and they need a non-null parent to do so.
    View root = inflater.inflate(R.layout.item_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // centralSalePercentTV is checked first. If it and timeTV are both absent, the message names
      // centralSalePercentTV.
      id = R.id.centralSalePercentTV;
      AppCompatTextView centralSalePercentTV = ViewBindings.findChildViewById(rootView, id);
      if (centralSalePercentTV == null) {
        break missingId;
      }

      id = R.id.pricePerTimeTV;
      AppCompatTextView pricePerTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (pricePerTimeTV == null) {
        break missingId;
      }

      id = R.id.pricePerWeekTV;
      AppCompatTextView pricePerWeekTV = ViewBindings.findChildViewById(rootView, id);
      if (pricePerWeekTV == null) {
        break missingId;
      }

      // No lookup is done here: findChildViewById searches only below the passed view, so the root
      // is cast directly. A root that is not a MaterialCardView throws ClassCastException at this
      // line.
      MaterialCardView rootItemBilling = (MaterialCardView) rootView;

      id = R.id.timeNameTV;
      AppCompatTextView timeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (timeNameTV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      AppCompatTextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      // rootView and rootItemBilling are passed as the same reference, once for getRoot and once
      // for the public field.
      return new ItemBillingBinding((MaterialCardView) rootView, centralSalePercentTV,
          pricePerTimeTV, pricePerWeekTV, rootItemBilling, timeNameTV, timeTV);
    }
    // id still holds the ID whose lookup returned null when the labeled block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
