/*
 * Binds a layout with a ConstraintLayout root to two AppCompatTextView children, counter and
 * plusOne. inflate creates the tree and delegates to bind, which finds both children or throws a
 * NullPointerException naming the one it could not find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewCounterAnimationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView counter;

  @NonNull
  public final AppCompatTextView plusOne;

  private ViewCounterAnimationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView counter, @NonNull AppCompatTextView plusOne) {
    this.rootView = rootView;
    this.counter = counter;
    this.plusOne = plusOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCounterAnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCounterAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the new root, which is what bind needs.
    // Attaching is done on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_counter_animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCounterAnimationViewBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return. Because counter is checked first, a layout missing both children
    // reports counter.
    missingId: {
      id = R.id.counter;
      AppCompatTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.plusOne;
      AppCompatTextView plusOne = ViewBindings.findChildViewById(rootView, id);
      if (plusOne == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ViewCounterAnimationViewBinding((ConstraintLayout) rootView, counter, plusOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
