/*
 * Wraps the poor-internet layout, a LinearLayout root with a button, a progress bar and a title
 * text, in typed final fields. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind can also be called on a tree inflated elsewhere. bind checks every child
 * before calling the constructor, so a returned instance never holds a null field.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutPoorInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton noInternetButton;

  @NonNull
  public final ProgressBar noInternetProgress;

  @NonNull
  public final LinearLayout noInternetRoot;

  @NonNull
  public final AppCompatTextView noInternetTitle;

  private LayoutPoorInternetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton noInternetButton, @NonNull ProgressBar noInternetProgress,
      @NonNull LinearLayout noInternetRoot, @NonNull AppCompatTextView noInternetTitle) {
    this.rootView = rootView;
    this.noInternetButton = noInternetButton;
    this.noInternetProgress = noInternetProgress;
    this.noInternetRoot = noInternetRoot;
    this.noInternetTitle = noInternetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPoorInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPoorInternetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent's type without adding the view. Attaching separately below keeps the returned view
    // the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_poor_internet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPoorInternetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.noInternetButton;
      MaterialButton noInternetButton = ViewBindings.findChildViewById(rootView, id);
      if (noInternetButton == null) {
        break missingId;
      }

      id = R.id.noInternetProgress;
      ProgressBar noInternetProgress = ViewBindings.findChildViewById(rootView, id);
      if (noInternetProgress == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // the button and progress bar are found, so a missing child is reported before a wrong root
      // type.
      LinearLayout noInternetRoot = (LinearLayout) rootView;

      id = R.id.noInternetTitle;
      AppCompatTextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitle == null) {
        break missingId;
      }

      return new LayoutPoorInternetBinding((LinearLayout) rootView, noInternetButton,
          noInternetProgress, noInternetRoot, noInternetTitle);
    }
    // Converts the int id of the first absent child into its full resource name, so the exception
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
