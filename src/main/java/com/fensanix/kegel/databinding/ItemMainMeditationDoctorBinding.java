/*
 * Wraps one inflated item_main_meditation_doctor layout and exposes nine of its child views as
 * final fields, so callers reach them without repeated lookups. A caller gets an instance from
 * either inflate overload, which builds the view tree and hands its root to bind, or by calling
 * bind on a root that already exists. bind resolves each child in a fixed order and either returns
 * a complete binding or throws, so a returned object never holds a null view. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMainMeditationDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView expertBudge;

  @NonNull
  public final ShapeableImageView expertImage;

  @NonNull
  public final TextView expertSubtitle;

  @NonNull
  public final TextView expertTitle;

  @NonNull
  public final MaterialTextView howItWorks;

  @NonNull
  public final MaterialButton learnMoreButton;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final View messageIndicator;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field checked as
   * non-null before it is stored.
   */
  private ItemMainMeditationDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView expertBudge,
      @NonNull ShapeableImageView expertImage, @NonNull TextView expertSubtitle,
      @NonNull TextView expertTitle, @NonNull MaterialTextView howItWorks,
      @NonNull MaterialButton learnMoreButton, @NonNull AppCompatTextView message,
      @NonNull View messageIndicator) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.expertBudge = expertBudge;
    this.expertImage = expertImage;
    this.expertSubtitle = expertSubtitle;
    this.expertTitle = expertTitle;
    this.howItWorks = howItWorks;
    this.learnMoreButton = learnMoreButton;
    this.message = message;
    this.messageIndicator = messageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMeditationDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMeditationDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed while attach is forced to false so the inflater can build the root's layout
    // params from parent without adding it; inflate with attach true would return parent rather
    // than the inflated root, so adding is done separately below. When attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_main_meditation_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMeditationDoctorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id must be assigned before the lookup, not after it, or a break would report the previous
      // view's id.
      id = R.id.closeButton;
      // findChildViewById searches the children of rootView, not rootView itself; a view found
      // with an unexpected class fails with ClassCastException at this assignment rather than
      // breaking out.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.expertBudge;
      TextView expertBudge = ViewBindings.findChildViewById(rootView, id);
      if (expertBudge == null) {
        break missingId;
      }

      id = R.id.expertImage;
      ShapeableImageView expertImage = ViewBindings.findChildViewById(rootView, id);
      if (expertImage == null) {
        break missingId;
      }

      id = R.id.expertSubtitle;
      TextView expertSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (expertSubtitle == null) {
        break missingId;
      }

      id = R.id.expertTitle;
      TextView expertTitle = ViewBindings.findChildViewById(rootView, id);
      if (expertTitle == null) {
        break missingId;
      }

      id = R.id.howItWorks;
      MaterialTextView howItWorks = ViewBindings.findChildViewById(rootView, id);
      if (howItWorks == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      MaterialButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageIndicator;
      View messageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (messageIndicator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new ItemMainMeditationDoctorBinding((ConstraintLayout) rootView, closeButton,
          expertBudge, expertImage, expertSubtitle, expertTitle, howItWorks, learnMoreButton,
          message, messageIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // expertBudge is reported by that entry name rather than a bare integer; checks stop at the
    // first miss, so any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
