/*
 * Binds the item_plan_kegel_training layout, collecting nine views: images for the card and
 * header, several text views, a background view and the custom KegelTrainingPlanProgressView.
 * inflate creates the view tree and passes it to bind, which looks each child up by id in turn and
 * keeps the last tried id so a failure can name it. The binding is built only after all nine
 * lookups succeed; otherwise a NullPointerException with the missing view's resource name is
 * thrown. The root is cast to ConstraintLayout and returned by getRoot.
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
import com.fensanix.kegel.feature.plan.ui.view.KegelTrainingPlanProgressView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds only final references set once in the private constructor; no state changes after bind
 * returns.
 */
public final class ItemPlanKegelTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView KegelTrainingImage;

  @NonNull
  public final ImageView headerKegelTrainingImage;

  @NonNull
  public final TextView headerKegelTrainingTitle;

  @NonNull
  public final View kegelTrainingBackground;

  @NonNull
  public final TextView kegelTrainingDay;

  @NonNull
  public final TextView kegelTrainingDescription;

  @NonNull
  public final TextView kegelTrainingMonth;

  /**
   * The lookup in bind is assigned to this type, so a different view class under this id throws
   * ClassCastException there rather than the missing-view error.
   */
  @NonNull
  public final KegelTrainingPlanProgressView kegelTrainingProgressView;

  @NonNull
  public final TextView kegelTrainingTitle;

  /**
   * Private, so callers get instances only through bind, which guarantees every argument is
   * non-null.
   */
  private ItemPlanKegelTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView KegelTrainingImage,
      @NonNull ImageView headerKegelTrainingImage, @NonNull TextView headerKegelTrainingTitle,
      @NonNull View kegelTrainingBackground, @NonNull TextView kegelTrainingDay,
      @NonNull TextView kegelTrainingDescription, @NonNull TextView kegelTrainingMonth,
      @NonNull KegelTrainingPlanProgressView kegelTrainingProgressView,
      @NonNull TextView kegelTrainingTitle) {
    this.rootView = rootView;
    this.KegelTrainingImage = KegelTrainingImage;
    this.headerKegelTrainingImage = headerKegelTrainingImage;
    this.headerKegelTrainingTitle = headerKegelTrainingTitle;
    this.kegelTrainingBackground = kegelTrainingBackground;
    this.kegelTrainingDay = kegelTrainingDay;
    this.kegelTrainingDescription = kegelTrainingDescription;
    this.kegelTrainingMonth = kegelTrainingMonth;
    this.kegelTrainingProgressView = kegelTrainingProgressView;
    this.kegelTrainingTitle = kegelTrainingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanKegelTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only contributes layout parameters, then adds
   * the root itself when asked; with attachToParent true a null parent throws at addView.
   */
  @NonNull
  public static ItemPlanKegelTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan_kegel_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in field order, and only the first failing one is reported: for example, if
   * kegelTrainingDay and kegelTrainingTitle were both missing, the message names kegelTrainingDay,
   * since the block breaks on the fifth lookup.
   */
  @NonNull
  public static ItemPlanKegelTrainingBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.KegelTrainingImage;
      ShapeableImageView KegelTrainingImage = ViewBindings.findChildViewById(rootView, id);
      if (KegelTrainingImage == null) {
        break missingId;
      }

      id = R.id.headerKegelTrainingImage;
      ImageView headerKegelTrainingImage = ViewBindings.findChildViewById(rootView, id);
      if (headerKegelTrainingImage == null) {
        break missingId;
      }

      id = R.id.headerKegelTrainingTitle;
      TextView headerKegelTrainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerKegelTrainingTitle == null) {
        break missingId;
      }

      id = R.id.kegelTrainingBackground;
      View kegelTrainingBackground = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingBackground == null) {
        break missingId;
      }

      id = R.id.kegelTrainingDay;
      TextView kegelTrainingDay = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingDay == null) {
        break missingId;
      }

      id = R.id.kegelTrainingDescription;
      TextView kegelTrainingDescription = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingDescription == null) {
        break missingId;
      }

      id = R.id.kegelTrainingMonth;
      TextView kegelTrainingMonth = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingMonth == null) {
        break missingId;
      }

      id = R.id.kegelTrainingProgressView;
      KegelTrainingPlanProgressView kegelTrainingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingProgressView == null) {
        break missingId;
      }

      id = R.id.kegelTrainingTitle;
      TextView kegelTrainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemPlanKegelTrainingBinding((ConstraintLayout) rootView, KegelTrainingImage,
          headerKegelTrainingImage, headerKegelTrainingTitle, kegelTrainingBackground,
          kegelTrainingDay, kegelTrainingDescription, kegelTrainingMonth, kegelTrainingProgressView,
          kegelTrainingTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
