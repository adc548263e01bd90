/*
 * Gives typed access to the views of the item_seven_days_trial layout. Both inflate methods build
 * the view tree from that layout and hand its root to bind. bind looks up eleven required children
 * by id and stops at the first one that is absent; otherwise it passes them all to the private
 * constructor. An instance keeps references into one inflated tree and shares no state with other
 * instances. bind can also be called on a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout and every id is found.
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

public final class ItemSevenDaysTrialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundV;

  @NonNull
  public final LinearLayout bannerContainerCL;

  @NonNull
  public final ImageView clockIV;

  @NonNull
  public final TextView dividerTV;

  @NonNull
  public final TextView freeTrialTv;

  @NonNull
  public final TextView limitedOfferTV;

  @NonNull
  public final TextView minutesTV;

  @NonNull
  public final TextView offerTitleTV;

  @NonNull
  public final TextView secondsTV;

  @NonNull
  public final TextView startTV;

  @NonNull
  public final ConstraintLayout timerContainerCL;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemSevenDaysTrialBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundV,
      @NonNull LinearLayout bannerContainerCL, @NonNull ImageView clockIV,
      @NonNull TextView dividerTV, @NonNull TextView freeTrialTv, @NonNull TextView limitedOfferTV,
      @NonNull TextView minutesTV, @NonNull TextView offerTitleTV, @NonNull TextView secondsTV,
      @NonNull TextView startTV, @NonNull ConstraintLayout timerContainerCL) {
    this.rootView = rootView;
    this.backgroundV = backgroundV;
    this.bannerContainerCL = bannerContainerCL;
    this.clockIV = clockIV;
    this.dividerTV = dividerTV;
    this.freeTrialTv = freeTrialTv;
    this.limitedOfferTV = limitedOfferTV;
    this.minutesTV = minutesTV;
    this.offerTitleTV = offerTitleTV;
    this.secondsTV = secondsTV;
    this.startTV = startTV;
    this.timerContainerCL = timerContainerCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static ItemSevenDaysTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSevenDaysTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. The parent only supplies
    // layout parameters here, and attaching is done below, so bind still receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_seven_days_trial, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenDaysTrialBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Lookups run in field order, and the first null leaves the block. If clockIV is absent, for
    // example, id is R.id.clockIV, and dividerTV and the views after it are never searched.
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

      id = R.id.clockIV;
      ImageView clockIV = ViewBindings.findChildViewById(rootView, id);
      if (clockIV == null) {
        break missingId;
      }

      id = R.id.dividerTV;
      TextView dividerTV = ViewBindings.findChildViewById(rootView, id);
      if (dividerTV == null) {
        break missingId;
      }

      id = R.id.freeTrialTv;
      TextView freeTrialTv = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialTv == null) {
        break missingId;
      }

      id = R.id.limitedOfferTV;
      TextView limitedOfferTV = ViewBindings.findChildViewById(rootView, id);
      if (limitedOfferTV == null) {
        break missingId;
      }

      id = R.id.minutesTV;
      TextView minutesTV = ViewBindings.findChildViewById(rootView, id);
      if (minutesTV == null) {
        break missingId;
      }

      id = R.id.offerTitleTV;
      TextView offerTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleTV == null) {
        break missingId;
      }

      id = R.id.secondsTV;
      TextView secondsTV = ViewBindings.findChildViewById(rootView, id);
      if (secondsTV == null) {
        break missingId;
      }

      id = R.id.startTV;
      TextView startTV = ViewBindings.findChildViewById(rootView, id);
      if (startTV == null) {
        break missingId;
      }

      id = R.id.timerContainerCL;
      ConstraintLayout timerContainerCL = ViewBindings.findChildViewById(rootView, id);
      if (timerContainerCL == null) {
        break missingId;
      }

      return new ItemSevenDaysTrialBinding((ConstraintLayout) rootView, backgroundV,
          bannerContainerCL, clockIV, dividerTV, freeTrialTv, limitedOfferTV, minutesTV,
          offerTitleTV, secondsTV, startTV, timerContainerCL);
    }
    // Reached only through a break. The missing id's resource name goes into the message, so a
    // binding with a null field is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
