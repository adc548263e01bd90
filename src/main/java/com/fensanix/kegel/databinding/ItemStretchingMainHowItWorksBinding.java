/*
 * Wraps the main how-it-works item layout, holding its nine child views, of ImageView, TextView
 * and Material widget types plus one plain View, as final fields beside the ConstraintLayout root.
 * An instance comes from inflate, which builds the view tree and calls bind, or from bind on an
 * already inflated view. bind looks up every child by id in a fixed order and constructs the
 * binding only when all nine are present. Otherwise it throws a NullPointerException naming the
 * first missing view's resource.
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

public final class ItemStretchingMainHowItWorksBinding implements ViewBinding {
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

  /**
   * Declared as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View messageIndicator;

  private ItemStretchingMainHowItWorksBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemStretchingMainHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStretchingMainHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, while a non-null parent
    // still sizes its layout params. Attaching is done below and needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_stretching_main_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStretchingMainHowItWorksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are nine lookups, closeButton first and messageIndicator last. If only learnMoreButton
    // is absent, six lookups succeed, id is R.id.learnMoreButton at the break, and message and
    // messageIndicator are never looked up.
    missingId: {
      id = R.id.closeButton;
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
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // MaterialTextView throws ClassCastException instead of reaching the null check.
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

      // Only reached after all nine checks pass. The cast needs the layout root to be a
      // ConstraintLayout.
      return new ItemStretchingMainHowItWorksBinding((ConstraintLayout) rootView, closeButton,
          expertBudge, expertImage, expertSubtitle, expertTitle, howItWorks, learnMoreButton,
          message, messageIndicator);
    }
    // The resource name gives the message a readable id instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
