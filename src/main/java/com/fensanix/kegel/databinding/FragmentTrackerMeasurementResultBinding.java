/*
 * Holds typed references to the views of the tracker measurement result layout, so callers can
 * reach them without repeated lookups. Callers either call inflate, which builds
 * R.layout.fragment_tracker_measurement_result and hands the root to bind, or call bind directly
 * on a root that is already inflated. bind finds each required child by ID and passes them all to
 * the private constructor, so every public field is set once and is non-null. If any child is
 * absent, bind throws instead of returning a partly filled object.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.PulseView;
import com.fensanix.kegel.views.TextToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentTrackerMeasurementResultBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the given root to ConstraintLayout, so
   * a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextToolbar measurementProgressToolbar;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView resultHintTV;

  @NonNull
  public final PulseView resultPulseView;

  private FragmentTrackerMeasurementResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextToolbar measurementProgressToolbar, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull TextView resultHintTV,
      @NonNull PulseView resultPulseView) {
    this.rootView = rootView;
    this.measurementProgressToolbar = measurementProgressToolbar;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.resultHintTV = resultHintTV;
    this.resultPulseView = resultPulseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackerMeasurementResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackerMeasurementResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build layout params for root
    // without attaching it. Attaching happens below only when asked, so with attachToParent true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_tracker_measurement_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackerMeasurementResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so on a break id still holds the ID that was not
    // found. Lookups run in a fixed order, and the first absent view ends the block.
    missingId: {
      id = R.id.measurementProgressToolbar;
      TextToolbar measurementProgressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (measurementProgressToolbar == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.resultHintTV;
      TextView resultHintTV = ViewBindings.findChildViewById(rootView, id);
      if (resultHintTV == null) {
        break missingId;
      }

      id = R.id.resultPulseView;
      PulseView resultPulseView = ViewBindings.findChildViewById(rootView, id);
      if (resultPulseView == null) {
        break missingId;
      }

      return new FragmentTrackerMeasurementResultBinding((ConstraintLayout) rootView,
          measurementProgressToolbar, negativeButton, positiveButton, resultHintTV,
          resultPulseView);
    }
    // Reached only by a break; the resource name turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
