/*
 * Binds the item_kegel_faq_image layout: a shaped image, an arrow, a description, a title and a
 * status text, all under a ConstraintLayout root. inflate creates the view tree without attaching
 * it, adds it to parent on request, and delegates to bind. bind resolves the five ids in
 * declaration order and either returns a holder with every field set or throws naming the first id
 * missing.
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

public final class ItemKegelFaqImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeableImageView, so the view with this id must be that class or a subclass, or the lookup's
   * implicit cast fails.
   */
  @NonNull
  public final ShapeableImageView kegelFaqImage;

  @NonNull
  public final ImageView kegelFaqImageArrow;

  @NonNull
  public final TextView kegelFaqImageDescription;

  @NonNull
  public final TextView kegelFaqImageTitle;

  /**
   * R.id.status is also bound in another layout; the lookup searches only below this root, so the
   * two never collide.
   */
  @NonNull
  public final TextView status;

  private ItemKegelFaqImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView kegelFaqImage, @NonNull ImageView kegelFaqImageArrow,
      @NonNull TextView kegelFaqImageDescription, @NonNull TextView kegelFaqImageTitle,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.kegelFaqImage = kegelFaqImage;
    this.kegelFaqImageArrow = kegelFaqImageArrow;
    this.kegelFaqImageDescription = kegelFaqImageDescription;
    this.kegelFaqImageTitle = kegelFaqImageTitle;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKegelFaqImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied, and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKegelFaqImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_kegel_faq_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKegelFaqImageBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break reports the first missing view. If the image,
    // arrow and description are present but the title is not, id is R.id.kegelFaqImageTitle, and
    // status is never looked up.
    missingId: {
      id = R.id.kegelFaqImage;
      ShapeableImageView kegelFaqImage = ViewBindings.findChildViewById(rootView, id);
      if (kegelFaqImage == null) {
        break missingId;
      }

      id = R.id.kegelFaqImageArrow;
      ImageView kegelFaqImageArrow = ViewBindings.findChildViewById(rootView, id);
      if (kegelFaqImageArrow == null) {
        break missingId;
      }

      id = R.id.kegelFaqImageDescription;
      TextView kegelFaqImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (kegelFaqImageDescription == null) {
        break missingId;
      }

      id = R.id.kegelFaqImageTitle;
      TextView kegelFaqImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (kegelFaqImageTitle == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all five views were found; throws ClassCastException if rootView is not
      // a ConstraintLayout.
      return new ItemKegelFaqImageBinding((ConstraintLayout) rootView, kegelFaqImage,
          kegelFaqImageArrow, kegelFaqImageDescription, kegelFaqImageTitle, status);
    }
    // getResourceName gives the readable "package:type/name" form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
