/*
 * Wraps the FAQ image item layout, exposing its five child views as final fields beside the
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind, which looks
 * each child up by id and constructs the binding only after all five are found. Any missing view
 * ends in a NullPointerException carrying its resource name, so no binding with an absent field is
 * returned.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemStretchingFaqImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView status;

  @NonNull
  public final ShapeableImageView stretchingFaqImage;

  @NonNull
  public final ImageView stretchingFaqImageArrow;

  @NonNull
  public final TextView stretchingFaqImageDescription;

  @NonNull
  public final TextView stretchingFaqImageTitle;

  private ItemStretchingFaqImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView status,
      @NonNull ShapeableImageView stretchingFaqImage,
      @NonNull ImageView stretchingFaqImageArrow,
      @NonNull TextView stretchingFaqImageDescription, @NonNull TextView stretchingFaqImageTitle) {
    this.rootView = rootView;
    this.status = status;
    this.stretchingFaqImage = stretchingFaqImage;
    this.stretchingFaqImageArrow = stretchingFaqImageArrow;
    this.stretchingFaqImageDescription = stretchingFaqImageDescription;
    this.stretchingFaqImageTitle = stretchingFaqImageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStretchingFaqImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStretchingFaqImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built against it, and attachToRoot
    // stays false so the returned view is the layout root. A true attachToParent with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.item_stretching_faq_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStretchingFaqImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is status, image, arrow, description, title. With only the title missing, four lookups
    // succeed and id ends as R.id.stretchingFaqImageTitle.
    missingId: {
      id = R.id.status;
      // findChildViewById is generic, so a view with this id but another class throws
      // ClassCastException at this assignment, before the null check.
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.stretchingFaqImage;
      ShapeableImageView stretchingFaqImage = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqImage == null) {
        break missingId;
      }

      id = R.id.stretchingFaqImageArrow;
      ImageView stretchingFaqImageArrow = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqImageArrow == null) {
        break missingId;
      }

      id = R.id.stretchingFaqImageDescription;
      TextView stretchingFaqImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqImageDescription == null) {
        break missingId;
      }

      id = R.id.stretchingFaqImageTitle;
      TextView stretchingFaqImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqImageTitle == null) {
        break missingId;
      }

      return new ItemStretchingFaqImageBinding((ConstraintLayout) rootView, status,
          stretchingFaqImage, stretchingFaqImageArrow, stretchingFaqImageDescription,
          stretchingFaqImageTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
