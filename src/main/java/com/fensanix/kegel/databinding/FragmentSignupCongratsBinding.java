/*
 * Binds the fragment_signup_congrats layout, giving typed access to an ImageRingView, two
 * TextViews and a continue Button under a ConstraintLayout root. Either inflate overload creates
 * the view tree and passes its root to bind, or bind can be given a root built elsewhere. bind
 * resolves the four children in a fixed order and stops at the first one absent, so a binding is
 * returned only with all four in place. The references are final and tied to this one root.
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

public final class FragmentSignupCongratsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageRingView excellentJobIV;

  @NonNull
  public final TextView sigUnCongratsEmailTV;

  @NonNull
  public final Button sigUpCongratsContinueButton;

  @NonNull
  public final TextView sigUpCongratsTitleTV;

  /**
   * Private, so bind is the only way to create a binding, and it does so only once every lookup
   * succeeded.
   */
  private FragmentSignupCongratsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageRingView excellentJobIV, @NonNull TextView sigUnCongratsEmailTV,
      @NonNull Button sigUpCongratsContinueButton, @NonNull TextView sigUpCongratsTitleTV) {
    this.rootView = rootView;
    this.excellentJobIV = excellentJobIV;
    this.sigUnCongratsEmailTV = sigUnCongratsEmailTV;
    this.sigUpCongratsContinueButton = sigUpCongratsContinueButton;
    this.sigUpCongratsTitleTV = sigUpCongratsTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is left to the conditional addView below,
    // so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_signup_congrats, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but no parent was passed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupCongratsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.excellentJobIV;
      ImageRingView excellentJobIV = ViewBindings.findChildViewById(rootView, id);
      if (excellentJobIV == null) {
        break missingId;
      }

      // sigUnCongratsEmailTV is checked second; if excellentJobIV is also missing, the error names
      // excellentJobIV instead, since the block exits at the first null.
      id = R.id.sigUnCongratsEmailTV;
      TextView sigUnCongratsEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (sigUnCongratsEmailTV == null) {
        break missingId;
      }

      id = R.id.sigUpCongratsContinueButton;
      Button sigUpCongratsContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (sigUpCongratsContinueButton == null) {
        break missingId;
      }

      id = R.id.sigUpCongratsTitleTV;
      TextView sigUpCongratsTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (sigUpCongratsTitleTV == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even after all four
      // lookups pass.
      return new FragmentSignupCongratsBinding((ConstraintLayout) rootView, excellentJobIV,
          sigUnCongratsEmailTV, sigUpCongratsContinueButton, sigUpCongratsTitleTV);
    }
    // Maps the int still held in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
