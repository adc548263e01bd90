/*
 * Gives typed access to the web subscription layout: a WebView, a ProgressBar, a close ImageView
 * and a plain View placeholder under a ConstraintLayout root. inflate creates
 * R.layout.fragment_web_subscription and passes the root to bind. bind looks up the four children
 * by ID in order and either builds the instance or throws, naming the first absent one.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class FragmentWebSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView webSubscriptionCloseButton;

  @NonNull
  public final ProgressBar webSubscriptionProgress;

  /**
   * Typed as plain View, so a widget of any class with this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View webSubscriptionStatusBarPlaceholder;

  @NonNull
  public final WebView webSubscriptionWebView;

  private FragmentWebSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView webSubscriptionCloseButton, @NonNull ProgressBar webSubscriptionProgress,
      @NonNull View webSubscriptionStatusBarPlaceholder, @NonNull WebView webSubscriptionWebView) {
    this.rootView = rootView;
    this.webSubscriptionCloseButton = webSubscriptionCloseButton;
    this.webSubscriptionProgress = webSubscriptionProgress;
    this.webSubscriptionStatusBarPlaceholder = webSubscriptionStatusBarPlaceholder;
    this.webSubscriptionWebView = webSubscriptionWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. addView below attaches it only on
    // request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_web_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so after a break it names
    // the lookup that returned null.
    missingId: {
      id = R.id.webSubscriptionCloseButton;
      ImageView webSubscriptionCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (webSubscriptionCloseButton == null) {
        break missingId;
      }

      id = R.id.webSubscriptionProgress;
      ProgressBar webSubscriptionProgress = ViewBindings.findChildViewById(rootView, id);
      if (webSubscriptionProgress == null) {
        break missingId;
      }

      id = R.id.webSubscriptionStatusBarPlaceholder;
      View webSubscriptionStatusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (webSubscriptionStatusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.webSubscriptionWebView;
      WebView webSubscriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (webSubscriptionWebView == null) {
        break missingId;
      }

      // Reached only when all four views are found. The root is cast to ConstraintLayout here,
      // which throws ClassCastException for a root of any other class.
      return new FragmentWebSubscriptionBinding((ConstraintLayout) rootView,
          webSubscriptionCloseButton, webSubscriptionProgress, webSubscriptionStatusBarPlaceholder,
          webSubscriptionWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
