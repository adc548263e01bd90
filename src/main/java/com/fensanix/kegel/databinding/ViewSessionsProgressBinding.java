/*
 * Binds the view_sessions_progress layout, whose FrameLayout root also serves as mainContainer.
 * bind resolves the children in order: difficultyLevelView and outstandingView are found and
 * wrapped in their own binding classes, while sessionView is kept as a plain LinearLayout. Any
 * child not found ends the search with a NullPointerException naming its resource, so a returned
 * binding has all four fields set.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewSessionsProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewDifficultyLevelBinding difficultyLevelView;

  /**
   * This is the same object that getRoot returns, exposed under its own name.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ViewOutstandingBinding outstandingView;

  @NonNull
  public final LinearLayout sessionView;

  private ViewSessionsProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ViewDifficultyLevelBinding difficultyLevelView,
      @NonNull FrameLayout mainContainer, @NonNull ViewOutstandingBinding outstandingView,
      @NonNull LinearLayout sessionView) {
    this.rootView = rootView;
    this.difficultyLevelView = difficultyLevelView;
    this.mainContainer = mainContainer;
    this.outstandingView = outstandingView;
    this.sessionView = sessionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSessionsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the parent, if any, only shapes its layout params, and
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sessions_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSessionsProgressBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.difficultyLevelView;
      View difficultyLevelView = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLevelView == null) {
        break missingId;
      }
      ViewDifficultyLevelBinding binding_difficultyLevelView = ViewDifficultyLevelBinding.bind(difficultyLevelView);

      // The root view itself is the main container
      FrameLayout mainContainer = (FrameLayout) rootView;

      // findChildViewById searches below the root and skips the root itself, which is why
      // mainContainer comes from a cast rather than a lookup and leaves id untouched.
      id = R.id.outstandingView;
      View outstandingView = ViewBindings.findChildViewById(rootView, id);
      if (outstandingView == null) {
        break missingId;
      }
      ViewOutstandingBinding binding_outstandingView = ViewOutstandingBinding.bind(outstandingView);

      id = R.id.sessionView;
      // Unlike the two views above, sessionView needs no nested binding and goes into the
      // constructor as found.
      LinearLayout sessionView = ViewBindings.findChildViewById(rootView, id);
      if (sessionView == null) {
        break missingId;
      }

      return new ViewSessionsProgressBinding((FrameLayout) rootView,
          binding_difficultyLevelView, mainContainer, binding_outstandingView, sessionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
