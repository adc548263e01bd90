/*
 * Wraps a Toolbar-rooted layout holding a back image, a centered title, left and right FrameLayout
 * containers and a right-side image in typed fields. inflate builds the tree from the layout
 * resource and passes its root to bind. bind checks the five children in declaration order and
 * constructs the binding only when every one is found. A binding obtained here never has a null
 * view field.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class LayoutToolbarCenterTextBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView centerTitleText;

  /**
   * The containers are exposed as FrameLayouts. Callers can add their own views to them without a
   * further lookup.
   */
  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final AppCompatImageView rightImage;

  private LayoutToolbarCenterTextBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView centerTitleText,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer,
      @NonNull AppCompatImageView rightImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.centerTitleText = centerTitleText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarCenterTextBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached and without parent-derived layout params. Callers add
    // it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarCenterTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned View is always the Toolbar root. Passing
    // true would return the parent instead and break bind's cast.
    View root = inflater.inflate(R.layout.layout_toolbar_center_text, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The view is added before bind runs, so it stays attached
      // even if binding then fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarCenterTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookup order is backButton, centerTitleText, leftContainer, rightContainer, rightImage. When
    // several are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.centerTitleText;
      AppCompatTextView centerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleText == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rightImage;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The Toolbar cast throws ClassCastException for any other root type. It is reached only
      // after all five lookups succeed.
      return new LayoutToolbarCenterTextBinding((Toolbar) rootView, backButton, centerTitleText,
          leftContainer, rightContainer, rightImage);
    }
    // getResourceName gives the full resource name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
