/*
 * Wraps the next, play/pause and previous image views of the fitness player controls layout in one
 * object whose root is the parent the layout was inflated into. inflate attaches the layout's
 * views to a non-null parent and then calls bind on that parent. bind finds each button by ID in
 * the order next, play/pause, previous, and it throws on the first one it cannot find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewFitnessPlayerControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final ImageView previousBtn;

  private ViewFitnessPlayerControlsBinding(@NonNull View rootView, @NonNull ImageView nextBtn,
      @NonNull ImageView playPauseBtn, @NonNull ImageView previousBtn) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.playPauseBtn = playPauseBtn;
    this.previousBtn = previousBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * getRoot returns the parent passed here rather than a view of the layout's own, because the
   * layout's views are added straight into it.
   */
  @NonNull
  public static ViewFitnessPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_fitness_player_controls, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFitnessPlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the children of rootView and not rootView itself; a view found
    // under the right ID but of a type other than ImageView fails at the assignment with a
    // ClassCastException.
    missingId: {
      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.playPauseBtn;
      ImageView playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.previousBtn;
      ImageView previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      return new ViewFitnessPlayerControlsBinding(rootView, nextBtn, playPauseBtn, previousBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
