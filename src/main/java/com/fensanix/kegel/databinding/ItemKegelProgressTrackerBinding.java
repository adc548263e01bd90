/*
 * Binds the item_kegel_progress_tracker layout, resolving four children of its ConstraintLayout
 * root: an arrow image, a chart view, a measurements view and a title. Callers get an instance
 * from inflate, which inflates and then delegates to bind, or from bind directly. bind looks up
 * the children in a fixed order and throws on the first one missing, so a returned binding always
 * has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.core.progresstracker.ui.view.ProgressTrackerChartView;
import com.fensanix.kegel.core.progresstracker.ui.view.ProgressTrackerMeasurementsView;

public final class ItemKegelProgressTrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView progressTrackerArrowImage;

  /**
   * Declared with the app's own chart view class, so the view in the layout under this ID must be
   * that class or a subclass.
   */
  @NonNull
  public final ProgressTrackerChartView progressTrackerChartView;

  @NonNull
  public final ProgressTrackerMeasurementsView progressTrackerMeasurementsView;

  @NonNull
  public final TextView progressTrackerTitle;

  private ItemKegelProgressTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView progressTrackerArrowImage,
      @NonNull ProgressTrackerChartView progressTrackerChartView,
      @NonNull ProgressTrackerMeasurementsView progressTrackerMeasurementsView,
      @NonNull TextView progressTrackerTitle) {
    this.rootView = rootView;
    this.progressTrackerArrowImage = progressTrackerArrowImage;
    this.progressTrackerChartView = progressTrackerChartView;
    this.progressTrackerMeasurementsView = progressTrackerMeasurementsView;
    this.progressTrackerTitle = progressTrackerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKegelProgressTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKegelProgressTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards with addView. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_kegel_progress_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKegelProgressTrackerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is arrow image, chart, measurements, then title. id holds the ID of
    // whichever lookup ran last, and that is the one the error reports.
    missingId: {
      id = R.id.progressTrackerArrowImage;
      ImageView progressTrackerArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerArrowImage == null) {
        break missingId;
      }

      id = R.id.progressTrackerChartView;
      // findChildViewById returns a generic type inferred from this variable. If a view with this
      // ID exists but is of another class, a ClassCastException is thrown here instead of a null
      // result.
      ProgressTrackerChartView progressTrackerChartView = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerChartView == null) {
        break missingId;
      }

      id = R.id.progressTrackerMeasurementsView;
      ProgressTrackerMeasurementsView progressTrackerMeasurementsView = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerMeasurementsView == null) {
        break missingId;
      }

      id = R.id.progressTrackerTitle;
      TextView progressTrackerTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or this cast throws ClassCastException.
      return new ItemKegelProgressTrackerBinding((ConstraintLayout) rootView,
          progressTrackerArrowImage, progressTrackerChartView, progressTrackerMeasurementsView,
          progressTrackerTitle);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
