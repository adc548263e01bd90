/*
 * Binds the views of the fragment_choose_register_type layout, a ConstraintLayout root with seven
 * required children, to typed fields. Callers either inflate the layout through inflate or hand an
 * existing root to bind. bind finds each child by id in turn and builds the binding only when all
 * are present. The first absent id ends the lookup with a NullPointerException that names it.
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
import com.fensanix.kegel.views.button.LoginWithButton;
import com.google.android.material.button.MaterialButton;

public final class FragmentChooseRegisterTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chooseTypeDesc;

  @NonNull
  public final AppCompatImageView chooseTypeImage;

  @NonNull
  public final AppCompatTextView chooseTypePrivacy;

  @NonNull
  public final ContainerToolbar chooseTypeToolbar;

  @NonNull
  public final MaterialButton chooseTypeWithEmailBtn;

  @NonNull
  public final LoginWithButton chooseTypeWithGoogleBtn;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reached only through bind, so every reference here has already been checked for null.
   */
  private FragmentChooseRegisterTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chooseTypeDesc, @NonNull AppCompatImageView chooseTypeImage,
      @NonNull AppCompatTextView chooseTypePrivacy,
      @NonNull ContainerToolbar chooseTypeToolbar,
      @NonNull MaterialButton chooseTypeWithEmailBtn,
      @NonNull LoginWithButton chooseTypeWithGoogleBtn, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.chooseTypeDesc = chooseTypeDesc;
    this.chooseTypeImage = chooseTypeImage;
    this.chooseTypePrivacy = chooseTypePrivacy;
    this.chooseTypeToolbar = chooseTypeToolbar;
    this.chooseTypeWithEmailBtn = chooseTypeWithEmailBtn;
    this.chooseTypeWithGoogleBtn = chooseTypeWithGoogleBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseRegisterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseRegisterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root itself, which bind needs;
    // attaching, when requested, is done by the next step.
    View root = inflater.inflate(R.layout.fragment_choose_register_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseRegisterTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id held in `id`.
    int id;
    // Each step records its id before looking the view up, so on a break id identifies the first
    // of the seven that is missing.
    missingId: {
      id = R.id.chooseTypeDesc;
      AppCompatTextView chooseTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeDesc == null) {
        break missingId;
      }

      id = R.id.chooseTypeImage;
      AppCompatImageView chooseTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeImage == null) {
        break missingId;
      }

      id = R.id.chooseTypePrivacy;
      AppCompatTextView chooseTypePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypePrivacy == null) {
        break missingId;
      }

      id = R.id.chooseTypeToolbar;
      ContainerToolbar chooseTypeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeToolbar == null) {
        break missingId;
      }

      id = R.id.chooseTypeWithEmailBtn;
      MaterialButton chooseTypeWithEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeWithEmailBtn == null) {
        break missingId;
      }

      id = R.id.chooseTypeWithGoogleBtn;
      LoginWithButton chooseTypeWithGoogleBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeWithGoogleBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, only after all
      // seven lookups have succeeded.
      return new FragmentChooseRegisterTypeBinding((ConstraintLayout) rootView, chooseTypeDesc,
          chooseTypeImage, chooseTypePrivacy, chooseTypeToolbar, chooseTypeWithEmailBtn,
          chooseTypeWithGoogleBtn, title);
    }
    // Converts the failing id to its package:type/entry resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
