/*
 * Keeps typed references to every view the working-hours chart step layout needs, so callers read
 * fields instead of repeating id lookups. An instance comes from either inflate overload, which
 * inflates the layout and hands its root to bind, or from calling bind directly on a tree already
 * inflated from that layout. bind looks each required view up by id and throws before construction
 * if any is absent, so every field of a finished instance is non-null. getRoot hands back the
 * top-level view.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;
import com.fensanix.kegel.views.chart.StackedBarChartView;

public final class FragmentPracticeWorkingHoursChartStepBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot; bind casts the supplied root to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView practiceWorkingHoursChartSaveButton;

  @NonNull
  public final AppCompatTextView practiceWorkingHoursChartStepBodyTextView;

  @NonNull
  public final Button practiceWorkingHoursChartStepContinueBtn;

  /**
   * Same object as rootView, because bind takes it from the root itself instead of searching for
   * it by id.
   */
  @NonNull
  public final ConstraintLayout practiceWorkingHoursChartStepRootCL;

  @NonNull
  public final TextView practiceWorkingHoursChartStepSubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceWorkingHoursChartStepToolbar;

  @NonNull
  public final StackedBarChartView practiceWorkingHoursChartView;

  private FragmentPracticeWorkingHoursChartStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView practiceWorkingHoursChartSaveButton,
      @NonNull AppCompatTextView practiceWorkingHoursChartStepBodyTextView,
      @NonNull Button practiceWorkingHoursChartStepContinueBtn,
      @NonNull ConstraintLayout practiceWorkingHoursChartStepRootCL,
      @NonNull TextView practiceWorkingHoursChartStepSubtitleTextToolbar,
      @NonNull TextToolbar practiceWorkingHoursChartStepToolbar,
      @NonNull StackedBarChartView practiceWorkingHoursChartView) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.practiceWorkingHoursChartSaveButton = practiceWorkingHoursChartSaveButton;
    this.practiceWorkingHoursChartStepBodyTextView = practiceWorkingHoursChartStepBodyTextView;
    this.practiceWorkingHoursChartStepContinueBtn = practiceWorkingHoursChartStepContinueBtn;
    this.practiceWorkingHoursChartStepRootCL = practiceWorkingHoursChartStepRootCL;
    this.practiceWorkingHoursChartStepSubtitleTextToolbar = practiceWorkingHoursChartStepSubtitleTextToolbar;
    this.practiceWorkingHoursChartStepToolbar = practiceWorkingHoursChartStepToolbar;
    this.practiceWorkingHoursChartView = practiceWorkingHoursChartView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeWorkingHoursChartStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes get no container to build layout
    // params from; use the three-argument form when the destination container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeWorkingHoursChartStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so LayoutInflater returns the layout's own root rather than
    // parent, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_practice_working_hours_chart_step, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeWorkingHoursChartStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so when a break leaves this block id still holds
    // the view that was not found; only the first missing view in this order is reported.
    missingId: {
      id = R.id.nestedScrollView;
      // A null result means no view with this id exists under rootView, which jumps straight to
      // the error path after the block.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.practiceWorkingHoursChartSaveButton;
      AppCompatTextView practiceWorkingHoursChartSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursChartSaveButton == null) {
        break missingId;
      }

      id = R.id.practiceWorkingHoursChartStepBodyTextView;
      AppCompatTextView practiceWorkingHoursChartStepBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursChartStepBodyTextView == null) {
        break missingId;
      }

      id = R.id.practiceWorkingHoursChartStepContinueBtn;
      Button practiceWorkingHoursChartStepContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursChartStepContinueBtn == null) {
        break missingId;
      }

      // The root doubles as this field, so it needs neither lookup nor null check; the cast throws
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout practiceWorkingHoursChartStepRootCL = (ConstraintLayout) rootView;

      id = R.id.practiceWorkingHoursChartStepSubtitleTextToolbar;
      TextView practiceWorkingHoursChartStepSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursChartStepSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceWorkingHoursChartStepToolbar;
      TextToolbar practiceWorkingHoursChartStepToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursChartStepToolbar == null) {
        break missingId;
      }

      id = R.id.practiceWorkingHoursChartView;
      StackedBarChartView practiceWorkingHoursChartView = ViewBindings.findChildViewById(rootView, id);
      if (practiceWorkingHoursChartView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments meet the constructor's non-null
      // annotations.
      return new FragmentPracticeWorkingHoursChartStepBinding((ConstraintLayout) rootView,
          nestedScrollView, practiceWorkingHoursChartSaveButton,
          practiceWorkingHoursChartStepBodyTextView, practiceWorkingHoursChartStepContinueBtn,
          practiceWorkingHoursChartStepRootCL, practiceWorkingHoursChartStepSubtitleTextToolbar,
          practiceWorkingHoursChartStepToolbar, practiceWorkingHoursChartView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time with an unchecked exception,
    // instead of later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
