/*
 * Wraps an inflated progress-days layout, whose root must be a ConstraintLayout, in an object with
 * one typed field per required child view. Seven of the children are themselves wrapped in nested
 * ItemCompleteProgressDaysBinding objects, and each is paired with a separate stroke ImageView
 * field. Both inflate overloads build the view tree and hand it to bind. bind does all the lookups
 * and is the only caller of the private constructor. Callers may also call bind directly on a view
 * tree they inflated themselves.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class LinearLayoutCompleteProgressDaysBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the child with id firstDay. The other day fields below follow the
   * same pattern, each with a matching Stroke ImageView that is looked up separately from the
   * root.
   */
  @NonNull
  public final ItemCompleteProgressDaysBinding firstDay;

  @NonNull
  public final ImageView firstDayStroke;

  @NonNull
  public final ItemCompleteProgressDaysBinding fiveDay;

  @NonNull
  public final ImageView fiveDayStroke;

  @NonNull
  public final ItemCompleteProgressDaysBinding fourDay;

  @NonNull
  public final ImageView fourDayStroke;

  @NonNull
  public final ItemCompleteProgressDaysBinding secondDay;

  @NonNull
  public final ImageView secondDayStroke;

  @NonNull
  public final ItemCompleteProgressDaysBinding sevenDay;

  @NonNull
  public final ImageView sevenDayStroke;

  @NonNull
  public final ItemCompleteProgressDaysBinding sixDay;

  @NonNull
  public final ImageView sixDayStroke;

  @NonNull
  public final ItemCompleteProgressDaysBinding thirdDay;

  @NonNull
  public final ImageView thirdDayStroke;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the values stored here can
   * be null.
   */
  private LinearLayoutCompleteProgressDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCompleteProgressDaysBinding firstDay, @NonNull ImageView firstDayStroke,
      @NonNull ItemCompleteProgressDaysBinding fiveDay, @NonNull ImageView fiveDayStroke,
      @NonNull ItemCompleteProgressDaysBinding fourDay, @NonNull ImageView fourDayStroke,
      @NonNull ItemCompleteProgressDaysBinding secondDay, @NonNull ImageView secondDayStroke,
      @NonNull ItemCompleteProgressDaysBinding sevenDay, @NonNull ImageView sevenDayStroke,
      @NonNull ItemCompleteProgressDaysBinding sixDay, @NonNull ImageView sixDayStroke,
      @NonNull ItemCompleteProgressDaysBinding thirdDay, @NonNull ImageView thirdDayStroke) {
    this.rootView = rootView;
    this.firstDay = firstDay;
    this.firstDayStroke = firstDayStroke;
    this.fiveDay = fiveDay;
    this.fiveDayStroke = fiveDayStroke;
    this.fourDay = fourDay;
    this.fourDayStroke = fourDayStroke;
    this.secondDay = secondDay;
    this.secondDayStroke = secondDayStroke;
    this.sevenDay = sevenDay;
    this.sevenDayStroke = sevenDayStroke;
    this.sixDay = sixDay;
    this.sixDayStroke = sixDayStroke;
    this.thirdDay = thirdDay;
    this.thirdDayStroke = thirdDayStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutCompleteProgressDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearLayoutCompleteProgressDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the new root itself
    // rather than parent. The parent is still used to generate layout params for that root.
    View root = inflater.inflate(R.layout.linear_layout_complete_progress_days, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutCompleteProgressDaysBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the break leaves it at that id,
    // so the thrown message names exactly the view that was not found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below.
    // Lookups run in the order written, not in day order. If both secondDay and fiveDay were
    // absent, fiveDay is reported because it is checked first.
    missingId: {
      id = R.id.firstDay;
      View firstDay = ViewBindings.findChildViewById(rootView, id);
      if (firstDay == null) {
        break missingId;
      }
      // Wraps the found child in its own nested binding. If this call throws, bind stops here and
      // the remaining lookups are never made.
      ItemCompleteProgressDaysBinding binding_firstDay = ItemCompleteProgressDaysBinding.bind(firstDay);

      id = R.id.firstDayStroke;
      ImageView firstDayStroke = ViewBindings.findChildViewById(rootView, id);
      if (firstDayStroke == null) {
        break missingId;
      }

      id = R.id.fiveDay;
      View fiveDay = ViewBindings.findChildViewById(rootView, id);
      if (fiveDay == null) {
        break missingId;
      }
      ItemCompleteProgressDaysBinding binding_fiveDay = ItemCompleteProgressDaysBinding.bind(fiveDay);

      id = R.id.fiveDayStroke;
      ImageView fiveDayStroke = ViewBindings.findChildViewById(rootView, id);
      if (fiveDayStroke == null) {
        break missingId;
      }

      id = R.id.fourDay;
      View fourDay = ViewBindings.findChildViewById(rootView, id);
      if (fourDay == null) {
        break missingId;
      }
      ItemCompleteProgressDaysBinding binding_fourDay = ItemCompleteProgressDaysBinding.bind(fourDay);

      id = R.id.fourDayStroke;
      ImageView fourDayStroke = ViewBindings.findChildViewById(rootView, id);
      if (fourDayStroke == null) {
        break missingId;
      }

      id = R.id.secondDay;
      View secondDay = ViewBindings.findChildViewById(rootView, id);
      if (secondDay == null) {
        break missingId;
      }
      ItemCompleteProgressDaysBinding binding_secondDay = ItemCompleteProgressDaysBinding.bind(secondDay);

      id = R.id.secondDayStroke;
      ImageView secondDayStroke = ViewBindings.findChildViewById(rootView, id);
      if (secondDayStroke == null) {
        break missingId;
      }

      id = R.id.sevenDay;
      View sevenDay = ViewBindings.findChildViewById(rootView, id);
      if (sevenDay == null) {
        break missingId;
      }
      ItemCompleteProgressDaysBinding binding_sevenDay = ItemCompleteProgressDaysBinding.bind(sevenDay);

      id = R.id.sevenDayStroke;
      ImageView sevenDayStroke = ViewBindings.findChildViewById(rootView, id);
      if (sevenDayStroke == null) {
        break missingId;
      }

      id = R.id.sixDay;
      View sixDay = ViewBindings.findChildViewById(rootView, id);
      if (sixDay == null) {
        break missingId;
      }
      ItemCompleteProgressDaysBinding binding_sixDay = ItemCompleteProgressDaysBinding.bind(sixDay);

      id = R.id.sixDayStroke;
      ImageView sixDayStroke = ViewBindings.findChildViewById(rootView, id);
      if (sixDayStroke == null) {
        break missingId;
      }

      id = R.id.thirdDay;
      View thirdDay = ViewBindings.findChildViewById(rootView, id);
      if (thirdDay == null) {
        break missingId;
      }
      ItemCompleteProgressDaysBinding binding_thirdDay = ItemCompleteProgressDaysBinding.bind(thirdDay);

      id = R.id.thirdDayStroke;
      ImageView thirdDayStroke = ViewBindings.findChildViewById(rootView, id);
      if (thirdDayStroke == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child lookup has succeeded.
      return new LinearLayoutCompleteProgressDaysBinding((ConstraintLayout) rootView, binding_firstDay,
          firstDayStroke, binding_fiveDay, fiveDayStroke, binding_fourDay, fourDayStroke,
          binding_secondDay, secondDayStroke, binding_sevenDay, sevenDayStroke, binding_sixDay,
          sixDayStroke, binding_thirdDay, thirdDayStroke);
    }
    // getResourceName gives the full package:type/entry form, so a missing firstDayStroke yields a
    // message ending in id/firstDayStroke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
