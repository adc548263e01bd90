/*
 * Wraps the view_onboarding_automatic_sign_in_failed layout and exposes six required views as
 * final fields next to the ConstraintLayout root: description and title text, an image, support
 * and try-again buttons, and a user id view. Both inflate paths end in bind. bind resolves the ids
 * one by one and either builds the binding or throws, naming the first missing id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.UserIdView;

/**
 * The private constructor means only bind creates instances, after every lookup has returned
 * non-null.
 */
public final class ViewOnboardingAutomaticSignInFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final Button errorSupportButton;

  @NonNull
  public final TextView errorTitleTV;

  @NonNull
  public final Button errorTryAgainButton;

  /**
   * The only field of an app-defined type; the layout must declare errorUserIdTV as that class or
   * a subclass, or bind fails.
   */
  @NonNull
  public final UserIdView errorUserIdTV;

  private ViewOnboardingAutomaticSignInFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorDescription, @NonNull ImageView errorImage,
      @NonNull Button errorSupportButton, @NonNull TextView errorTitleTV,
      @NonNull Button errorTryAgainButton, @NonNull UserIdView errorUserIdTV) {
    this.rootView = rootView;
    this.errorDescription = errorDescription;
    this.errorImage = errorImage;
    this.errorSupportButton = errorSupportButton;
    this.errorTitleTV = errorTitleTV;
    this.errorTryAgainButton = errorTryAgainButton;
    this.errorUserIdTV = errorUserIdTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingAutomaticSignInFailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingAutomaticSignInFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps attachment in this method's hands, so the returned
    // root is the same object whether or not it was added to parent.
    View root = inflater.inflate(R.layout.view_onboarding_automatic_sign_in_failed, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingAutomaticSignInFailedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the error path, with id still
    // holding the failing id. Example: if errorSupportButton is missing, the search stops after
    // errorImage succeeded and reports errorSupportButton, even if errorTitleTV is also absent.
    missingId: {
      id = R.id.errorDescription;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorSupportButton;
      Button errorSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (errorSupportButton == null) {
        break missingId;
      }

      id = R.id.errorTitleTV;
      TextView errorTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTV == null) {
        break missingId;
      }

      id = R.id.errorTryAgainButton;
      Button errorTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (errorTryAgainButton == null) {
        break missingId;
      }

      id = R.id.errorUserIdTV;
      UserIdView errorUserIdTV = ViewBindings.findChildViewById(rootView, id);
      if (errorUserIdTV == null) {
        break missingId;
      }

      return new ViewOnboardingAutomaticSignInFailedBinding((ConstraintLayout) rootView,
          errorDescription, errorImage, errorSupportButton, errorTitleTV, errorTryAgainButton,
          errorUserIdTV);
    }
    // Runs only after a break; the resource name in the message comes from the id left by the
    // failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
