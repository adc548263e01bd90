/*
 * Binds the fragment_practice_beliefs_step3 layout through eleven typed fields: ten are looked up
 * as children, and the root is reused as practiceBeliefsStep3RootCL. Text entry is reached through
 * both a Material TextInputLayout and its TextInputEditText, and each is bound to its own field.
 * inflate creates the view tree and hands it to bind. bind checks the children in declaration
 * order, casts the root after the eighth lookup, and throws naming the first missing id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPracticeBeliefsStep3Binding implements ViewBinding {
  /**
   * The bound root; bind casts it from the given View, so the layout must keep a ConstraintLayout
   * at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView practiceBeliefsStep3CAttitudesDescription;

  /**
   * Looked up independently of the TextInputLayout below; lookups search every descendant, so it
   * is found even when nested inside another bound view.
   */
  @NonNull
  public final TextInputEditText practiceBeliefsStep3CAttitudesDescriptionEditText;

  @NonNull
  public final TextInputLayout practiceBeliefsStep3CAttitudesDescriptionTextInput;

  @NonNull
  public final AppCompatTextView practiceBeliefsStep3CAttitudesTextInput;

  @NonNull
  public final TextView practiceBeliefsStep3CAttitudesTitle;

  @NonNull
  public final Button practiceBeliefsStep3ContinueBtn;

  @NonNull
  public final AppCompatImageView practiceBeliefsStep3Gradient;

  @NonNull
  public final NestedScrollView practiceBeliefsStep3NestedScrollView;

  /**
   * Holds the same object as rootView rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout practiceBeliefsStep3RootCL;

  @NonNull
  public final TextView practiceBeliefsStep3SubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceBeliefsStep3Toolbar;

  private FragmentPracticeBeliefsStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView practiceBeliefsStep3CAttitudesDescription,
      @NonNull TextInputEditText practiceBeliefsStep3CAttitudesDescriptionEditText,
      @NonNull TextInputLayout practiceBeliefsStep3CAttitudesDescriptionTextInput,
      @NonNull AppCompatTextView practiceBeliefsStep3CAttitudesTextInput,
      @NonNull TextView practiceBeliefsStep3CAttitudesTitle,
      @NonNull Button practiceBeliefsStep3ContinueBtn,
      @NonNull AppCompatImageView practiceBeliefsStep3Gradient,
      @NonNull NestedScrollView practiceBeliefsStep3NestedScrollView,
      @NonNull ConstraintLayout practiceBeliefsStep3RootCL,
      @NonNull TextView practiceBeliefsStep3SubtitleTextToolbar,
      @NonNull TextToolbar practiceBeliefsStep3Toolbar) {
    this.rootView = rootView;
    this.practiceBeliefsStep3CAttitudesDescription = practiceBeliefsStep3CAttitudesDescription;
    this.practiceBeliefsStep3CAttitudesDescriptionEditText = practiceBeliefsStep3CAttitudesDescriptionEditText;
    this.practiceBeliefsStep3CAttitudesDescriptionTextInput = practiceBeliefsStep3CAttitudesDescriptionTextInput;
    this.practiceBeliefsStep3CAttitudesTextInput = practiceBeliefsStep3CAttitudesTextInput;
    this.practiceBeliefsStep3CAttitudesTitle = practiceBeliefsStep3CAttitudesTitle;
    this.practiceBeliefsStep3ContinueBtn = practiceBeliefsStep3ContinueBtn;
    this.practiceBeliefsStep3Gradient = practiceBeliefsStep3Gradient;
    this.practiceBeliefsStep3NestedScrollView = practiceBeliefsStep3NestedScrollView;
    this.practiceBeliefsStep3RootCL = practiceBeliefsStep3RootCL;
    this.practiceBeliefsStep3SubtitleTextToolbar = practiceBeliefsStep3SubtitleTextToolbar;
    this.practiceBeliefsStep3Toolbar = practiceBeliefsStep3Toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeBeliefsStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout params have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeBeliefsStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that the layout root, not the parent, is returned;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_practice_beliefs_step3, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBeliefsStep3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Any null lookup leaves the block through break with id set to that view's id; reaching the
    // end of the block always means a return.
    missingId: {
      id = R.id.practiceBeliefsStep3CAttitudesDescription;
      TextView practiceBeliefsStep3CAttitudesDescription = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep3CAttitudesDescription == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep3CAttitudesDescriptionEditText;
      // Order example: if both the edit text and its TextInputLayout are absent, the break occurs
      // here and only the edit text's id appears in the message.
      TextInputEditText practiceBeliefsStep3CAttitudesDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep3CAttitudesDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep3CAttitudesDescriptionTextInput;
      TextInputLayout practiceBeliefsStep3CAttitudesDescriptionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep3CAttitudesDescriptionTextInput == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep3CAttitudesTextInput;
      // The variable's type fixes the expected class; a view with this id that is not an
      // AppCompatTextView fails at this assignment with ClassCastException instead of the
      // missing-view message.
      AppCompatTextView practiceBeliefsStep3CAttitudesTextInput = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep3CAttitudesTextInput == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep3CAttitudesTitle;
      TextView practiceBeliefsStep3CAttitudesTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep3CAttitudesTitle == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep3ContinueBtn;
      Button practiceBeliefsStep3ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep3ContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep3Gradient;
      AppCompatImageView practiceBeliefsStep3Gradient = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep3Gradient == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep3NestedScrollView;
      NestedScrollView practiceBeliefsStep3NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep3NestedScrollView == null) {
        break missingId;
      }

      // Taken by cast after eight successful lookups; id still holds the scroll view's id but
      // cannot be reported from this step, and a non-ConstraintLayout root throws
      // ClassCastException here before the subtitle and toolbar are checked.
      ConstraintLayout practiceBeliefsStep3RootCL = (ConstraintLayout) rootView;

      id = R.id.practiceBeliefsStep3SubtitleTextToolbar;
      TextView practiceBeliefsStep3SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep3SubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep3Toolbar;
      TextToolbar practiceBeliefsStep3Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep3Toolbar == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and practiceBeliefsStep3RootCL refer to
      // the same view.
      return new FragmentPracticeBeliefsStep3Binding((ConstraintLayout) rootView,
          practiceBeliefsStep3CAttitudesDescription, practiceBeliefsStep3CAttitudesDescriptionEditText,
          practiceBeliefsStep3CAttitudesDescriptionTextInput, practiceBeliefsStep3CAttitudesTextInput,
          practiceBeliefsStep3CAttitudesTitle, practiceBeliefsStep3ContinueBtn,
          practiceBeliefsStep3Gradient, practiceBeliefsStep3NestedScrollView,
          practiceBeliefsStep3RootCL, practiceBeliefsStep3SubtitleTextToolbar,
          practiceBeliefsStep3Toolbar);
    }
    // getResourceName yields the full package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException raised at bind time, before any field could
    // hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
