/*
 * Gives typed access to the item_kegel_stretching layout: a ConstraintLayout root with six
 * required children covering a background, header image and title, main image, title and
 * description. Inflating goes through bind, which resolves each child once. If the tree lacks any
 * of them, bind throws and names the first one missing.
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

public final class ItemKegelStretchingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ShapeableImageView stretchingImage;

  @NonNull
  public final TextView title;

  private ItemKegelStretchingBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView description, @NonNull ImageView headerImage, @NonNull TextView headerTitle,
      @NonNull ShapeableImageView stretchingImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.description = description;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.stretchingImage = stretchingImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKegelStretchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent, so no parent layout parameters apply, and
    // attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKegelStretchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachment happens only through addView, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_kegel_stretching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKegelStretchingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, in the order background, description, headerImage,
    // headerTitle, stretchingImage, title. A break therefore leaves id set to the first view not
    // found. For example, if headerImage is missing, the error names headerImage and the last
    // three lookups are skipped.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.stretchingImage;
      // If a view under this ID is not a ShapeableImageView, the assignment throws
      // ClassCastException.
      ShapeableImageView stretchingImage = ViewBindings.findChildViewById(rootView, id);
      if (stretchingImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemKegelStretchingBinding((ConstraintLayout) rootView, background, description,
          headerImage, headerTitle, stretchingImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing child by its full resource name instead of the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
