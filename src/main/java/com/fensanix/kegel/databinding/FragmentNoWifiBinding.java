/*
 * Ties the views of the fragment_no_wifi layout, seven children under a ConstraintLayout root, to
 * typed, final fields. Callers use an inflate overload or call bind on a root they already have.
 * bind checks each id in a fixed order. It then either builds the object through the private
 * constructor or throws, naming the first id it did not find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ImageRingView;
import com.fensanix.kegel.views.TextToolbar;
import com.fensanix.kegel.views.UserIdView;
import com.fensanix.kegel.views.button.ProgressButton;

public final class FragmentNoWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTV;

  @NonNull
  public final ImageRingView noInternetIV;

  /**
   * Typed as the app's TextToolbar; a view of another class under this id makes the assignment in
   * bind throw a ClassCastException.
   */
  @NonNull
  public final TextToolbar noWifiToolbar;

  /**
   * A plain android.widget.ProgressBar, separate from the ProgressButton held in retryBtn.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ProgressButton retryBtn;

  @NonNull
  public final AppCompatTextView titleTV;

  @NonNull
  public final UserIdView userIdTextView;

  private FragmentNoWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTV, @NonNull ImageRingView noInternetIV,
      @NonNull TextToolbar noWifiToolbar, @NonNull ProgressBar progressView,
      @NonNull ProgressButton retryBtn, @NonNull AppCompatTextView titleTV,
      @NonNull UserIdView userIdTextView) {
    this.rootView = rootView;
    this.descriptionTV = descriptionTV;
    this.noInternetIV = noInternetIV;
    this.noWifiToolbar = noWifiToolbar;
    this.progressView = progressView;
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
  public static FragmentNoWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the root carries
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is kept false and done afterwards, so
    // the value passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_no_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoWifiBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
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

      // Example: if noWifiToolbar is absent, the two lookups before it succeed and id stays at
      // R.id.noWifiToolbar when the block is left; the exception names that id, and the four later
      // views go unchecked.
      id = R.id.noWifiToolbar;
      TextToolbar noWifiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (noWifiToolbar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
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

      // All seven views are non-null at this point, as the constructor's annotations require.
      return new FragmentNoWifiBinding((ConstraintLayout) rootView, descriptionTV, noInternetIV,
          noWifiToolbar, progressView, retryBtn, titleTV, userIdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
