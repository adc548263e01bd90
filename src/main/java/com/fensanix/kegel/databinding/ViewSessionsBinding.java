/*
 * Binds the view_sessions layout, a LinearLayout root holding three child views that are each
 * wrapped by ItemSessionBinding. The inflate overloads inflate the layout and pass it to bind.
 * bind finds the children in the order first, second, third, and wraps each one before the next
 * lookup. It throws on the first child that is missing, so the three fields are set only when all
 * three are found.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewSessionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields hold nested bindings, not raw views, so callers reach each child's inner views
   * through them.
   */
  @NonNull
  public final ItemSessionBinding firstSessionView;

  @NonNull
  public final ItemSessionBinding secondSessionView;

  @NonNull
  public final ItemSessionBinding thirdSessionView;

  private ViewSessionsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSessionBinding firstSessionView, @NonNull ItemSessionBinding secondSessionView,
      @NonNull ItemSessionBinding thirdSessionView) {
    this.rootView = rootView;
    this.firstSessionView = firstSessionView;
    this.secondSessionView = secondSessionView;
    this.thirdSessionView = thirdSessionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; the
    // parent, when given, only supplies layout params, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSessionsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.firstSessionView;
      View firstSessionView = ViewBindings.findChildViewById(rootView, id);
      if (firstSessionView == null) {
        break missingId;
      }
      // Wrapping happens right after each lookup, so any failure inside ItemSessionBinding.bind
      // for the first child surfaces before the second child is searched.
      ItemSessionBinding binding_firstSessionView = ItemSessionBinding.bind(firstSessionView);

      id = R.id.secondSessionView;
      View secondSessionView = ViewBindings.findChildViewById(rootView, id);
      if (secondSessionView == null) {
        break missingId;
      }
      ItemSessionBinding binding_secondSessionView = ItemSessionBinding.bind(secondSessionView);

      id = R.id.thirdSessionView;
      View thirdSessionView = ViewBindings.findChildViewById(rootView, id);
      if (thirdSessionView == null) {
        break missingId;
      }
      ItemSessionBinding binding_thirdSessionView = ItemSessionBinding.bind(thirdSessionView);

      return new ViewSessionsBinding((LinearLayout) rootView, binding_firstSessionView,
          binding_secondSessionView, binding_thirdSessionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
