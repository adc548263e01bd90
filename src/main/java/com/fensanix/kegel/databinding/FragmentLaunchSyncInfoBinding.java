/*
 * Gives typed access to R.layout.fragment_launch_sync_info: a nested
 * ViewLaunchSyncInfoErrorBinding, a ProgressBar, and the root itself exposed again as splashRoot.
 * bind looks up the two children by id, throws a NullPointerException naming the first missing id,
 * and otherwise builds the binding.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class FragmentLaunchSyncInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view, built in bind from the view found under
   * R.id.launchError.
   */
  @NonNull
  public final ViewLaunchSyncInfoErrorBinding launchError;

  @NonNull
  public final ProgressBar launchProgressBar;

  /**
   * The same object as rootView, so getRoot and this field can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout splashRoot;

  private FragmentLaunchSyncInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLaunchSyncInfoErrorBinding launchError,
      @NonNull ProgressBar launchProgressBar, @NonNull ConstraintLayout splashRoot) {
    this.rootView = rootView;
    this.launchError = launchError;
    this.launchProgressBar = launchProgressBar;
    this.splashRoot = splashRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchSyncInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaunchSyncInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_launch_sync_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaunchSyncInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.launchError;
      // Checked for null before ViewLaunchSyncInfoErrorBinding.bind is called, so that call never
      // receives null.
      View launchError = ViewBindings.findChildViewById(rootView, id);
      if (launchError == null) {
        break missingId;
      }
      ViewLaunchSyncInfoErrorBinding binding_launchError = ViewLaunchSyncInfoErrorBinding.bind(launchError);

      id = R.id.launchProgressBar;
      ProgressBar launchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (launchProgressBar == null) {
        break missingId;
      }

      // The root layout doubles as the splashRoot view.
      ConstraintLayout splashRoot = (ConstraintLayout) rootView;

      // rootView is cast twice, for the root and for splashRoot; a root that is not a
      // ConstraintLayout fails at the first cast with ClassCastException.
      return new FragmentLaunchSyncInfoBinding((ConstraintLayout) rootView, binding_launchError,
          launchProgressBar, splashRoot);
    }
    // The failed id is turned into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
