/*
 * Inflates or wraps the fragment_progress_tracker_main layout and resolves five child views by ID
 * into public final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind. bind checks each ID in a fixed order and either builds an instance holding all five
 * views or throws, naming the first ID it could not find. The only other state is the root view,
 * which getRoot returns.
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
import com.fensanix.kegel.core.progresstracker.ui.view.ProgressTrackerChartView;
import com.fensanix.kegel.core.progresstracker.ui.view.ProgressTrackerMeasurementsView;
import com.fensanix.kegel.views.TextToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentProgressTrackerMainBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrower ConstraintLayout type, which is why
   * bind needs the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton progressTrackerMainButton;

  @NonNull
  public final ProgressTrackerChartView progressTrackerMainChartView;

  @NonNull
  public final TextView progressTrackerMainEmptyTitle;

  @NonNull
  public final ProgressTrackerMeasurementsView progressTrackerMainMeasurementsView;

  @NonNull
  public final TextToolbar progressTrackerToolbar;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * checking that each lookup returned non-null.
   */
  private FragmentProgressTrackerMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton progressTrackerMainButton,
      @NonNull ProgressTrackerChartView progressTrackerMainChartView,
      @NonNull TextView progressTrackerMainEmptyTitle,
      @NonNull ProgressTrackerMeasurementsView progressTrackerMainMeasurementsView,
      @NonNull TextToolbar progressTrackerToolbar) {
    this.rootView = rootView;
    this.progressTrackerMainButton = progressTrackerMainButton;
    this.progressTrackerMainChartView = progressTrackerMainChartView;
    this.progressTrackerMainEmptyTitle = progressTrackerMainEmptyTitle;
    this.progressTrackerMainMeasurementsView = progressTrackerMainMeasurementsView;
    this.progressTrackerToolbar = progressTrackerToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressTrackerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params built from a parent and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressTrackerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent instead of the layout root that bind must receive; parent here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_progress_tracker_main, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressTrackerMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // throw with id still set to the ID that failed. For example, if the chart view is absent, id
    // is R.id.progressTrackerMainChartView when the block exits and the later lookups never run.
    missingId: {
      id = R.id.progressTrackerMainButton;
      MaterialButton progressTrackerMainButton = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerMainButton == null) {
        break missingId;
      }

      id = R.id.progressTrackerMainChartView;
      ProgressTrackerChartView progressTrackerMainChartView = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerMainChartView == null) {
        break missingId;
      }

      id = R.id.progressTrackerMainEmptyTitle;
      TextView progressTrackerMainEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerMainEmptyTitle == null) {
        break missingId;
      }

      id = R.id.progressTrackerMainMeasurementsView;
      ProgressTrackerMeasurementsView progressTrackerMainMeasurementsView = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerMainMeasurementsView == null) {
        break missingId;
      }

      id = R.id.progressTrackerToolbar;
      TextToolbar progressTrackerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentProgressTrackerMainBinding((ConstraintLayout) rootView,
          progressTrackerMainButton, progressTrackerMainChartView, progressTrackerMainEmptyTitle,
          progressTrackerMainMeasurementsView, progressTrackerToolbar);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its package:type/entry
    // name for the message, so the error names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
