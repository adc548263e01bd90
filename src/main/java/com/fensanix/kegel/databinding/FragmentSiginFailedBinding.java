/*
 * Holds typed references to the six child views of the fragment_sigin_failed layout under its
 * ConstraintLayout root: one image, two buttons and three text views. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing root straight to bind; both
 * paths meet in bind, which resolves the six IDs in a fixed order. The fields are final and set
 * once in the private constructor, so a binding either holds every view or is never created. A
 * failed lookup surfaces as a NullPointerException that names the first absent ID.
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

public final class FragmentSiginFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView launchSyncErrorImage;

  @NonNull
  public final Button sigInFailedTryAgainButton;

  @NonNull
  public final TextView sigInFailedTryAgainUserIdTV;

  @NonNull
  public final TextView sigInNoSubsDescription;

  @NonNull
  public final TextView sigInNoSubsGetSubscriptionTitleTV;

  @NonNull
  public final Button sigInNoSubsSupportButton;

  private FragmentSiginFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView launchSyncErrorImage, @NonNull Button sigInFailedTryAgainButton,
      @NonNull TextView sigInFailedTryAgainUserIdTV, @NonNull TextView sigInNoSubsDescription,
      @NonNull TextView sigInNoSubsGetSubscriptionTitleTV,
      @NonNull Button sigInNoSubsSupportButton) {
    this.rootView = rootView;
    this.launchSyncErrorImage = launchSyncErrorImage;
    this.sigInFailedTryAgainButton = sigInFailedTryAgainButton;
    this.sigInFailedTryAgainUserIdTV = sigInFailedTryAgainUserIdTV;
    this.sigInNoSubsDescription = sigInNoSubsDescription;
    this.sigInNoSubsGetSubscriptionTitleTV = sigInNoSubsGetSubscriptionTitleTV;
    this.sigInNoSubsSupportButton = sigInNoSubsSupportButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiginFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiginFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so the view is added to the parent at most once, and
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_sigin_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiginFailedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in declaration order; if both buttons were missing, the message would name
      // sigInFailedTryAgainButton, because the block is left at the first null.
      id = R.id.launchSyncErrorImage;
      ImageView launchSyncErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (launchSyncErrorImage == null) {
        break missingId;
      }

      id = R.id.sigInFailedTryAgainButton;
      Button sigInFailedTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (sigInFailedTryAgainButton == null) {
        break missingId;
      }

      id = R.id.sigInFailedTryAgainUserIdTV;
      TextView sigInFailedTryAgainUserIdTV = ViewBindings.findChildViewById(rootView, id);
      if (sigInFailedTryAgainUserIdTV == null) {
        break missingId;
      }

      id = R.id.sigInNoSubsDescription;
      TextView sigInNoSubsDescription = ViewBindings.findChildViewById(rootView, id);
      if (sigInNoSubsDescription == null) {
        break missingId;
      }

      id = R.id.sigInNoSubsGetSubscriptionTitleTV;
      TextView sigInNoSubsGetSubscriptionTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (sigInNoSubsGetSubscriptionTitleTV == null) {
        break missingId;
      }

      id = R.id.sigInNoSubsSupportButton;
      Button sigInNoSubsSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (sigInNoSubsSupportButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentSiginFailedBinding((ConstraintLayout) rootView, launchSyncErrorImage,
          sigInFailedTryAgainButton, sigInFailedTryAgainUserIdTV, sigInNoSubsDescription,
          sigInNoSubsGetSubscriptionTitleTV, sigInNoSubsSupportButton);
    }
    // id still holds the value set just before the failing lookup, so the resource name reported
    // is that exact view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
