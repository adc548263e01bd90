/*
 * Binds the circle view and the image view that the image ring layout adds into a caller-supplied
 * parent. inflate attaches the layout's views to that parent and then binds the parent, so the
 * parent is the root. bind looks up the circle view first and then the image view, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ViewImageRingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View imageRingCircleView;

  @NonNull
  public final AppCompatImageView imageView;

  private ViewImageRingBinding(@NonNull View rootView, @NonNull View imageRingCircleView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageRingCircleView = imageRingCircleView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageRingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_image_ring, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewImageRingBinding bind(@NonNull View rootView) {
    // Only two IDs are checked; if both are missing, only imageRingCircleView is reported, because
    // the block exits at the first failed lookup.
    int id;
    missingId: {
      id = R.id.imageRingCircleView;
      View imageRingCircleView = ViewBindings.findChildViewById(rootView, id);
      if (imageRingCircleView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewImageRingBinding(rootView, imageRingCircleView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
