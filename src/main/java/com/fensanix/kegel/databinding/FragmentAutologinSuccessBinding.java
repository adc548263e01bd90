/*
 * Binds the fragment_autologin_success layout to a button, two text views and an ImageRingView.
 * The inflate overloads create the tree and delegate to bind, which checks all four ids in turn
 * before building the object. The root is kept as a ConstraintLayout and returned unchanged by
 * getRoot.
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

public final class FragmentAutologinSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button congratsContinueButton;

  @NonNull
  public final TextView congratsEmailTV;

  @NonNull
  public final TextView congratsTitleTV;

  @NonNull
  public final ImageRingView image;

  /**
   * Reached only from bind once every lookup has succeeded, so none of the four fields is ever
   * null.
   */
  private FragmentAutologinSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button congratsContinueButton, @NonNull TextView congratsEmailTV,
      @NonNull TextView congratsTitleTV, @NonNull ImageRingView image) {
    this.rootView = rootView;
    this.congratsContinueButton = congratsContinueButton;
    this.congratsEmailTV = congratsEmailTV;
    this.congratsTitleTV = congratsTitleTV;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutologinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutologinSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so root is always the layout's
    // own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_autologin_success, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutologinSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.congratsContinueButton;
      Button congratsContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (congratsContinueButton == null) {
        break missingId;
      }

      id = R.id.congratsEmailTV;
      TextView congratsEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (congratsEmailTV == null) {
        break missingId;
      }

      id = R.id.congratsTitleTV;
      TextView congratsTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (congratsTitleTV == null) {
        break missingId;
      }

      id = R.id.image;
      // The search covers views below rootView. A match must be an ImageRingView or this
      // assignment throws ClassCastException.
      ImageRingView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new FragmentAutologinSuccessBinding((ConstraintLayout) rootView,
          congratsContinueButton, congratsEmailTV, congratsTitleTV, image);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, and then
    // no message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
