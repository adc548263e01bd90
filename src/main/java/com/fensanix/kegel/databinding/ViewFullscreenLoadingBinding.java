/*
 * Binds the fullscreen loading layout: one progress bar inside a ConstraintLayout root. The
 * inflate overloads build the layout detached, optionally add it to a parent, and hand the new
 * root to bind. Only the progress bar is searched for by ID. The root is stored in both rootView
 * and splashRoot, so the two fields always refer to the same object.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewFullscreenLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ConstraintLayout splashRoot;

  private ViewFullscreenLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingProgressBar, @NonNull ConstraintLayout splashRoot) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.splashRoot = splashRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullscreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullscreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so that attaching happens at most once, through
    // addView below; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_fullscreen_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullscreenLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // splashRoot takes the root itself and not a child lookup, so it can never be the missing
      // ID; a non-ConstraintLayout root fails here with a ClassCastException.
      ConstraintLayout splashRoot = (ConstraintLayout) rootView;

      return new ViewFullscreenLoadingBinding((ConstraintLayout) rootView, loadingProgressBar,
          splashRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
