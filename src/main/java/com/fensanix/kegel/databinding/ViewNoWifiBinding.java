/*
 * Gives typed access to the seven required views of the view_no_wifi layout: back and close
 * images, title and description text, an image ring, a retry button and a user id view. Either
 * inflate overload creates the tree, with or without a parent, and passes its root to bind. bind
 * looks each view up by id in the order listed and stops at the first one that is absent.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

/**
 * Several fields use the app's own view classes, so each id must also carry that type.
 * findChildViewById returns the view through an unchecked generic cast, so a wrong type shows up
 * as ClassCastException at the assignment rather than as null.
 */
public final class ViewNoWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noWiFiBackButton;

  @NonNull
  public final ImageView noWiFiCloseButton;

  @NonNull
  public final AppCompatTextView noWiFiDescriptionTextView;

  @NonNull
  public final ImageRingView noWiFiImageRingView;

  @NonNull
  public final ProgressButton noWiFiRetryButton;

  @NonNull
  public final AppCompatTextView noWiFiTitleTextView;

  @NonNull
  public final UserIdView noWiFiUserIdView;

  private ViewNoWifiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView noWiFiBackButton,
      @NonNull ImageView noWiFiCloseButton,
      @NonNull AppCompatTextView noWiFiDescriptionTextView,
      @NonNull ImageRingView noWiFiImageRingView, @NonNull ProgressButton noWiFiRetryButton,
      @NonNull AppCompatTextView noWiFiTitleTextView, @NonNull UserIdView noWiFiUserIdView) {
    this.rootView = rootView;
    this.noWiFiBackButton = noWiFiBackButton;
    this.noWiFiCloseButton = noWiFiCloseButton;
    this.noWiFiDescriptionTextView = noWiFiDescriptionTextView;
    this.noWiFiImageRingView = noWiFiImageRingView;
    this.noWiFiRetryButton = noWiFiRetryButton;
    this.noWiFiTitleTextView = noWiFiTitleTextView;
    this.noWiFiUserIdView = noWiFiUserIdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no container and no attachment; the caller places getRoot()
   * itself.
   */
  @NonNull
  public static ViewNoWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView below even when it is requested, so the
    // inflater uses parent only for layout params.
    View root = inflater.inflate(R.layout.view_no_wifi, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoWifiBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the missing view. Example: a
    // layout lacking noWiFiRetryButton binds the first four views, then exits with id set to
    // R.id.noWiFiRetryButton and never checks the title or the user id view.
    missingId: {
      id = R.id.noWiFiBackButton;
      ImageView noWiFiBackButton = ViewBindings.findChildViewById(rootView, id);
      if (noWiFiBackButton == null) {
        break missingId;
      }

      id = R.id.noWiFiCloseButton;
      ImageView noWiFiCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (noWiFiCloseButton == null) {
        break missingId;
      }

      id = R.id.noWiFiDescriptionTextView;
      AppCompatTextView noWiFiDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (noWiFiDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.noWiFiImageRingView;
      ImageRingView noWiFiImageRingView = ViewBindings.findChildViewById(rootView, id);
      if (noWiFiImageRingView == null) {
        break missingId;
      }

      id = R.id.noWiFiRetryButton;
      ProgressButton noWiFiRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (noWiFiRetryButton == null) {
        break missingId;
      }

      id = R.id.noWiFiTitleTextView;
      AppCompatTextView noWiFiTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (noWiFiTitleTextView == null) {
        break missingId;
      }

      id = R.id.noWiFiUserIdView;
      UserIdView noWiFiUserIdView = ViewBindings.findChildViewById(rootView, id);
      if (noWiFiUserIdView == null) {
        break missingId;
      }

      // Unlike the child views, the root is not checked by id; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new ViewNoWifiBinding((ConstraintLayout) rootView, noWiFiBackButton, noWiFiCloseButton,
          noWiFiDescriptionTextView, noWiFiImageRingView, noWiFiRetryButton, noWiFiTitleTextView,
          noWiFiUserIdView);
    }
    // Reachable only through a break; the message is built from the resource name, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
