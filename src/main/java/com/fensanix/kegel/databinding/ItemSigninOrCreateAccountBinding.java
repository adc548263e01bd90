/*
 * Binds the item_signin_or_create_account layout, whose root is a LinearLayout, to six typed child
 * fields. inflate creates the tree and hands the root to bind. bind looks up each child id in a
 * fixed order and, if all are present, calls the private constructor with the root cast to
 * LinearLayout. The first absent id ends the search and produces an exception naming it, so
 * callers get either a full binding or none.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemSigninOrCreateAccountBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than the ConstraintLayout used as root by several other bindings
   * in this package.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView createAccountArrowIv;

  @NonNull
  public final ConstraintLayout createAccountCL;

  @NonNull
  public final TextView createAccountDescTV;

  @NonNull
  public final ImageView createAccountIV;

  @NonNull
  public final TextView createAccountTV;

  @NonNull
  public final LinearLayout signinLL;

  private ItemSigninOrCreateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView createAccountArrowIv, @NonNull ConstraintLayout createAccountCL,
      @NonNull TextView createAccountDescTV, @NonNull ImageView createAccountIV,
      @NonNull TextView createAccountTV, @NonNull LinearLayout signinLL) {
    this.rootView = rootView;
    this.createAccountArrowIv = createAccountArrowIv;
    this.createAccountCL = createAccountCL;
    this.createAccountDescTV = createAccountDescTV;
    this.createAccountIV = createAccountIV;
    this.createAccountTV = createAccountTV;
    this.signinLL = signinLL;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSigninOrCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSigninOrCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView call below, so the inflater returns the new root and
    // not the parent.
    View root = inflater.inflate(R.layout.item_signin_or_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigninOrCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.createAccountArrowIv;
      ImageView createAccountArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (createAccountArrowIv == null) {
        break missingId;
      }

      id = R.id.createAccountCL;
      // createAccountCL must be a ConstraintLayout; a view of another class with this id fails the
      // implicit cast with ClassCastException.
      ConstraintLayout createAccountCL = ViewBindings.findChildViewById(rootView, id);
      if (createAccountCL == null) {
        break missingId;
      }

      id = R.id.createAccountDescTV;
      TextView createAccountDescTV = ViewBindings.findChildViewById(rootView, id);
      if (createAccountDescTV == null) {
        break missingId;
      }

      id = R.id.createAccountIV;
      ImageView createAccountIV = ViewBindings.findChildViewById(rootView, id);
      if (createAccountIV == null) {
        break missingId;
      }

      id = R.id.createAccountTV;
      TextView createAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTV == null) {
        break missingId;
      }

      id = R.id.signinLL;
      LinearLayout signinLL = ViewBindings.findChildViewById(rootView, id);
      if (signinLL == null) {
        break missingId;
      }

      // All six children were found. The cast of rootView fails with ClassCastException if bind
      // was given a root that is not a LinearLayout.
      return new ItemSigninOrCreateAccountBinding((LinearLayout) rootView, createAccountArrowIv,
          createAccountCL, createAccountDescTV, createAccountIV, createAccountTV, signinLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
