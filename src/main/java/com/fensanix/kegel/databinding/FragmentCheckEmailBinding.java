/*
 * Binds the views of the fragment_check_email layout, a ConstraintLayout root with nine required
 * children, to typed fields. The inflate methods inflate the layout and pass its root to bind.
 * bind looks each child up by id in declaration order and builds the binding only if all nine are
 * found. Otherwise it throws a NullPointerException naming the first id that could not be found.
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
import com.fensanix.kegel.views.ContainerToolbar;
import com.fensanix.kegel.views.button.ProgressButton;
import com.google.android.material.button.MaterialButton;

public final class FragmentCheckEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton checkEmailChangeEmaildBtn;

  @NonNull
  public final AppCompatTextView checkEmailDescriptionTV;

  @NonNull
  public final AppCompatTextView checkEmailEnteredEmailTV;

  @NonNull
  public final ProgressButton checkEmailGetStartedBtn;

  @NonNull
  public final AppCompatImageView checkEmailIV;

  @NonNull
  public final MaterialButton checkEmailOpenMailBtn;

  @NonNull
  public final AppCompatTextView checkEmailResendBtn;

  @NonNull
  public final AppCompatTextView checkEmailTitleTV;

  @NonNull
  public final ContainerToolbar checkEmailToolbar;

  /**
   * Only bind calls this, after checking every argument for null; the fields are final, so a
   * binding never changes which views it points at.
   */
  private FragmentCheckEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton checkEmailChangeEmaildBtn,
      @NonNull AppCompatTextView checkEmailDescriptionTV,
      @NonNull AppCompatTextView checkEmailEnteredEmailTV,
      @NonNull ProgressButton checkEmailGetStartedBtn,
      @NonNull AppCompatImageView checkEmailIV, @NonNull MaterialButton checkEmailOpenMailBtn,
      @NonNull AppCompatTextView checkEmailResendBtn,
      @NonNull AppCompatTextView checkEmailTitleTV,
      @NonNull ContainerToolbar checkEmailToolbar) {
    this.rootView = rootView;
    this.checkEmailChangeEmaildBtn = checkEmailChangeEmaildBtn;
    this.checkEmailDescriptionTV = checkEmailDescriptionTV;
    this.checkEmailEnteredEmailTV = checkEmailEnteredEmailTV;
    this.checkEmailGetStartedBtn = checkEmailGetStartedBtn;
    this.checkEmailIV = checkEmailIV;
    this.checkEmailOpenMailBtn = checkEmailOpenMailBtn;
    this.checkEmailResendBtn = checkEmailResendBtn;
    this.checkEmailTitleTV = checkEmailTitleTV;
    this.checkEmailToolbar = checkEmailToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params; the caller
    // adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the return value is the layout's own root rather than
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_check_email, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the add precedes bind, so a missing view
      // still leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id held in `id`.
    int id;
    // Steps run in a fixed order and set id first, so a break leaves id on the first view that was
    // not found.
    missingId: {
      id = R.id.checkEmailChangeEmaildBtn;
      MaterialButton checkEmailChangeEmaildBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailChangeEmaildBtn == null) {
        break missingId;
      }

      id = R.id.checkEmailDescriptionTV;
      AppCompatTextView checkEmailDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailDescriptionTV == null) {
        break missingId;
      }

      id = R.id.checkEmailEnteredEmailTV;
      AppCompatTextView checkEmailEnteredEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailEnteredEmailTV == null) {
        break missingId;
      }

      id = R.id.checkEmailGetStartedBtn;
      ProgressButton checkEmailGetStartedBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailGetStartedBtn == null) {
        break missingId;
      }

      id = R.id.checkEmailIV;
      AppCompatImageView checkEmailIV = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailIV == null) {
        break missingId;
      }

      id = R.id.checkEmailOpenMailBtn;
      MaterialButton checkEmailOpenMailBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailOpenMailBtn == null) {
        break missingId;
      }

      id = R.id.checkEmailResendBtn;
      AppCompatTextView checkEmailResendBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailResendBtn == null) {
        break missingId;
      }

      id = R.id.checkEmailTitleTV;
      AppCompatTextView checkEmailTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailTitleTV == null) {
        break missingId;
      }

      id = R.id.checkEmailToolbar;
      ContainerToolbar checkEmailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails here with ClassCastException
      // after all nine lookups have succeeded.
      return new FragmentCheckEmailBinding((ConstraintLayout) rootView, checkEmailChangeEmaildBtn,
          checkEmailDescriptionTV, checkEmailEnteredEmailTV, checkEmailGetStartedBtn,
          checkEmailIV, checkEmailOpenMailBtn, checkEmailResendBtn, checkEmailTitleTV,
          checkEmailToolbar);
    }
    // getResourceName gives a readable name for the failing id, such as
    // package:id/checkEmailToolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
