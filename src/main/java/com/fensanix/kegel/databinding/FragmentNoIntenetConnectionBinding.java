/*
 * Ties the views of the fragment_no_intenet_connection layout to typed, final fields for the
 * screen that uses it. Each inflate overload ends in bind, which finds five children by id in a
 * fixed order. bind then either builds the object or throws with the name of the first missing
 * one.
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
import com.fensanix.kegel.views.ImageRingView;
import com.fensanix.kegel.views.UserIdView;
import com.fensanix.kegel.views.button.ProgressButton;

public final class FragmentNoIntenetConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTV;

  @NonNull
  public final ImageRingView noInternetIV;

  @NonNull
  public final ProgressButton retryBtn;

  @NonNull
  public final AppCompatTextView titleTV;

  /**
   * Typed as the app's UserIdView; if the view under this id is of another class, the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final UserIdView userIdTextView;

  private FragmentNoIntenetConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTV, @NonNull ImageRingView noInternetIV,
      @NonNull ProgressButton retryBtn, @NonNull AppCompatTextView titleTV,
      @NonNull UserIdView userIdTextView) {
    this.rootView = rootView;
    this.descriptionTV = descriptionTV;
    this.noInternetIV = noInternetIV;
    this.retryBtn = retryBtn;
    this.titleTV = titleTV;
    this.userIdTextView = userIdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoIntenetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoIntenetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by hand below, so bind
    // receives the root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_no_intenet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoIntenetConnectionBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      // Example: with titleTV absent, descriptionTV, noInternetIV and retryBtn are found, the
      // block is left with id equal to R.id.titleTV, and userIdTextView is never checked.
      id = R.id.descriptionTV;
      AppCompatTextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.noInternetIV;
      ImageRingView noInternetIV = ViewBindings.findChildViewById(rootView, id);
      if (noInternetIV == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      ProgressButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.userIdTextView;
      UserIdView userIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (userIdTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout or this
      // cast fails.
      return new FragmentNoIntenetConnectionBinding((ConstraintLayout) rootView, descriptionTV,
          noInternetIV, retryBtn, titleTV, userIdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
