/*
 * Binds the item_fitness_science_behind layout, a ConstraintLayout with eight required children:
 * five TextViews, a Guideline and two plain Views. inflate leads to bind, whose ordered lookups
 * either all succeed and reach the private constructor, or stop at the first missing id and throw
 * with its name. The class sets no text or images itself; it only holds references and returns the
 * root through getRoot.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemFitnessScienceBehindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fitnessScienceBehindTitle;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView hoursDescription;

  @NonNull
  public final TextView hoursNumber;

  /**
   * Declared as View despite its name, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View leftImage;

  @NonNull
  public final View rightImage;

  @NonNull
  public final TextView studiesDescription;

  @NonNull
  public final TextView studiesNumber;

  /**
   * Private constructor. bind is the only way in, and it checks every argument for null first.
   */
  private ItemFitnessScienceBehindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fitnessScienceBehindTitle, @NonNull Guideline guideline2,
      @NonNull TextView hoursDescription, @NonNull TextView hoursNumber, @NonNull View leftImage,
      @NonNull View rightImage, @NonNull TextView studiesDescription,
      @NonNull TextView studiesNumber) {
    this.rootView = rootView;
    this.fitnessScienceBehindTitle = fitnessScienceBehindTitle;
    this.guideline2 = guideline2;
    this.hoursDescription = hoursDescription;
    this.hoursNumber = hoursNumber;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.studiesDescription = studiesDescription;
    this.studiesNumber = studiesNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitnessScienceBehindBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitnessScienceBehindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; the flag below decides attachment.
    View root = inflater.inflate(R.layout.item_fitness_science_behind, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitnessScienceBehindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before its lookup, so at any break id names the view just found
    // missing.
    missingId: {
      id = R.id.fitnessScienceBehindTitle;
      TextView fitnessScienceBehindTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitnessScienceBehindTitle == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.hoursDescription;
      TextView hoursDescription = ViewBindings.findChildViewById(rootView, id);
      if (hoursDescription == null) {
        break missingId;
      }

      id = R.id.hoursNumber;
      TextView hoursNumber = ViewBindings.findChildViewById(rootView, id);
      if (hoursNumber == null) {
        break missingId;
      }

      // Example: if leftImage is absent, the four earlier lookups succeed and id becomes
      // R.id.leftImage. The break skips rightImage and the two studies views, and the exception
      // names leftImage.
      id = R.id.leftImage;
      View leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      View rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.studiesDescription;
      TextView studiesDescription = ViewBindings.findChildViewById(rootView, id);
      if (studiesDescription == null) {
        break missingId;
      }

      id = R.id.studiesNumber;
      TextView studiesNumber = ViewBindings.findChildViewById(rootView, id);
      if (studiesNumber == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a ConstraintLayout.
      return new ItemFitnessScienceBehindBinding((ConstraintLayout) rootView,
          fitnessScienceBehindTitle, guideline2, hoursDescription, hoursNumber, leftImage,
          rightImage, studiesDescription, studiesNumber);
    }
    // Reached only after a break, with id holding the missing view's id for getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
