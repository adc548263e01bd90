/*
 * Wraps the dialog_share_image layout, whose root is a FrameLayout, in a binding with one final
 * field for each of ten child views. inflate creates the view tree and passes its root to bind,
 * and bind can also be called on its own on a view that already exists. bind finds the children
 * one at a time in a fixed order and builds the binding only after all ten are found. As a result,
 * the dialog code can use any field without a null check, and a layout that lacks one of these IDs
 * fails as soon as it is bound rather than later.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class DialogShareImageBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot as a FrameLayout, the class bind casts it to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView copyImageToClipBoardTV;

  /**
   * diveder2 and divider are separate IDs and are both required, each held as a plain View with no
   * narrower type.
   */
  @NonNull
  public final View diveder2;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout openSystemContainer;

  @NonNull
  public final LinearLayout printContainer;

  @NonNull
  public final ImageView printIV;

  @NonNull
  public final TextView savePictureTitle;

  @NonNull
  public final LinearLayout saveToGalleryContainer;

  @NonNull
  public final ImageView saveToGalleryIV;

  @NonNull
  public final LinearLayout shareVariantContainer;

  /**
   * Only bind calls this, after every child lookup has succeeded, so none of these arguments is
   * null here.
   */
  private DialogShareImageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView copyImageToClipBoardTV, @NonNull View diveder2, @NonNull View divider,
      @NonNull LinearLayout openSystemContainer, @NonNull LinearLayout printContainer,
      @NonNull ImageView printIV, @NonNull TextView savePictureTitle,
      @NonNull LinearLayout saveToGalleryContainer, @NonNull ImageView saveToGalleryIV,
      @NonNull LinearLayout shareVariantContainer) {
    this.rootView = rootView;
    this.copyImageToClipBoardTV = copyImageToClipBoardTV;
    this.diveder2 = diveder2;
    this.divider = divider;
    this.openSystemContainer = openSystemContainer;
    this.printContainer = printContainer;
    this.printIV = printIV;
    this.savePictureTitle = savePictureTitle;
    this.saveToGalleryContainer = saveToGalleryContainer;
    this.saveToGalleryIV = saveToGalleryIV;
    this.shareVariantContainer = shareVariantContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root then has no LayoutParams from a container
    // until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root and not the parent.
    // The parent, when given, still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.dialog_share_image, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call, so callers pass true only
      // together with a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareImageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the ID that was not found.
    int id;
    // Each null check breaks out of this labelled block. Control then skips the constructor and
    // goes on to the exception below. For instance, if printIV is missing, the search ends there
    // and the later IDs, from savePictureTitle to shareVariantContainer, are never tried.
    missingId: {
      id = R.id.copyImageToClipBoardTV;
      TextView copyImageToClipBoardTV = ViewBindings.findChildViewById(rootView, id);
      if (copyImageToClipBoardTV == null) {
        break missingId;
      }

      id = R.id.diveder2;
      View diveder2 = ViewBindings.findChildViewById(rootView, id);
      if (diveder2 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.openSystemContainer;
      LinearLayout openSystemContainer = ViewBindings.findChildViewById(rootView, id);
      if (openSystemContainer == null) {
        break missingId;
      }

      id = R.id.printContainer;
      LinearLayout printContainer = ViewBindings.findChildViewById(rootView, id);
      if (printContainer == null) {
        break missingId;
      }

      id = R.id.printIV;
      ImageView printIV = ViewBindings.findChildViewById(rootView, id);
      if (printIV == null) {
        break missingId;
      }

      id = R.id.savePictureTitle;
      TextView savePictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (savePictureTitle == null) {
        break missingId;
      }

      id = R.id.saveToGalleryContainer;
      LinearLayout saveToGalleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveToGalleryContainer == null) {
        break missingId;
      }

      id = R.id.saveToGalleryIV;
      ImageView saveToGalleryIV = ViewBindings.findChildViewById(rootView, id);
      if (saveToGalleryIV == null) {
        break missingId;
      }

      id = R.id.shareVariantContainer;
      LinearLayout shareVariantContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareVariantContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast fails with ClassCastException
      // if the root is not a FrameLayout.
      return new DialogShareImageBinding((FrameLayout) rootView, copyImageToClipBoardTV, diveder2,
          divider, openSystemContainer, printContainer, printIV, savePictureTitle,
          saveToGalleryContainer, saveToGalleryIV, shareVariantContainer);
    }
    // Converts the failing numeric ID back into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
