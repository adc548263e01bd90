/*
 * Binds the tracker readiness layout and exposes six children as typed fields: an ImageRingView,
 * title and description TextViews, a TextToolbar and two MaterialButtons. Both inflate overloads
 * finish in bind, which looks up the six required children in a fixed order. The first child not
 * found ends the lookup with a NullPointerException naming its id; when all are present, the
 * holder is built around the ConstraintLayout root.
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
import com.fensanix.kegel.views.ImageRingView;
import com.fensanix.kegel.views.TextToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentTrackerAreYouReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageRingView clockIV;

  @NonNull
  public final TextView measurementDescriptionTV;

  @NonNull
  public final TextView measurementTitleTV;

  @NonNull
  public final TextToolbar progressTrackerAreYouReadyToolbar;

  /**
   * readyButton and squeezeMusclesButton share the MaterialButton type, so only their ids tell
   * them apart. Swapping the ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final MaterialButton readyButton;

  @NonNull
  public final MaterialButton squeezeMusclesButton;

  /**
   * Private: instances come only from bind, which passes every child already checked for null.
   */
  private FragmentTrackerAreYouReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageRingView clockIV, @NonNull TextView measurementDescriptionTV,
      @NonNull TextView measurementTitleTV,
      @NonNull TextToolbar progressTrackerAreYouReadyToolbar, @NonNull MaterialButton readyButton,
      @NonNull MaterialButton squeezeMusclesButton) {
    this.rootView = rootView;
    this.clockIV = clockIV;
    this.measurementDescriptionTV = measurementDescriptionTV;
    this.measurementTitleTV = measurementTitleTV;
    this.progressTrackerAreYouReadyToolbar = progressTrackerAreYouReadyToolbar;
    this.readyButton = readyButton;
    this.squeezeMusclesButton = squeezeMusclesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackerAreYouReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackerAreYouReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only lends layout parameters. If attachToParent is
    // true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_tracker_are_you_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackerAreYouReadyBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when the block is left by a break it names the
    // first absent view. For example, with clockIV and measurementDescriptionTV found but
    // measurementTitleTV absent, the error names measurementTitleTV.
    missingId: {
      id = R.id.clockIV;
      ImageRingView clockIV = ViewBindings.findChildViewById(rootView, id);
      if (clockIV == null) {
        break missingId;
      }

      id = R.id.measurementDescriptionTV;
      TextView measurementDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (measurementDescriptionTV == null) {
        break missingId;
      }

      id = R.id.measurementTitleTV;
      TextView measurementTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (measurementTitleTV == null) {
        break missingId;
      }

      id = R.id.progressTrackerAreYouReadyToolbar;
      TextToolbar progressTrackerAreYouReadyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerAreYouReadyToolbar == null) {
        break missingId;
      }

      id = R.id.readyButton;
      MaterialButton readyButton = ViewBindings.findChildViewById(rootView, id);
      if (readyButton == null) {
        break missingId;
      }

      id = R.id.squeezeMusclesButton;
      MaterialButton squeezeMusclesButton = ViewBindings.findChildViewById(rootView, id);
      if (squeezeMusclesButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise, even after all six children were found.
      return new FragmentTrackerAreYouReadyBinding((ConstraintLayout) rootView, clockIV,
          measurementDescriptionTV, measurementTitleTV, progressTrackerAreYouReadyToolbar,
          readyButton, squeezeMusclesButton);
    }
    // getResourceName yields e.g. "com.fensanix.kegel:id/clockIV" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
