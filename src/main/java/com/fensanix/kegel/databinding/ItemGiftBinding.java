/*
 * Wraps the gift item layout, a card holding a container, an image and four text views, so each
 * view can be reached through a typed field. The inflate overloads create the view tree and then
 * call bind. bind resolves the six children in declaration order, then casts the top view to
 * MaterialCardView and keeps it as the root. A missing child ends the process with a
 * NullPointerException that names that child's resource, so no binding with a null field is ever
 * returned.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGiftBinding implements ViewBinding {
  /**
   * bind casts the top view to this type, so it must be a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by id under the root like the other children. It is a separate LinearLayout, not the
   * card itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShapeableImageView itemGiftIV;

  @NonNull
  public final AppCompatTextView itemGiftSalePrice;

  @NonNull
  public final AppCompatTextView itemGiftStandardPrice;

  @NonNull
  public final AppCompatTextView itemGiftThen;

  @NonNull
  public final AppCompatTextView itemGiftTitleTV;

  private ItemGiftBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout container,
      @NonNull ShapeableImageView itemGiftIV, @NonNull AppCompatTextView itemGiftSalePrice,
      @NonNull AppCompatTextView itemGiftStandardPrice, @NonNull AppCompatTextView itemGiftThen,
      @NonNull AppCompatTextView itemGiftTitleTV) {
    this.rootView = rootView;
    this.container = container;
    this.itemGiftIV = itemGiftIV;
    this.itemGiftSalePrice = itemGiftSalePrice;
    this.itemGiftStandardPrice = itemGiftStandardPrice;
    this.itemGiftThen = itemGiftThen;
    this.itemGiftTitleTV = itemGiftTitleTV;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params during inflation; attaching happens only below, and only
    // when the caller asks. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before the lookup, so a break always leaves id naming the view that
      // failed. For example, when only itemGiftThen is absent, the first four lookups succeed and
      // the message names R.id.itemGiftThen.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.itemGiftIV;
      ShapeableImageView itemGiftIV = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftIV == null) {
        break missingId;
      }

      id = R.id.itemGiftSalePrice;
      AppCompatTextView itemGiftSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftSalePrice == null) {
        break missingId;
      }

      id = R.id.itemGiftStandardPrice;
      AppCompatTextView itemGiftStandardPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftStandardPrice == null) {
        break missingId;
      }

      id = R.id.itemGiftThen;
      AppCompatTextView itemGiftThen = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftThen == null) {
        break missingId;
      }

      id = R.id.itemGiftTitleTV;
      AppCompatTextView itemGiftTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTitleTV == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. The cast happens here, after
      // the children are checked.
      return new ItemGiftBinding((MaterialCardView) rootView, container, itemGiftIV,
          itemGiftSalePrice, itemGiftStandardPrice, itemGiftThen, itemGiftTitleTV);
    }
    // getResourceName expects a valid id in the root's resources. Here id is always one of the
    // R.id constants assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
