/*
 * Gives typed access to a layout rooted in a ConstraintLayout with eight child views. They are a
 * Clock group and an Equipment group, each made of a background View, an ImageView and a title
 * TextView, plus a separate title TextView and a Guideline. Inflating through either overload or
 * wrapping an existing root both go through bind. bind looks the children up in field order and
 * constructs the binding only when all eight are present, so no field of an instance is ever null.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemFitnessLandingEasyBusyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class for this id. Callers get no
   * widget-specific methods without casting.
   */
  @NonNull
  public final View fitnessLandingEasyBusyClockBackground;

  @NonNull
  public final ImageView fitnessLandingEasyBusyClockImage;

  @NonNull
  public final TextView fitnessLandingEasyBusyClockTitle;

  @NonNull
  public final View fitnessLandingEasyBusyEquipmentBackground;

  @NonNull
  public final ImageView fitnessLandingEasyBusyEquipmentImage;

  @NonNull
  public final TextView fitnessLandingEasyBusyEquipmentTitle;

  /**
   * The Guideline is a ConstraintLayout helper used as an anchor for constraints. It is still
   * required, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline fitnessLandingEasyBusyGuideline;

  @NonNull
  public final TextView fitnessLandingEasyBusyTitle;

  private ItemFitnessLandingEasyBusyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fitnessLandingEasyBusyClockBackground,
      @NonNull ImageView fitnessLandingEasyBusyClockImage,
      @NonNull TextView fitnessLandingEasyBusyClockTitle,
      @NonNull View fitnessLandingEasyBusyEquipmentBackground,
      @NonNull ImageView fitnessLandingEasyBusyEquipmentImage,
      @NonNull TextView fitnessLandingEasyBusyEquipmentTitle,
      @NonNull Guideline fitnessLandingEasyBusyGuideline,
      @NonNull TextView fitnessLandingEasyBusyTitle) {
    this.rootView = rootView;
    this.fitnessLandingEasyBusyClockBackground = fitnessLandingEasyBusyClockBackground;
    this.fitnessLandingEasyBusyClockImage = fitnessLandingEasyBusyClockImage;
    this.fitnessLandingEasyBusyClockTitle = fitnessLandingEasyBusyClockTitle;
    this.fitnessLandingEasyBusyEquipmentBackground = fitnessLandingEasyBusyEquipmentBackground;
    this.fitnessLandingEasyBusyEquipmentImage = fitnessLandingEasyBusyEquipmentImage;
    this.fitnessLandingEasyBusyEquipmentTitle = fitnessLandingEasyBusyEquipmentTitle;
    this.fitnessLandingEasyBusyGuideline = fitnessLandingEasyBusyGuideline;
    this.fitnessLandingEasyBusyTitle = fitnessLandingEasyBusyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessLandingEasyBusyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's layout_ attributes are then not
    // applied until it is added to a parent that supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessLandingEasyBusyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. With true, inflate would return the parent
    // rather than the layout root that bind must receive.
    View root = inflater.inflate(R.layout.item_fitness_landing_easy_busy, parent, false);
    // Attaching is done here, once, only on request. parent must be non-null when attachToParent
    // is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessLandingEasyBusyBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    missingId: {
      // The first null decides the reported id. For example, if the Clock background, image and
      // title are found but the Equipment background is not, id is
      // R.id.fitnessLandingEasyBusyEquipmentBackground when the block is left. The remaining four
      // lookups are skipped.
      id = R.id.fitnessLandingEasyBusyClockBackground;
      View fitnessLandingEasyBusyClockBackground = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingEasyBusyClockBackground == null) {
        break missingId;
      }

      id = R.id.fitnessLandingEasyBusyClockImage;
      ImageView fitnessLandingEasyBusyClockImage = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingEasyBusyClockImage == null) {
        break missingId;
      }

      id = R.id.fitnessLandingEasyBusyClockTitle;
      TextView fitnessLandingEasyBusyClockTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingEasyBusyClockTitle == null) {
        break missingId;
      }

      id = R.id.fitnessLandingEasyBusyEquipmentBackground;
      View fitnessLandingEasyBusyEquipmentBackground = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingEasyBusyEquipmentBackground == null) {
        break missingId;
      }

      id = R.id.fitnessLandingEasyBusyEquipmentImage;
      ImageView fitnessLandingEasyBusyEquipmentImage = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingEasyBusyEquipmentImage == null) {
        break missingId;
      }

      id = R.id.fitnessLandingEasyBusyEquipmentTitle;
      TextView fitnessLandingEasyBusyEquipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingEasyBusyEquipmentTitle == null) {
        break missingId;
      }

      id = R.id.fitnessLandingEasyBusyGuideline;
      Guideline fitnessLandingEasyBusyGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingEasyBusyGuideline == null) {
        break missingId;
      }

      id = R.id.fitnessLandingEasyBusyTitle;
      TextView fitnessLandingEasyBusyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingEasyBusyTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. A root of another type given to bind
      // throws ClassCastException here, after all eight lookups succeeded.
      return new ItemFitnessLandingEasyBusyBinding((ConstraintLayout) rootView,
          fitnessLandingEasyBusyClockBackground, fitnessLandingEasyBusyClockImage,
          fitnessLandingEasyBusyClockTitle, fitnessLandingEasyBusyEquipmentBackground,
          fitnessLandingEasyBusyEquipmentImage, fitnessLandingEasyBusyEquipmentTitle,
          fitnessLandingEasyBusyGuideline, fitnessLandingEasyBusyTitle);
    }
    // getResourceName yields a name of the form package:id/entry for the id left by the failing
    // lookup, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
