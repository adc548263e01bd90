/*
 * Gathers the views of a progress chart section rooted in a LinearLayout: a bar chart inside its
 * own container, date and result texts, an empty-state title, a period radio group with three
 * buttons, and a measurement button. inflate delegates to bind, which resolves twelve ids in a
 * fixed order. Only when all resolve does bind call the private constructor, so callers never see
 * a partly filled binding.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;

public final class ViewProgressTrackerMainChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * BarChart comes from the MPAndroidChart library, so its view lookup only succeeds if the layout
   * declares that class under this id.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final TextView chartDateRange;

  /**
   * The Group and Barrier are ConstraintLayout helper views: a Group applies its visibility to the
   * views it references, and a Barrier positions itself against the edge of its referenced views.
   * Both must still exist under their ids for bind to succeed.
   */
  @NonNull
  public final Group chartRangeGroup;

  @NonNull
  public final Barrier chartTitleBarrier;

  @NonNull
  public final TextView chartTopResult;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final RadioGroup periodRadioGroup;

  @NonNull
  public final MaterialButton progressTrackerMainTakeMeasurementButton;

  /**
   * The three period buttons are found by id on their own, not read from periodRadioGroup, so each
   * must carry its own id in the layout.
   */
  @NonNull
  public final RadioButton radioButtonDays;

  @NonNull
  public final RadioButton radioButtonMonths;

  @NonNull
  public final RadioButton radioButtonWeeks;

  private ViewProgressTrackerMainChartBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChart, @NonNull ConstraintLayout chartContainer,
      @NonNull TextView chartDateRange, @NonNull Group chartRangeGroup,
      @NonNull Barrier chartTitleBarrier, @NonNull TextView chartTopResult,
      @NonNull TextView emptyStateTitle, @NonNull RadioGroup periodRadioGroup,
      @NonNull MaterialButton progressTrackerMainTakeMeasurementButton,
      @NonNull RadioButton radioButtonDays, @NonNull RadioButton radioButtonMonths,
      @NonNull RadioButton radioButtonWeeks) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartContainer = chartContainer;
    this.chartDateRange = chartDateRange;
    this.chartRangeGroup = chartRangeGroup;
    this.chartTitleBarrier = chartTitleBarrier;
    this.chartTopResult = chartTopResult;
    this.emptyStateTitle = emptyStateTitle;
    this.periodRadioGroup = periodRadioGroup;
    this.progressTrackerMainTakeMeasurementButton = progressTrackerMainTakeMeasurementButton;
    this.radioButtonDays = radioButtonDays;
    this.radioButtonMonths = radioButtonMonths;
    this.radioButtonWeeks = radioButtonWeeks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressTrackerMainChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root LinearLayout are ignored until the caller
    // supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressTrackerMainChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the LinearLayout itself as
    // the binding root. A true attachToParent needs a non-null parent, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.view_progress_tracker_main_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressTrackerMainChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // naming that view. For example, if the first seven views exist but periodRadioGroup does not,
    // id is R.id.periodRadioGroup at exit, and the button lookups after it never run.
    missingId: {
      id = R.id.barChart;
      // The assignment narrows the lookup result to BarChart. A view with this id of another class
      // throws ClassCastException here rather than being reported as missing.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chartContainer;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chartDateRange;
      TextView chartDateRange = ViewBindings.findChildViewById(rootView, id);
      if (chartDateRange == null) {
        break missingId;
      }

      id = R.id.chartRangeGroup;
      Group chartRangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (chartRangeGroup == null) {
        break missingId;
      }

      id = R.id.chartTitleBarrier;
      Barrier chartTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (chartTitleBarrier == null) {
        break missingId;
      }

      id = R.id.chartTopResult;
      TextView chartTopResult = ViewBindings.findChildViewById(rootView, id);
      if (chartTopResult == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.periodRadioGroup;
      RadioGroup periodRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (periodRadioGroup == null) {
        break missingId;
      }

      id = R.id.progressTrackerMainTakeMeasurementButton;
      MaterialButton progressTrackerMainTakeMeasurementButton = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerMainTakeMeasurementButton == null) {
        break missingId;
      }

      id = R.id.radioButtonDays;
      RadioButton radioButtonDays = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDays == null) {
        break missingId;
      }

      id = R.id.radioButtonMonths;
      RadioButton radioButtonMonths = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMonths == null) {
        break missingId;
      }

      id = R.id.radioButtonWeeks;
      RadioButton radioButtonWeeks = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonWeeks == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout, even though the chart itself
      // sits in the nested chartContainer.
      return new ViewProgressTrackerMainChartBinding((LinearLayout) rootView, barChart,
          chartContainer, chartDateRange, chartRangeGroup, chartTitleBarrier, chartTopResult,
          emptyStateTitle, periodRadioGroup, progressTrackerMainTakeMeasurementButton,
          radioButtonDays, radioButtonMonths, radioButtonWeeks);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
