/*
 * Wraps the item_kegel_premium layout, whose ConstraintLayout root holds a text view and a lock
 * image. The inflate methods build the tree and hand it to bind. bind finds the two children and
 * fails with the first missing ID's name. The root is reachable both through getRoot and through
 * profilePremiumView.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemKegelPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatImageView lockIV;

  /**
   * Refers to the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout profilePremiumView;

  private ItemKegelPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView lockIV,
      @NonNull ConstraintLayout profilePremiumView) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.lockIV = lockIV;
    this.profilePremiumView = profilePremiumView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKegelPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKegelPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent layout parameters still apply. Attaching happens
    // only via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kegel_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKegelPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The appCompatTextView lookup runs before the lockIV lookup. If both are missing, the error
    // names appCompatTextView.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.lockIV;
      AppCompatImageView lockIV = ViewBindings.findChildViewById(rootView, id);
      if (lockIV == null) {
        break missingId;
      }

      // No lookup happens here, because this is the root cast directly. It can never be the
      // missing view, and it is identical to what getRoot returns.
      ConstraintLayout profilePremiumView = (ConstraintLayout) rootView;

      return new ItemKegelPremiumBinding((ConstraintLayout) rootView, appCompatTextView, lockIV,
          profilePremiumView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the last ID stored in id, which is the child that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
