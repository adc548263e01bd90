/*
 * Exposes the fragment_signin_no_subscription layout as typed fields: two ImageViews, a Barrier, a
 * Button and a TextView under a ConstraintLayout root. The inflate overloads build the view tree
 * and pass its root to bind, the single place where children are resolved. bind checks the five
 * IDs in declaration order and builds the binding only when all are present, so holders may use
 * every field without null checks. When a view is absent, the NullPointerException carries the
 * resource name of the first missing ID.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class FragmentSigninNoSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView launchSyncErrorImage;

  /**
   * The Barrier is bound like any other view and is required, so a layout without it fails bind
   * just as a missing button would.
   */
  @NonNull
  public final Barrier launchSyncErrorImageTopBarrier;

  @NonNull
  public final Button sigInNoSubsGetSubscriptionButton;

  @NonNull
  public final ImageView sigInNoSubsGetSubscriptionCloseButton;

  @NonNull
  public final TextView sigInNoSubsGetSubscriptionTitleTV;

  private FragmentSigninNoSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView launchSyncErrorImage, @NonNull Barrier launchSyncErrorImageTopBarrier,
      @NonNull Button sigInNoSubsGetSubscriptionButton,
      @NonNull ImageView sigInNoSubsGetSubscriptionCloseButton,
      @NonNull TextView sigInNoSubsGetSubscriptionTitleTV) {
    this.rootView = rootView;
    this.launchSyncErrorImage = launchSyncErrorImage;
    this.launchSyncErrorImageTopBarrier = launchSyncErrorImageTopBarrier;
    this.sigInNoSubsGetSubscriptionButton = sigInNoSubsGetSubscriptionButton;
    this.sigInNoSubsGetSubscriptionCloseButton = sigInNoSubsGetSubscriptionCloseButton;
    this.sigInNoSubsGetSubscriptionTitleTV = sigInNoSubsGetSubscriptionTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninNoSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a root that is neither attached nor sized by
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninNoSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root pick up layout params from it, while false leaves the attach to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_signin_no_subscription, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninNoSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.launchSyncErrorImage;
      ImageView launchSyncErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (launchSyncErrorImage == null) {
        break missingId;
      }

      // The barrier is checked second; if the image is also missing, only the image's ID is
      // reported, because the block already broke out.
      id = R.id.launchSyncErrorImageTopBarrier;
      Barrier launchSyncErrorImageTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (launchSyncErrorImageTopBarrier == null) {
        break missingId;
      }

      id = R.id.sigInNoSubsGetSubscriptionButton;
      Button sigInNoSubsGetSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (sigInNoSubsGetSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.sigInNoSubsGetSubscriptionCloseButton;
      // findChildViewById is generic, so a view with this ID of a type other than ImageView fails
      // with ClassCastException at this assignment rather than returning null.
      ImageView sigInNoSubsGetSubscriptionCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (sigInNoSubsGetSubscriptionCloseButton == null) {
        break missingId;
      }

      id = R.id.sigInNoSubsGetSubscriptionTitleTV;
      TextView sigInNoSubsGetSubscriptionTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (sigInNoSubsGetSubscriptionTitleTV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSigninNoSubscriptionBinding((ConstraintLayout) rootView,
          launchSyncErrorImage, launchSyncErrorImageTopBarrier, sigInNoSubsGetSubscriptionButton,
          sigInNoSubsGetSubscriptionCloseButton, sigInNoSubsGetSubscriptionTitleTV);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
