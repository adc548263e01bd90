/*
 * Gives typed access to the views of the fragment_before_you_start layout: three image views, two
 * text views, a toolbar and a progress button. The inflate overloads produce the tree and delegate
 * to bind, which resolves all seven children in a fixed order. The private constructor runs only
 * after every lookup has returned a view. getRoot returns the ConstraintLayout that bind was
 * given, so the binding shares views with that tree and does not copy them.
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
import com.fensanix.kegel.views.ProgressButtonView;

public final class FragmentBeforeYouStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView beforeStartImage;

  @NonNull
  public final ContainerToolbar beforeStartToolbar;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView innerBackground;

  @NonNull
  public final ProgressButtonView nextButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * bind is the only caller, and it reaches this line only when all seven views were found, so
   * each field is non-null for the life of the object.
   */
  private FragmentBeforeYouStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView beforeStartImage,
      @NonNull ContainerToolbar beforeStartToolbar,
      @NonNull AppCompatTextView descriptionTextView,
      @NonNull AppCompatImageView innerBackground, @NonNull ProgressButtonView nextButton,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.background = background;
    this.beforeStartImage = beforeStartImage;
    this.beforeStartToolbar = beforeStartToolbar;
    this.descriptionTextView = descriptionTextView;
    this.innerBackground = innerBackground;
    this.nextButton = nextButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeforeYouStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeforeYouStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent. Passing false and adding the
    // view below keeps root as the layout's own root.
    View root = inflater.inflate(R.layout.fragment_before_you_start, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeforeYouStartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.background;
      // background, beforeStartImage and innerBackground share the AppCompatImageView class, so
      // only their ids tell them apart. A view with the right id but another class throws
      // ClassCastException at the assignment.
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.beforeStartImage;
      AppCompatImageView beforeStartImage = ViewBindings.findChildViewById(rootView, id);
      if (beforeStartImage == null) {
        break missingId;
      }

      id = R.id.beforeStartToolbar;
      ContainerToolbar beforeStartToolbar = ViewBindings.findChildViewById(rootView, id);
      if (beforeStartToolbar == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.innerBackground;
      AppCompatImageView innerBackground = ViewBindings.findChildViewById(rootView, id);
      if (innerBackground == null) {
        break missingId;
      }

      id = R.id.nextButton;
      // The view under this id must be a ProgressButtonView or a subclass of it.
      ProgressButtonView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException after all the lookups have passed.
      return new FragmentBeforeYouStartBinding((ConstraintLayout) rootView, background,
          beforeStartImage, beforeStartToolbar, descriptionTextView, innerBackground, nextButton,
          titleTextView);
    }
    // getResourceName turns the int id into "package:type/name", for example
    // "com.fensanix.kegel:id/titleTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
