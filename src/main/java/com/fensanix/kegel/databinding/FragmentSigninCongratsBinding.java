/*
 * Binds the fragment_signin_congrats layout: a ConstraintLayout root holding an ImageRingView, a
 * continue Button and a title TextView. inflate creates the view tree and delegates to bind, and
 * bind can also be called on a root that was inflated elsewhere. bind resolves the three children
 * by ID, stops at the first one not found, and otherwise returns a binding whose final fields keep
 * these references for its lifetime.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ImageRingView;

public final class FragmentSigninCongratsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageRingView excellentJobIV;

  @NonNull
  public final Button sigInCongratsContinueButton;

  @NonNull
  public final TextView sigInCongratsTitleTV;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private FragmentSigninCongratsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageRingView excellentJobIV, @NonNull Button sigInCongratsContinueButton,
      @NonNull TextView sigInCongratsTitleTV) {
    this.rootView = rootView;
    this.excellentJobIV = excellentJobIV;
    this.sigInCongratsContinueButton = sigInCongratsContinueButton;
    this.sigInCongratsTitleTV = sigInCongratsTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, even though the parent still supplies layout params
    // to the root.
    View root = inflater.inflate(R.layout.fragment_signin_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninCongratsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // excellentJobIV is looked up first, so its absence is reported even if the other two views
      // are also missing.
      id = R.id.excellentJobIV;
      ImageRingView excellentJobIV = ViewBindings.findChildViewById(rootView, id);
      if (excellentJobIV == null) {
        break missingId;
      }

      id = R.id.sigInCongratsContinueButton;
      Button sigInCongratsContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (sigInCongratsContinueButton == null) {
        break missingId;
      }

      id = R.id.sigInCongratsTitleTV;
      TextView sigInCongratsTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (sigInCongratsTitleTV == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's top element is one; any other
      // root type throws ClassCastException here.
      return new FragmentSigninCongratsBinding((ConstraintLayout) rootView, excellentJobIV,
          sigInCongratsContinueButton, sigInCongratsTitleTV);
    }
    // Converts the numeric ID kept in id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
