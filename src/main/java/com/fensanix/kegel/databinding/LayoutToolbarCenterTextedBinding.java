/*
 * Wraps a Toolbar-rooted layout with seven children in typed fields: back and close images, a
 * LinearLayout center container with a title text, left and right FrameLayout menu containers, and
 * a text view named textButton. inflate creates the view tree from the layout resource and hands
 * the root to bind. bind searches for each child in declaration order and builds the binding only
 * after all seven are found. The private constructor keeps bind as the only way in, so every field
 * is non-null once an instance exists.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class LayoutToolbarCenterTextedBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Held alongside centerTitleText. The binding exposes both the center container and the title,
   * whatever their nesting in the layout.
   */
  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final AppCompatTextView centerTitleText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout leftMenuContainer;

  @NonNull
  public final FrameLayout rightMenuContainer;

  /**
   * Typed as AppCompatTextView despite the name, so callers get text view APIs rather than button
   * APIs.
   */
  @NonNull
  public final AppCompatTextView textButton;

  private LayoutToolbarCenterTextedBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayout centerContainer,
      @NonNull AppCompatTextView centerTitleText, @NonNull AppCompatImageView closeButton,
      @NonNull FrameLayout leftMenuContainer, @NonNull FrameLayout rightMenuContainer,
      @NonNull AppCompatTextView textButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.centerContainer = centerContainer;
    this.centerTitleText = centerTitleText;
    this.closeButton = closeButton;
    this.leftMenuContainer = leftMenuContainer;
    this.rightMenuContainer = rightMenuContainer;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarCenterTextedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, yielding a detached root with no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarCenterTextedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the Toolbar root rather than the parent.
    // bind depends on receiving that root.
    View root = inflater.inflate(R.layout.layout_toolbar_center_texted, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The root is attached before bind
      // validates its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarCenterTextedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each failed lookup breaks out with id naming that view. For example, if rightMenuContainer
    // and textButton are both missing, the first five lookups pass and the exception names
    // rightMenuContainer only.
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

      id = R.id.centerTitleText;
      AppCompatTextView centerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleText == null) {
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

      id = R.id.textButton;
      AppCompatTextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // The cast to Toolbar runs after all seven lookups and throws ClassCastException if the
      // layout root is a different view class.
      return new LayoutToolbarCenterTextedBinding((Toolbar) rootView, backButton, centerContainer,
          centerTitleText, closeButton, leftMenuContainer, rightMenuContainer, textButton);
    }
    // Maps the numeric id back to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
