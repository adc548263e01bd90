/*
 * Exposes the image and text views of a best-result panel whose root is a ConstraintLayout. Either
 * inflate path ends in bind, which resolves five ids in declared order and builds the binding only
 * if all are present. Any miss instead raises a NullPointerException naming the first absent id.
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

public final class ViewProgressTrackerBestResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bestResultImage;

  @NonNull
  public final TextView bestResultTitle;

  @NonNull
  public final TextView bestResultValue;

  @NonNull
  public final TextView lastMeasureTitle;

  @NonNull
  public final TextView lastMeasureValue;

  private ViewProgressTrackerBestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bestResultImage, @NonNull TextView bestResultTitle,
      @NonNull TextView bestResultValue, @NonNull TextView lastMeasureTitle,
      @NonNull TextView lastMeasureValue) {
    this.rootView = rootView;
    this.bestResultImage = bestResultImage;
    this.bestResultTitle = bestResultTitle;
    this.bestResultValue = bestResultValue;
    this.lastMeasureTitle = lastMeasureTitle;
    this.lastMeasureValue = lastMeasureValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressTrackerBestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied. Callers adding the
    // root to a container must set its layout parameters themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressTrackerBestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters and is told not to attach. The
    // manual addView afterwards keeps the inflated view as the binding root. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.view_progress_tracker_best_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressTrackerBestResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup leaves the block with id set to that view's id. For example, if only
    // lastMeasureTitle is absent, the four earlier lookups succeed, the break fires with
    // R.id.lastMeasureTitle, and lastMeasureValue is never searched.
    missingId: {
      id = R.id.bestResultImage;
      // A view found under this id but not an ImageView makes the narrowing assignment throw
      // ClassCastException instead of reporting a missing id.
      ImageView bestResultImage = ViewBindings.findChildViewById(rootView, id);
      if (bestResultImage == null) {
        break missingId;
      }

      id = R.id.bestResultTitle;
      TextView bestResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (bestResultTitle == null) {
        break missingId;
      }

      id = R.id.bestResultValue;
      TextView bestResultValue = ViewBindings.findChildViewById(rootView, id);
      if (bestResultValue == null) {
        break missingId;
      }

      id = R.id.lastMeasureTitle;
      TextView lastMeasureTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastMeasureTitle == null) {
        break missingId;
      }

      id = R.id.lastMeasureValue;
      TextView lastMeasureValue = ViewBindings.findChildViewById(rootView, id);
      if (lastMeasureValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws after all five children
      // were found.
      return new ViewProgressTrackerBestResultBinding((ConstraintLayout) rootView, bestResultImage,
          bestResultTitle, bestResultValue, lastMeasureTitle, lastMeasureValue);
    }
    // getResourceName gives the readable name of the id left over from the failed lookup, which
    // the exception message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
