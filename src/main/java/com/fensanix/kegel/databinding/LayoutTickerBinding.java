/*
 * Wraps the ticker layout, a ConstraintLayout with an error icon, a vertical guideline, two
 * InternalRecyclerView lists named for hours and minutes, and two text views named for AM and PM,
 * in typed fields. inflate creates the tree from the layout resource and passes its root to bind.
 * bind verifies all six children in declaration order before calling the private constructor. A
 * returned binding therefore always exposes non-null views. Any absent child aborts binding with
 * an exception naming it.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;

public final class LayoutTickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView errorIcon;

  /**
   * A Guideline is a View, so it is bound like the others. Removing it from the layout makes bind
   * throw even though it draws nothing.
   */
  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final InternalRecyclerView tickerRvHours;

  @NonNull
  public final InternalRecyclerView tickerRvMinutes;

  @NonNull
  public final TextView tickerTvAm;

  @NonNull
  public final TextView tickerTvPm;

  private LayoutTickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView errorIcon, @NonNull Guideline guidelineVerticalCenter,
      @NonNull InternalRecyclerView tickerRvHours, @NonNull InternalRecyclerView tickerRvMinutes,
      @NonNull TextView tickerTvAm, @NonNull TextView tickerTvPm) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.tickerRvHours = tickerRvHours;
    this.tickerRvMinutes = tickerRvMinutes;
    this.tickerTvAm = tickerTvAm;
    this.tickerTvPm = tickerTvPm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTickerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ConstraintLayout root itself. That root is what
    // bind casts at the end.
    View root = inflater.inflate(R.layout.layout_ticker, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so a bind failure leaves the already-added root inside
      // parent. parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The labeled block lets each failed lookup leave with id set to the view that was missing.
    // For example, if only tickerTvPm is absent, the first five lookups succeed and id ends as
    // R.id.tickerTvPm.
    missingId: {
      id = R.id.errorIcon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalCenter;
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.tickerRvHours;
      // InternalRecyclerView is an app class. findChildViewById returns it typed through its
      // generic return, so a view of another class under this id would fail with
      // ClassCastException at this assignment.
      InternalRecyclerView tickerRvHours = ViewBindings.findChildViewById(rootView, id);
      if (tickerRvHours == null) {
        break missingId;
      }

      id = R.id.tickerRvMinutes;
      InternalRecyclerView tickerRvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tickerRvMinutes == null) {
        break missingId;
      }

      id = R.id.tickerTvAm;
      TextView tickerTvAm = ViewBindings.findChildViewById(rootView, id);
      if (tickerTvAm == null) {
        break missingId;
      }

      id = R.id.tickerTvPm;
      TextView tickerTvPm = ViewBindings.findChildViewById(rootView, id);
      if (tickerTvPm == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a wrong root type
      // surfaces after missing-view checks pass.
      return new LayoutTickerBinding((ConstraintLayout) rootView, errorIcon,
          guidelineVerticalCenter, tickerRvHours, tickerRvMinutes, tickerTvAm, tickerTvPm);
    }
    // Uses the root's Resources to map the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
