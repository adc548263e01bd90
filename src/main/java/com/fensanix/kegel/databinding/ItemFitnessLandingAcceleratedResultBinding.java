/*
 * Gives typed access to the ten child views of a layout rooted in a ConstraintLayout. They are a
 * Blood group and a Muscles group, each made of a plain View background with a title and a
 * subtitle TextView, plus equals, plus and result TextViews and a Guideline. The two inflate
 * overloads create the layout and hand its root to bind, which is also the entry point for a root
 * inflated elsewhere. bind resolves the children one by one in a fixed order and builds the
 * binding only when all ten are found, so an instance never holds a null field.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemFitnessLandingAcceleratedResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is declared to return ConstraintLayout, so
   * callers get the layout type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fitnessLandingAcceleratedResultBloodBackground;

  @NonNull
  public final TextView fitnessLandingAcceleratedResultBloodSubtitle;

  @NonNull
  public final TextView fitnessLandingAcceleratedResultBloodTitle;

  @NonNull
  public final TextView fitnessLandingAcceleratedResultEqualsText;

  /**
   * A Guideline is a ConstraintLayout helper used as an anchor for constraints. It is still
   * required like the visible views, so bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline fitnessLandingAcceleratedResultGuideline;

  @NonNull
  public final View fitnessLandingAcceleratedResultMusclesBackground;

  @NonNull
  public final TextView fitnessLandingAcceleratedResultMusclesSubtitle;

  @NonNull
  public final TextView fitnessLandingAcceleratedResultMusclesTitle;

  @NonNull
  public final TextView fitnessLandingAcceleratedResultPlusText;

  @NonNull
  public final TextView fitnessLandingAcceleratedResultResultText;

  private ItemFitnessLandingAcceleratedResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fitnessLandingAcceleratedResultBloodBackground,
      @NonNull TextView fitnessLandingAcceleratedResultBloodSubtitle,
      @NonNull TextView fitnessLandingAcceleratedResultBloodTitle,
      @NonNull TextView fitnessLandingAcceleratedResultEqualsText,
      @NonNull Guideline fitnessLandingAcceleratedResultGuideline,
      @NonNull View fitnessLandingAcceleratedResultMusclesBackground,
      @NonNull TextView fitnessLandingAcceleratedResultMusclesSubtitle,
      @NonNull TextView fitnessLandingAcceleratedResultMusclesTitle,
      @NonNull TextView fitnessLandingAcceleratedResultPlusText,
      @NonNull TextView fitnessLandingAcceleratedResultResultText) {
    this.rootView = rootView;
    this.fitnessLandingAcceleratedResultBloodBackground = fitnessLandingAcceleratedResultBloodBackground;
    this.fitnessLandingAcceleratedResultBloodSubtitle = fitnessLandingAcceleratedResultBloodSubtitle;
    this.fitnessLandingAcceleratedResultBloodTitle = fitnessLandingAcceleratedResultBloodTitle;
    this.fitnessLandingAcceleratedResultEqualsText = fitnessLandingAcceleratedResultEqualsText;
    this.fitnessLandingAcceleratedResultGuideline = fitnessLandingAcceleratedResultGuideline;
    this.fitnessLandingAcceleratedResultMusclesBackground = fitnessLandingAcceleratedResultMusclesBackground;
    this.fitnessLandingAcceleratedResultMusclesSubtitle = fitnessLandingAcceleratedResultMusclesSubtitle;
    this.fitnessLandingAcceleratedResultMusclesTitle = fitnessLandingAcceleratedResultMusclesTitle;
    this.fitnessLandingAcceleratedResultPlusText = fitnessLandingAcceleratedResultPlusText;
    this.fitnessLandingAcceleratedResultResultText = fitnessLandingAcceleratedResultResultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessLandingAcceleratedResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout_
    // attributes on the root element are not applied until the view is added somewhere that
    // supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessLandingAcceleratedResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. This matters because inflate with true
    // would return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.item_fitness_landing_accelerated_result, parent, false);
    if (attachToParent) {
      // This attach happens after inflation and only on request. When attachToParent is true,
      // parent must be non-null or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessLandingAcceleratedResultBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set.
    int id;
    missingId: {
      // The lookups run in field order, and the first null decides which id the exception reports.
      // For example, if the Blood background, subtitle and title are found but EqualsText is not,
      // id holds R.id.fitnessLandingAcceleratedResultEqualsText when the block is left, and the
      // six later lookups never run.
      id = R.id.fitnessLandingAcceleratedResultBloodBackground;
      // findChildViewById searches the views below the root, not the root itself, and returns the
      // first descendant with a matching id. That descendant is cast to the declared type.
      View fitnessLandingAcceleratedResultBloodBackground = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingAcceleratedResultBloodBackground == null) {
        break missingId;
      }

      id = R.id.fitnessLandingAcceleratedResultBloodSubtitle;
      TextView fitnessLandingAcceleratedResultBloodSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingAcceleratedResultBloodSubtitle == null) {
        break missingId;
      }

      id = R.id.fitnessLandingAcceleratedResultBloodTitle;
      TextView fitnessLandingAcceleratedResultBloodTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingAcceleratedResultBloodTitle == null) {
        break missingId;
      }

      id = R.id.fitnessLandingAcceleratedResultEqualsText;
      TextView fitnessLandingAcceleratedResultEqualsText = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingAcceleratedResultEqualsText == null) {
        break missingId;
      }

      id = R.id.fitnessLandingAcceleratedResultGuideline;
      Guideline fitnessLandingAcceleratedResultGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingAcceleratedResultGuideline == null) {
        break missingId;
      }

      id = R.id.fitnessLandingAcceleratedResultMusclesBackground;
      View fitnessLandingAcceleratedResultMusclesBackground = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingAcceleratedResultMusclesBackground == null) {
        break missingId;
      }

      id = R.id.fitnessLandingAcceleratedResultMusclesSubtitle;
      TextView fitnessLandingAcceleratedResultMusclesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingAcceleratedResultMusclesSubtitle == null) {
        break missingId;
      }

      id = R.id.fitnessLandingAcceleratedResultMusclesTitle;
      TextView fitnessLandingAcceleratedResultMusclesTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingAcceleratedResultMusclesTitle == null) {
        break missingId;
      }

      id = R.id.fitnessLandingAcceleratedResultPlusText;
      TextView fitnessLandingAcceleratedResultPlusText = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingAcceleratedResultPlusText == null) {
        break missingId;
      }

      id = R.id.fitnessLandingAcceleratedResultResultText;
      TextView fitnessLandingAcceleratedResultResultText = ViewBindings.findChildViewById(rootView, id);
      if (fitnessLandingAcceleratedResultResultText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. A root of another type passed to
      // bind throws ClassCastException here, after all ten lookups passed.
      return new ItemFitnessLandingAcceleratedResultBinding((ConstraintLayout) rootView,
          fitnessLandingAcceleratedResultBloodBackground,
          fitnessLandingAcceleratedResultBloodSubtitle, fitnessLandingAcceleratedResultBloodTitle,
          fitnessLandingAcceleratedResultEqualsText, fitnessLandingAcceleratedResultGuideline,
          fitnessLandingAcceleratedResultMusclesBackground,
          fitnessLandingAcceleratedResultMusclesSubtitle,
          fitnessLandingAcceleratedResultMusclesTitle, fitnessLandingAcceleratedResultPlusText,
          fitnessLandingAcceleratedResultResultText);
    }
    // getResourceName turns the int id back into a name of the form package:id/entry, so the
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, is what keeps every public field non-null afterwards. A layout
    // that lacks one of the ten ids cannot produce a binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
