/*
 * Inflates or wraps the fragment_restore_purchases layout, whose root is a FrameLayout, and
 * resolves four children by ID. One child is an included layout wrapped in a
 * ViewLaunchSyncInfoErrorBinding. Both inflate overloads finish in bind, which checks the IDs in
 * order and returns an instance only when every one was found; otherwise it throws, naming the
 * first missing ID.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.nowifi.view.NoWiFiView;

public final class FragmentRestorePurchasesBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, so bind requires the layout root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the included view found under R.id.restorePurchasesError, not the
   * view itself.
   */
  @NonNull
  public final ViewLaunchSyncInfoErrorBinding restorePurchasesError;

  /**
   * A FrameLayout found beneath the root by its own ID, distinct from rootView even though both
   * share the type.
   */
  @NonNull
  public final FrameLayout restorePurchasesMain;

  @NonNull
  public final NoWiFiView restorePurchasesNoWiFiView;

  @NonNull
  public final ProgressBar restorePurchasesProgressBar;

  /**
   * Private; only bind calls it, once all four lookups have succeeded.
   */
  private FragmentRestorePurchasesBinding(@NonNull FrameLayout rootView,
      @NonNull ViewLaunchSyncInfoErrorBinding restorePurchasesError,
      @NonNull FrameLayout restorePurchasesMain,
      @NonNull NoWiFiView restorePurchasesNoWiFiView,
      @NonNull ProgressBar restorePurchasesProgressBar) {
    this.rootView = rootView;
    this.restorePurchasesError = restorePurchasesError;
    this.restorePurchasesMain = restorePurchasesMain;
    this.restorePurchasesNoWiFiView = restorePurchasesNoWiFiView;
    this.restorePurchasesProgressBar = restorePurchasesProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestorePurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestorePurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so root is always the inflated layout; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_restore_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestorePurchasesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id holding the failed ID. For example, if the
    // progress bar is absent, the first three lookups succeed and id ends as
    // R.id.restorePurchasesProgressBar.
    missingId: {
      id = R.id.restorePurchasesError;
      View restorePurchasesError = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchasesError == null) {
        break missingId;
      }
      // The include is bound immediately, so an exception from that nested bind ends this method
      // before the later IDs are looked up.
      ViewLaunchSyncInfoErrorBinding binding_restorePurchasesError = ViewLaunchSyncInfoErrorBinding.bind(restorePurchasesError);

      id = R.id.restorePurchasesMain;
      FrameLayout restorePurchasesMain = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchasesMain == null) {
        break missingId;
      }

      id = R.id.restorePurchasesNoWiFiView;
      NoWiFiView restorePurchasesNoWiFiView = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchasesNoWiFiView == null) {
        break missingId;
      }

      id = R.id.restorePurchasesProgressBar;
      ProgressBar restorePurchasesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchasesProgressBar == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout root is any other type.
      return new FragmentRestorePurchasesBinding((FrameLayout) rootView,
          binding_restorePurchasesError, restorePurchasesMain, restorePurchasesNoWiFiView,
          restorePurchasesProgressBar);
    }
    // Reached only after a break; the resource name of the failed ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
