/*
 * Gives typed access to ten child views of the fragment_practice_domestic_step3 layout plus its
 * root, among them a Material text input with its edit field, a scroll view, a gradient image and
 * a continue button. Callers obtain an instance through inflate or bind. inflate builds the tree
 * and defers to bind, which finds each child by id in a fixed order, casts the root to
 * ConstraintLayout and constructs the binding. The first id not found aborts binding with a
 * NullPointerException that names it, so a returned binding never holds a null view.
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

public final class FragmentPracticeDomesticStep3Binding implements ViewBinding {
  /**
   * Same object as practiceDomesticStep3RootCL; this private copy backs getRoot, which callers use
   * to add the layout to a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView practiceDomesticStep3CAttitudesDescription;

  /**
   * Bound by its own id, separately from the TextInputLayout below; each is looked up on its own,
   * and either one missing makes bind fail.
   */
  @NonNull
  public final TextInputEditText practiceDomesticStep3CAttitudesDescriptionEditText;

  @NonNull
  public final TextInputLayout practiceDomesticStep3CAttitudesDescriptionTextInput;

  @NonNull
  public final AppCompatTextView practiceDomesticStep3CAttitudesTextInput;

  @NonNull
  public final TextView practiceDomesticStep3CAttitudesTitle;

  @NonNull
  public final Button practiceDomesticStep3ContinueBtn;

  @NonNull
  public final AppCompatImageView practiceDomesticStep3Gradient;

  @NonNull
  public final NestedScrollView practiceDomesticStep3NestedScrollView;

  @NonNull
  public final ConstraintLayout practiceDomesticStep3RootCL;

  @NonNull
  public final TextView practiceDomesticStep3SubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceDomesticStep3Toolbar;

  /**
   * Only bind calls this, after each of its lookups has returned a view, which is what makes the
   * non-null annotation on every parameter hold.
   */
  private FragmentPracticeDomesticStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView practiceDomesticStep3CAttitudesDescription,
      @NonNull TextInputEditText practiceDomesticStep3CAttitudesDescriptionEditText,
      @NonNull TextInputLayout practiceDomesticStep3CAttitudesDescriptionTextInput,
      @NonNull AppCompatTextView practiceDomesticStep3CAttitudesTextInput,
      @NonNull TextView practiceDomesticStep3CAttitudesTitle,
      @NonNull Button practiceDomesticStep3ContinueBtn,
      @NonNull AppCompatImageView practiceDomesticStep3Gradient,
      @NonNull NestedScrollView practiceDomesticStep3NestedScrollView,
      @NonNull ConstraintLayout practiceDomesticStep3RootCL,
      @NonNull TextView practiceDomesticStep3SubtitleTextToolbar,
      @NonNull TextToolbar practiceDomesticStep3Toolbar) {
    this.rootView = rootView;
    this.practiceDomesticStep3CAttitudesDescription = practiceDomesticStep3CAttitudesDescription;
    this.practiceDomesticStep3CAttitudesDescriptionEditText = practiceDomesticStep3CAttitudesDescriptionEditText;
    this.practiceDomesticStep3CAttitudesDescriptionTextInput = practiceDomesticStep3CAttitudesDescriptionTextInput;
    this.practiceDomesticStep3CAttitudesTextInput = practiceDomesticStep3CAttitudesTextInput;
    this.practiceDomesticStep3CAttitudesTitle = practiceDomesticStep3CAttitudesTitle;
    this.practiceDomesticStep3ContinueBtn = practiceDomesticStep3ContinueBtn;
    this.practiceDomesticStep3Gradient = practiceDomesticStep3Gradient;
    this.practiceDomesticStep3NestedScrollView = practiceDomesticStep3NestedScrollView;
    this.practiceDomesticStep3RootCL = practiceDomesticStep3RootCL;
    this.practiceDomesticStep3SubtitleTextToolbar = practiceDomesticStep3SubtitleTextToolbar;
    this.practiceDomesticStep3Toolbar = practiceDomesticStep3Toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeDomesticStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without layout params from a
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeDomesticStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply the root's layout params while
    // inflate still returns the root itself, which bind expects; attaching is then done by
    // addView.
    View root = inflater.inflate(R.layout.fragment_practice_domestic_step3, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeDomesticStep3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks to the code after this block with id set to that view's
    // id; falling through to the return means all ten lookups found a view.
    missingId: {
      id = R.id.practiceDomesticStep3CAttitudesDescription;
      TextView practiceDomesticStep3CAttitudesDescription = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep3CAttitudesDescription == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep3CAttitudesDescriptionEditText;
      TextInputEditText practiceDomesticStep3CAttitudesDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep3CAttitudesDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep3CAttitudesDescriptionTextInput;
      TextInputLayout practiceDomesticStep3CAttitudesDescriptionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep3CAttitudesDescriptionTextInput == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep3CAttitudesTextInput;
      AppCompatTextView practiceDomesticStep3CAttitudesTextInput = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep3CAttitudesTextInput == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep3CAttitudesTitle;
      TextView practiceDomesticStep3CAttitudesTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep3CAttitudesTitle == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep3ContinueBtn;
      Button practiceDomesticStep3ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep3ContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep3Gradient;
      AppCompatImageView practiceDomesticStep3Gradient = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep3Gradient == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep3NestedScrollView;
      NestedScrollView practiceDomesticStep3NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep3NestedScrollView == null) {
        break missingId;
      }

      // Not a lookup: this field is the root itself cast to ConstraintLayout, so a different root
      // type throws ClassCastException rather than the missing-view exception.
      ConstraintLayout practiceDomesticStep3RootCL = (ConstraintLayout) rootView;

      id = R.id.practiceDomesticStep3SubtitleTextToolbar;
      TextView practiceDomesticStep3SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep3SubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep3Toolbar;
      TextToolbar practiceDomesticStep3Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep3Toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field, so it and
      // practiceDomesticStep3RootCL are one object.
      return new FragmentPracticeDomesticStep3Binding((ConstraintLayout) rootView,
          practiceDomesticStep3CAttitudesDescription, practiceDomesticStep3CAttitudesDescriptionEditText,
          practiceDomesticStep3CAttitudesDescriptionTextInput, practiceDomesticStep3CAttitudesTextInput,
          practiceDomesticStep3CAttitudesTitle, practiceDomesticStep3ContinueBtn,
          practiceDomesticStep3Gradient, practiceDomesticStep3NestedScrollView,
          practiceDomesticStep3RootCL, practiceDomesticStep3SubtitleTextToolbar,
          practiceDomesticStep3Toolbar);
    }
    // Only the first missing view in lookup order is named; for example, with the gradient image
    // absent, the first six checks pass, the seventh breaks, and the message carries the
    // gradient's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
