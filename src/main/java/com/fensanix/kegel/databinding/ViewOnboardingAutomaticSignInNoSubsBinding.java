/*
 * Binds the view_onboarding_automatic_sign_in_no_subs layout: an image, a subscription button, its
 * title text and a user id view, all required, plus the ConstraintLayout root. Both inflate
 * overloads end in bind, which fails with the name of the first absent id.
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

public final class ViewOnboardingAutomaticSignInNoSubsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final Button getSubscriptionButton;

  @NonNull
  public final TextView getSubscriptionTitleTV;

  /**
   * Shares its id name with a field in the no-WiFi binding; each binding resolves
   * R.id.noWiFiUserIdView only within its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final UserIdView noWiFiUserIdView;

  private ViewOnboardingAutomaticSignInNoSubsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorImage, @NonNull Button getSubscriptionButton,
      @NonNull TextView getSubscriptionTitleTV, @NonNull UserIdView noWiFiUserIdView) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.getSubscriptionButton = getSubscriptionButton;
    this.getSubscriptionTitleTV = getSubscriptionTitleTV;
    this.noWiFiUserIdView = noWiFiUserIdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingAutomaticSignInNoSubsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout_ attributes are not applied until a container
    // gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingAutomaticSignInNoSubsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_onboarding_automatic_sign_in_no_subs, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingAutomaticSignInNoSubsBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in a fixed order, and the first null breaks out with id naming it. Example:
    // if getSubscriptionTitleTV is missing, errorImage and getSubscriptionButton are found, but
    // the error reports getSubscriptionTitleTV.
    missingId: {
      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.getSubscriptionButton;
      Button getSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (getSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.getSubscriptionTitleTV;
      TextView getSubscriptionTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (getSubscriptionTitleTV == null) {
        break missingId;
      }

      id = R.id.noWiFiUserIdView;
      UserIdView noWiFiUserIdView = ViewBindings.findChildViewById(rootView, id);
      if (noWiFiUserIdView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; the root is not one of the four
      // looked-up views.
      return new ViewOnboardingAutomaticSignInNoSubsBinding((ConstraintLayout) rootView, errorImage,
          getSubscriptionButton, getSubscriptionTitleTV, noWiFiUserIdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
