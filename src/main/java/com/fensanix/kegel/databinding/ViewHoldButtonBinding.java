/*
 * Gives typed access to a background circle view, a text view and an image view that the hold
 * button layout adds into a caller's parent. inflate attaches the layout's views to a non-null
 * parent and calls bind on that same parent, so getRoot returns the parent. bind finds the three
 * children in the order circle, text, image, and throws on the first ID that is missing.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewHoldButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgCircleView;

  @NonNull
  public final TextView holdTV;

  @NonNull
  public final AppCompatImageView imageView;

  private ViewHoldButtonBinding(@NonNull View rootView, @NonNull View bgCircleView,
      @NonNull TextView holdTV, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.bgCircleView = bgCircleView;
    this.holdTV = holdTV;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No detached variant is offered; the views always go into the given parent, and the parent is
   * what bind searches.
   */
  @NonNull
  public static ViewHoldButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_hold_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHoldButtonBinding bind(@NonNull View rootView) {
    // bgCircleView is typed as a plain View, so any view type is accepted under that ID, while
    // holdTV and imageView must match their declared types or the assignment throws
    // ClassCastException. If holdTV is missing, the message names holdTV and imageView is never
    // searched.
    int id;
    missingId: {
      id = R.id.bgCircleView;
      View bgCircleView = ViewBindings.findChildViewById(rootView, id);
      if (bgCircleView == null) {
        break missingId;
      }

      id = R.id.holdTV;
      TextView holdTV = ViewBindings.findChildViewById(rootView, id);
      if (holdTV == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewHoldButtonBinding(rootView, bgCircleView, holdTV, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
