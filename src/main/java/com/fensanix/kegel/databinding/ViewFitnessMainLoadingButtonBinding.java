/*
 * Gives typed access to a progress bar and two text views that the fitness main loading button
 * layout puts into a caller's parent. inflate adds the layout's views straight into that parent
 * and passes the parent to bind, so the parent becomes the binding's root. bind looks up the three
 * children by ID in a fixed order and builds the binding only when every one is found; if one is
 * absent, it throws a NullPointerException naming that resource.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewFitnessMainLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar fitnessMainLoadingButtonProgress;

  @NonNull
  public final TextView fitnessMainLoadingButtonText;

  @NonNull
  public final TextView fitnessMainPercentageText;

  private ViewFitnessMainLoadingButtonBinding(@NonNull View rootView,
      @NonNull ProgressBar fitnessMainLoadingButtonProgress,
      @NonNull TextView fitnessMainLoadingButtonText, @NonNull TextView fitnessMainPercentageText) {
    this.rootView = rootView;
    this.fitnessMainLoadingButtonProgress = fitnessMainLoadingButtonProgress;
    this.fitnessMainLoadingButtonText = fitnessMainLoadingButtonText;
    this.fitnessMainPercentageText = fitnessMainPercentageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must not be null, because the two-argument inflate attaches the new views to it and
   * the search then runs inside it; a null parent fails at once with the message "parent".
   */
  @NonNull
  public static ViewFitnessMainLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_fitness_main_loading_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFitnessMainLoadingButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, if fitnessMainLoadingButtonText is absent, the message names that ID and
    // fitnessMainPercentageText is never searched.
    missingId: {
      id = R.id.fitnessMainLoadingButtonProgress;
      ProgressBar fitnessMainLoadingButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainLoadingButtonProgress == null) {
        break missingId;
      }

      id = R.id.fitnessMainLoadingButtonText;
      TextView fitnessMainLoadingButtonText = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainLoadingButtonText == null) {
        break missingId;
      }

      id = R.id.fitnessMainPercentageText;
      TextView fitnessMainPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (fitnessMainPercentageText == null) {
        break missingId;
      }

      return new ViewFitnessMainLoadingButtonBinding(rootView, fitnessMainLoadingButtonProgress,
          fitnessMainLoadingButtonText, fitnessMainPercentageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
