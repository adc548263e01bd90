/*
 * Gives typed access to the item_calendar layout: a nested ConstraintLayout, the app's own
 * CalendarView, three AppCompatTextViews for days, month and premium state, and a premium badge
 * typed as a plain View. Both inflate overloads pass the new tree to bind. bind finds the six
 * children in field order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException with the resource name of the first absent ID.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.CalendarView;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by ID below the root, so it is a different object from the
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final CalendarView profileCalendar;

  @NonNull
  public final AppCompatTextView profileDaysTV;

  @NonNull
  public final AppCompatTextView profileMonthTV;

  /**
   * Typed as View, so any view class in the layout satisfies the lookup, but callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View profilePremiumBadge;

  @NonNull
  public final AppCompatTextView profilePremiumStateTV;

  private ItemCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dateLayout, @NonNull CalendarView profileCalendar,
      @NonNull AppCompatTextView profileDaysTV, @NonNull AppCompatTextView profileMonthTV,
      @NonNull View profilePremiumBadge, @NonNull AppCompatTextView profilePremiumStateTV) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.profileCalendar = profileCalendar;
    this.profileDaysTV = profileDaysTV;
    this.profileMonthTV = profileMonthTV;
    this.profilePremiumBadge = profilePremiumBadge;
    this.profilePremiumStateTV = profilePremiumStateTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The addView below
    // does the attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if dateLayout and later IDs are all absent, the exception names
      // dateLayout.
      id = R.id.dateLayout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.profileCalendar;
      // This is com.fensanix.kegel.views.CalendarView, not android.widget.CalendarView. A layout
      // using the platform class would fail this assignment with ClassCastException.
      CalendarView profileCalendar = ViewBindings.findChildViewById(rootView, id);
      if (profileCalendar == null) {
        break missingId;
      }

      id = R.id.profileDaysTV;
      AppCompatTextView profileDaysTV = ViewBindings.findChildViewById(rootView, id);
      if (profileDaysTV == null) {
        break missingId;
      }

      id = R.id.profileMonthTV;
      AppCompatTextView profileMonthTV = ViewBindings.findChildViewById(rootView, id);
      if (profileMonthTV == null) {
        break missingId;
      }

      id = R.id.profilePremiumBadge;
      // This lookup accepts any View subclass, so the only way it fails is when no child carries
      // the ID.
      View profilePremiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (profilePremiumBadge == null) {
        break missingId;
      }

      id = R.id.profilePremiumStateTV;
      AppCompatTextView profilePremiumStateTV = ViewBindings.findChildViewById(rootView, id);
      if (profilePremiumStateTV == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root element to be that type. The
      // dateLayout argument is a separate, nested view.
      return new ItemCalendarBinding((ConstraintLayout) rootView, dateLayout, profileCalendar,
          profileDaysTV, profileMonthTV, profilePremiumBadge, profilePremiumStateTV);
    }
    // Reached only by a break, so id holds the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
