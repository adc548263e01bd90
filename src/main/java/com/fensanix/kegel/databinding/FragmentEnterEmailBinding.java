/*
 * Binds the fragment_enter_email layout, whose root is a FrameLayout holding an included layout
 * and a NoWiFiView. bind finds the included root by id and wraps it in a nested
 * LayoutEnterEmailBinding before it looks up the NoWiFiView. Both must be present, or bind throws
 * a NullPointerException naming the first missing id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.nowifi.view.NoWiFiView;

public final class FragmentEnterEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view, so the included layout's own views are reached through
   * this field's members.
   */
  @NonNull
  public final LayoutEnterEmailBinding enterEmailLayout;

  @NonNull
  public final NoWiFiView enterEmailNoWiFiView;

  private FragmentEnterEmailBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEnterEmailBinding enterEmailLayout,
      @NonNull NoWiFiView enterEmailNoWiFiView) {
    this.rootView = rootView;
    this.enterEmailLayout = enterEmailLayout;
    this.enterEmailNoWiFiView = enterEmailNoWiFiView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, not the parent; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_enter_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterEmailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.enterEmailLayout;
      // Looked up as plain View because this id marks the root of the included layout, which is
      // then handed whole to the nested binding.
      View enterEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, before the NoWiFiView lookup,
      // so whatever LayoutEnterEmailBinding.bind does on a bad include happens first.
      LayoutEnterEmailBinding binding_enterEmailLayout = LayoutEnterEmailBinding.bind(enterEmailLayout);

      id = R.id.enterEmailNoWiFiView;
      NoWiFiView enterEmailNoWiFiView = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailNoWiFiView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentEnterEmailBinding((FrameLayout) rootView, binding_enterEmailLayout,
          enterEmailNoWiFiView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
