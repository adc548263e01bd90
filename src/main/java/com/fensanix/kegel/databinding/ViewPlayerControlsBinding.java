/*
 * Binds the view_player_controls layout, whose three image buttons are inflated straight into a
 * container the caller supplies rather than under a root of their own. That container becomes the
 * binding's root, so bind searches the parent's subtree for the next, play/pause and previous ids.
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

public final class ViewPlayerControlsBinding implements ViewBinding {
  /**
   * Typed as View because it holds the caller's container, not an inflated root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final ImageView previousBtn;

  private ViewPlayerControlsBinding(@NonNull View rootView, @NonNull ImageView nextBtn,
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
   * The only inflate overload; a parent is required because the layout's views are added to it
   * during inflation.
   */
  @NonNull
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so the controls become its children
    // next to any views it already holds.
    inflater.inflate(R.layout.view_player_controls, parent);
    // bind receives the parent, so getRoot() later returns that same container.
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerControlsBinding bind(@NonNull View rootView) {
    int id;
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

      return new ViewPlayerControlsBinding(rootView, nextBtn, playPauseBtn, previousBtn);
    }
    // Reached only after a lookup breaks out; id still holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
