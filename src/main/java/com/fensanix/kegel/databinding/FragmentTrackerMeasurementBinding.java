/*
 * Binds the tracker measurement layout and exposes four children as typed fields: a HoldButton, a
 * LinearLayout, a TextToolbar and a PulseView. Both inflate overloads finish in bind, which
 * requires all four children. The first one missing, in lookup order, is reported by id through a
 * NullPointerException.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.PulseView;
import com.fensanix.kegel.views.TextToolbar;
import com.fensanix.kegel.views.tracker.HoldButton;

public final class FragmentTrackerMeasurementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HoldButton holdButtonIV;

  /**
   * Held as a LinearLayout, so the layout must declare that type, or a subclass, under holdTipLL;
   * otherwise the lookup fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout holdTipLL;

  @NonNull
  public final TextToolbar measurementProgressToolbar;

  @NonNull
  public final PulseView measurementPulseView;

  /**
   * Private constructor; bind is its only caller and passes children already null-checked.
   */
  private FragmentTrackerMeasurementBinding(@NonNull ConstraintLayout rootView,
      @NonNull HoldButton holdButtonIV, @NonNull LinearLayout holdTipLL,
      @NonNull TextToolbar measurementProgressToolbar,
      @NonNull PulseView measurementPulseView) {
    this.rootView = rootView;
    this.holdButtonIV = holdButtonIV;
    this.holdTipLL = holdTipLL;
    this.measurementProgressToolbar = measurementProgressToolbar;
    this.measurementPulseView = measurementPulseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackerMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackerMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does it, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tracker_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackerMeasurementBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search means a break leaves the missing view's id in place. If only
    // measurementPulseView is absent, the three earlier lookups pass and the error names
    // measurementPulseView.
    missingId: {
      id = R.id.holdButtonIV;
      HoldButton holdButtonIV = ViewBindings.findChildViewById(rootView, id);
      if (holdButtonIV == null) {
        break missingId;
      }

      id = R.id.holdTipLL;
      LinearLayout holdTipLL = ViewBindings.findChildViewById(rootView, id);
      if (holdTipLL == null) {
        break missingId;
      }

      id = R.id.measurementProgressToolbar;
      TextToolbar measurementProgressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (measurementProgressToolbar == null) {
        break missingId;
      }

      id = R.id.measurementPulseView;
      PulseView measurementPulseView = ViewBindings.findChildViewById(rootView, id);
      if (measurementPulseView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentTrackerMeasurementBinding((ConstraintLayout) rootView, holdButtonIV,
          holdTipLL, measurementProgressToolbar, measurementPulseView);
    }
    // The message names the full resource, e.g. "com.fensanix.kegel:id/holdButtonIV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
