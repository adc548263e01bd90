/*
 * Binds a loading button made of a progress bar, a label and a percentage text, whose layout is
 * inflated straight into a caller's parent. The parent becomes the root. bind requires all three
 * children to be present under it and throws for the first absent one in field order.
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

public final class ViewStretchingMainLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadingButtonProgress;

  @NonNull
  public final TextView loadingButtonText;

  @NonNull
  public final TextView percentageText;

  private ViewStretchingMainLoadingButtonBinding(@NonNull View rootView,
      @NonNull ProgressBar loadingButtonProgress, @NonNull TextView loadingButtonText,
      @NonNull TextView percentageText) {
    this.rootView = rootView;
    this.loadingButtonProgress = loadingButtonProgress;
    this.loadingButtonText = loadingButtonText;
    this.percentageText = percentageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This variant always attaches: the layout's views go into parent, and parent is what bind
   * receives.
   */
  @NonNull
  public static ViewStretchingMainLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stretching_main_loading_button, parent);
    // The lookups in bind run over all of parent's children, not only the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewStretchingMainLoadingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every search, so a break carries the failed id to the throw. For
      // example, with no percentageText the message names that id.
      id = R.id.loadingButtonProgress;
      ProgressBar loadingButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingButtonProgress == null) {
        break missingId;
      }

      id = R.id.loadingButtonText;
      TextView loadingButtonText = ViewBindings.findChildViewById(rootView, id);
      if (loadingButtonText == null) {
        break missingId;
      }

      id = R.id.percentageText;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      return new ViewStretchingMainLoadingButtonBinding(rootView, loadingButtonProgress,
          loadingButtonText, percentageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
