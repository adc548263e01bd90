/*
 * Provides typed fields for the seven required children of the item_special_gift layout, under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind searches the root's children
 * for each id in order and keeps the current id in a local. It then either constructs the binding
 * or throws an exception naming the id not found. Each field is final and set once, in the private
 * constructor.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemSpecialGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class may carry this id without failing the cast in
   * bind.
   */
  @NonNull
  public final View backgroundV;

  @NonNull
  public final LinearLayout bannerContainerCL;

  @NonNull
  public final ImageView giftIV;

  @NonNull
  public final TextView giftTrialTv;

  @NonNull
  public final ImageView icGlow;

  @NonNull
  public final TextView offerTitleTV;

  @NonNull
  public final TextView openTV;

  private ItemSpecialGiftBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundV,
      @NonNull LinearLayout bannerContainerCL, @NonNull ImageView giftIV,
      @NonNull TextView giftTrialTv, @NonNull ImageView icGlow, @NonNull TextView offerTitleTV,
      @NonNull TextView openTV) {
    this.rootView = rootView;
    this.backgroundV = backgroundV;
    this.bannerContainerCL = bannerContainerCL;
    this.giftIV = giftIV;
    this.giftTrialTv = giftTrialTv;
    this.icGlow = icGlow;
    this.offerTitleTV = offerTitleTV;
    this.openTV = openTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, since it is only used for layout parameters. addView below is
    // reached only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialGiftBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after a break, it identifies the missing view. For
    // example, a layout without icGlow leaves id equal to R.id.icGlow.
    int id;
    missingId: {
      id = R.id.backgroundV;
      View backgroundV = ViewBindings.findChildViewById(rootView, id);
      if (backgroundV == null) {
        break missingId;
      }

      id = R.id.bannerContainerCL;
      LinearLayout bannerContainerCL = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainerCL == null) {
        break missingId;
      }

      id = R.id.giftIV;
      ImageView giftIV = ViewBindings.findChildViewById(rootView, id);
      if (giftIV == null) {
        break missingId;
      }

      id = R.id.giftTrialTv;
      TextView giftTrialTv = ViewBindings.findChildViewById(rootView, id);
      if (giftTrialTv == null) {
        break missingId;
      }

      id = R.id.icGlow;
      ImageView icGlow = ViewBindings.findChildViewById(rootView, id);
      if (icGlow == null) {
        break missingId;
      }

      id = R.id.offerTitleTV;
      TextView offerTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleTV == null) {
        break missingId;
      }

      id = R.id.openTV;
      TextView openTV = ViewBindings.findChildViewById(rootView, id);
      if (openTV == null) {
        break missingId;
      }

      // Constructed only after the seventh lookup succeeds, so the binding never holds a null
      // child.
      return new ItemSpecialGiftBinding((ConstraintLayout) rootView, backgroundV, bannerContainerCL,
          giftIV, giftTrialTv, icGlow, offerTitleTV, openTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
