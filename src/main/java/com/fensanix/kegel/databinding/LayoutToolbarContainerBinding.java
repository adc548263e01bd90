/*
 * Wraps a Toolbar-rooted layout holding back and close images, a LinearLayout center container,
 * and left and right FrameLayout menu containers in typed fields. inflate builds the tree from the
 * layout resource and passes its root to bind. bind looks up the five children in declaration
 * order and returns a binding only when all are present. It throws naming the first absent one, so
 * a constructed instance never carries null views.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class LayoutToolbarContainerBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * A LinearLayout with no bound title. Callers fill the center area through this container.
   */
  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout leftMenuContainer;

  @NonNull
  public final FrameLayout rightMenuContainer;

  private LayoutToolbarContainerBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayout centerContainer,
      @NonNull AppCompatImageView closeButton, @NonNull FrameLayout leftMenuContainer,
      @NonNull FrameLayout rightMenuContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.centerContainer = centerContainer;
    this.closeButton = closeButton;
    this.leftMenuContainer = leftMenuContainer;
    this.rightMenuContainer = rightMenuContainer;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. attachToRoot stays false so bind receives the Toolbar
    // root, not the parent.
    View root = inflater.inflate(R.layout.layout_toolbar_container, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent. The root is attached here before
      // bind has checked any child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The labeled block exits at the first null lookup with id holding that view. Children later
    // in the order are then not searched.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.centerContainer;
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.leftMenuContainer;
      FrameLayout leftMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuContainer == null) {
        break missingId;
      }

      id = R.id.rightMenuContainer;
      FrameLayout rightMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuContainer == null) {
        break missingId;
      }

      // The Toolbar cast happens only after every child is found, and throws ClassCastException if
      // the root is another type.
      return new LayoutToolbarContainerBinding((Toolbar) rootView, backButton, centerContainer,
          closeButton, leftMenuContainer, rightMenuContainer);
    }
    // Resolves the missing id through the root's Resources into a full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
