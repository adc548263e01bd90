/*
 * Wraps a Toolbar-rooted layout holding a centered title text, a close image and a right-side
 * FrameLayout in typed fields. inflate builds the tree and passes its root to bind. bind looks up
 * each child by id and constructs the binding only when all three are present; otherwise it
 * throws.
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

public final class LayoutSexologyToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatTextView centerTitleText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout rightMenuContainer;

  private LayoutSexologyToolbarBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatTextView centerTitleText, @NonNull AppCompatImageView closeButton,
      @NonNull FrameLayout rightMenuContainer) {
    this.rootView = rootView;
    this.centerTitleText = centerTitleText;
    this.closeButton = closeButton;
    this.rightMenuContainer = rightMenuContainer;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSexologyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSexologyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than the
    // parent. Attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.layout_sexology_toolbar, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that want attachment
    // must supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSexologyToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Children are checked in a fixed order: centerTitleText, closeButton, rightMenuContainer. If
    // several are missing, only the first of these is named in the exception.
    missingId: {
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

      id = R.id.rightMenuContainer;
      FrameLayout rightMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuContainer == null) {
        break missingId;
      }

      // The Toolbar cast is applied only after all children are found, and throws
      // ClassCastException if the layout root is another view type.
      return new LayoutSexologyToolbarBinding((Toolbar) rootView, centerTitleText, closeButton,
          rightMenuContainer);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
