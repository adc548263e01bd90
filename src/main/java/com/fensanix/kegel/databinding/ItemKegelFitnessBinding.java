/*
 * Builds and holds typed references to the item_kegel_fitness layout: its ConstraintLayout root
 * and six named child views. Both inflate methods create the view tree and then call bind, and
 * bind can also be used on a tree that was already inflated. bind looks up every child once, so
 * callers read fields instead of searching the tree again. If an expected child is absent, it
 * stops at the first one missing and throws with that ID's resource name.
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

public final class ItemKegelFitnessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView description;

  @NonNull
  public final ShapeableImageView fitnessImage;

  @NonNull
  public final ImageView headerFitnessImage;

  @NonNull
  public final TextView headerFitnessTitle;

  @NonNull
  public final TextView title;

  private ItemKegelFitnessBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView description, @NonNull ShapeableImageView fitnessImage,
      @NonNull ImageView headerFitnessImage, @NonNull TextView headerFitnessTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.description = description;
    this.fitnessImage = fitnessImage;
    this.headerFitnessImage = headerFitnessImage;
    this.headerFitnessTitle = headerFitnessTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKegelFitnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKegelFitnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; attaching is done by addView below. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_kegel_fitness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKegelFitnessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a null result breaks out of the block
    // with id naming that view. For example, if background is found but description is not, the
    // error names the description ID and later lookups never run.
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

      id = R.id.fitnessImage;
      ShapeableImageView fitnessImage = ViewBindings.findChildViewById(rootView, id);
      if (fitnessImage == null) {
        break missingId;
      }

      id = R.id.headerFitnessImage;
      ImageView headerFitnessImage = ViewBindings.findChildViewById(rootView, id);
      if (headerFitnessImage == null) {
        break missingId;
      }

      id = R.id.headerFitnessTitle;
      TextView headerFitnessTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerFitnessTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemKegelFitnessBinding((ConstraintLayout) rootView, background, description,
          fitnessImage, headerFitnessImage, headerFitnessTitle, title);
    }
    // Turns the numeric ID into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
