/*
 * Binds the fragment_exercise layout, whose root is a NestedScrollView, and exposes two
 * MaterialButtons and a PulseView. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the three views in order and builds the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.PulseView;
import com.google.android.material.button.MaterialButton;

public final class FragmentExerciseBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the layout root to it, so getRoot gives the
   * scroll container and not a generic View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final PulseView pulseView;

  @NonNull
  public final MaterialButton tryAgainBtn;

  /**
   * Private, so every instance comes from bind with all three views already confirmed non-null.
   */
  private FragmentExerciseBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionBtn, @NonNull PulseView pulseView,
      @NonNull MaterialButton tryAgainBtn) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.pulseView = pulseView;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done below, so bind always receives
    // the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Example: if tryAgainBtn is absent, id holds R.id.tryAgainBtn at the break, and the message
    // below names that view even though actionBtn and pulseView were found.
    missingId: {
      id = R.id.actionBtn;
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.pulseView;
      PulseView pulseView = ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }

      id = R.id.tryAgainBtn;
      MaterialButton tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root class fails
      // with ClassCastException.
      return new FragmentExerciseBinding((NestedScrollView) rootView, actionBtn, pulseView,
          tryAgainBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
