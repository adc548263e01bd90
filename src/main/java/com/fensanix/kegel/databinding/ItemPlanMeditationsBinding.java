/*
 * Binds the item_plan_meditations layout, gathering a background view, three text views and two
 * images under its ConstraintLayout root. Both inflate overloads end in bind, which resolves the
 * six children by id one after another and builds the binding only after all are found. On the
 * first missing child it throws a NullPointerException carrying that child's resource name, so the
 * binding never holds a null field.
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

/**
 * Immutable holder; the private constructor is reached only from bind.
 */
public final class ItemPlanMeditationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View MeditationsBackground;

  @NonNull
  public final TextView MeditationsDescription;

  @NonNull
  public final TextView MeditationsTitle;

  @NonNull
  public final ImageView headerMeditationsImage;

  @NonNull
  public final TextView headerMeditationsTitle;

  /**
   * Expected to be a ShapeableImageView; another class under this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView meditationsImage;

  private ItemPlanMeditationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View MeditationsBackground, @NonNull TextView MeditationsDescription,
      @NonNull TextView MeditationsTitle, @NonNull ImageView headerMeditationsImage,
      @NonNull TextView headerMeditationsTitle, @NonNull ShapeableImageView meditationsImage) {
    this.rootView = rootView;
    this.MeditationsBackground = MeditationsBackground;
    this.MeditationsDescription = MeditationsDescription;
    this.MeditationsTitle = MeditationsTitle;
    this.headerMeditationsImage = headerMeditationsImage;
    this.headerMeditationsTitle = headerMeditationsTitle;
    this.meditationsImage = meditationsImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanMeditationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; the root is added afterwards only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemPlanMeditationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan_meditations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from MeditationsBackground to meditationsImage; e.g. with
   * MeditationsTitle and meditationsImage both absent, the block breaks at the third lookup and
   * only MeditationsTitle is named.
   */
  @NonNull
  public static ItemPlanMeditationsBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.MeditationsBackground;
      View MeditationsBackground = ViewBindings.findChildViewById(rootView, id);
      if (MeditationsBackground == null) {
        break missingId;
      }

      id = R.id.MeditationsDescription;
      TextView MeditationsDescription = ViewBindings.findChildViewById(rootView, id);
      if (MeditationsDescription == null) {
        break missingId;
      }

      id = R.id.MeditationsTitle;
      TextView MeditationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (MeditationsTitle == null) {
        break missingId;
      }

      id = R.id.headerMeditationsImage;
      ImageView headerMeditationsImage = ViewBindings.findChildViewById(rootView, id);
      if (headerMeditationsImage == null) {
        break missingId;
      }

      id = R.id.headerMeditationsTitle;
      TextView headerMeditationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerMeditationsTitle == null) {
        break missingId;
      }

      id = R.id.meditationsImage;
      ShapeableImageView meditationsImage = ViewBindings.findChildViewById(rootView, id);
      if (meditationsImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemPlanMeditationsBinding((ConstraintLayout) rootView, MeditationsBackground,
          MeditationsDescription, MeditationsTitle, headerMeditationsImage, headerMeditationsTitle,
          meditationsImage);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
