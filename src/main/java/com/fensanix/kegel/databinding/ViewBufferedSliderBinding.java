/*
 * Binds a layout whose FrameLayout root holds three Material Slider children and a plain
 * background View, giving typed access to each. inflate creates the tree and delegates to bind.
 * bind resolves the four children in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.slider.Slider;

public final class ViewBufferedSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Slider playerPrimarySlider;

  @NonNull
  public final Slider playerSecondarySlider;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View playerSliderBackground;

  @NonNull
  public final Slider playerSliderBuffered;

  private ViewBufferedSliderBinding(@NonNull FrameLayout rootView,
      @NonNull Slider playerPrimarySlider, @NonNull Slider playerSecondarySlider,
      @NonNull View playerSliderBackground, @NonNull Slider playerSliderBuffered) {
    this.rootView = rootView;
    this.playerPrimarySlider = playerPrimarySlider;
    this.playerSecondarySlider = playerSecondarySlider;
    this.playerSliderBackground = playerSliderBackground;
    this.playerSliderBuffered = playerSliderBuffered;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBufferedSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBufferedSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the new root rather than parent; parent, if given,
    // only shapes the root's layout params. Attaching happens on the next line, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_buffered_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBufferedSliderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed. For
    // example, if playerSecondarySlider is absent, playerPrimarySlider has already been found, id
    // is playerSecondarySlider at the break, and that is the name in the exception.
    int id;
    missingId: {
      id = R.id.playerPrimarySlider;
      // findChildViewById is generic, so the view is cast to Slider at this assignment. A view of
      // another class with this id therefore causes ClassCastException rather than the missing-id
      // exception.
      Slider playerPrimarySlider = ViewBindings.findChildViewById(rootView, id);
      if (playerPrimarySlider == null) {
        break missingId;
      }

      id = R.id.playerSecondarySlider;
      Slider playerSecondarySlider = ViewBindings.findChildViewById(rootView, id);
      if (playerSecondarySlider == null) {
        break missingId;
      }

      id = R.id.playerSliderBackground;
      View playerSliderBackground = ViewBindings.findChildViewById(rootView, id);
      if (playerSliderBackground == null) {
        break missingId;
      }

      id = R.id.playerSliderBuffered;
      Slider playerSliderBuffered = ViewBindings.findChildViewById(rootView, id);
      if (playerSliderBuffered == null) {
        break missingId;
      }

      return new ViewBufferedSliderBinding((FrameLayout) rootView, playerPrimarySlider,
          playerSecondarySlider, playerSliderBackground, playerSliderBuffered);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
