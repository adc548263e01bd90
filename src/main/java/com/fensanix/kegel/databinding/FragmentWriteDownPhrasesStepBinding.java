/*
 * Inflates or binds the fragment_write_down_phrases_step layout and holds typed references to nine
 * views: eight children found by id, plus the root exposed a second time as
 * writeDownPhrasesRootCL. Both inflate overloads end in bind. bind looks up the children in a
 * fixed order and builds the object only when every lookup has returned a view. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.fensanix.kegel.views.StepDynamicView;
import com.fensanix.kegel.views.TextToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentWriteDownPhrasesStepBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; writeDownPhrasesRootCL refers to the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton writeDownPhrasesContinueBtn;

  @NonNull
  public final AppCompatImageView writeDownPhrasesGradient;

  @NonNull
  public final LinearLayout writeDownPhrasesLinearContainer;

  @NonNull
  public final NestedScrollView writeDownPhrasesNestedScrollView;

  /**
   * Filled from the root itself in bind rather than from a lookup, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout writeDownPhrasesRootCL;

  @NonNull
  public final StepDynamicView writeDownPhrasesStepDynamicView;

  @NonNull
  public final TextView writeDownPhrasesSubtitleTextToolbar;

  @NonNull
  public final AppCompatTextView writeDownPhrasesTextView;

  @NonNull
  public final TextToolbar writeDownPhrasesToolbar;

  /**
   * Private, so every instance passes through bind's null checks before reaching these stores.
   */
  private FragmentWriteDownPhrasesStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton writeDownPhrasesContinueBtn,
      @NonNull AppCompatImageView writeDownPhrasesGradient,
      @NonNull LinearLayout writeDownPhrasesLinearContainer,
      @NonNull NestedScrollView writeDownPhrasesNestedScrollView,
      @NonNull ConstraintLayout writeDownPhrasesRootCL,
      @NonNull StepDynamicView writeDownPhrasesStepDynamicView,
      @NonNull TextView writeDownPhrasesSubtitleTextToolbar,
      @NonNull AppCompatTextView writeDownPhrasesTextView,
      @NonNull TextToolbar writeDownPhrasesToolbar) {
    this.rootView = rootView;
    this.writeDownPhrasesContinueBtn = writeDownPhrasesContinueBtn;
    this.writeDownPhrasesGradient = writeDownPhrasesGradient;
    this.writeDownPhrasesLinearContainer = writeDownPhrasesLinearContainer;
    this.writeDownPhrasesNestedScrollView = writeDownPhrasesNestedScrollView;
    this.writeDownPhrasesRootCL = writeDownPhrasesRootCL;
    this.writeDownPhrasesStepDynamicView = writeDownPhrasesStepDynamicView;
    this.writeDownPhrasesSubtitleTextToolbar = writeDownPhrasesSubtitleTextToolbar;
    this.writeDownPhrasesTextView = writeDownPhrasesTextView;
    this.writeDownPhrasesToolbar = writeDownPhrasesToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteDownPhrasesStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent, and attaching
    // it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteDownPhrasesStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot is false, so attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.fragment_write_down_phrases_step, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteDownPhrasesStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.writeDownPhrasesContinueBtn;
      // findChildViewById yields null for an id that is not found; a found view of a different
      // type throws a ClassCastException on assignment instead.
      MaterialButton writeDownPhrasesContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (writeDownPhrasesContinueBtn == null) {
        break missingId;
      }

      id = R.id.writeDownPhrasesGradient;
      AppCompatImageView writeDownPhrasesGradient = ViewBindings.findChildViewById(rootView, id);
      if (writeDownPhrasesGradient == null) {
        break missingId;
      }

      id = R.id.writeDownPhrasesLinearContainer;
      LinearLayout writeDownPhrasesLinearContainer = ViewBindings.findChildViewById(rootView, id);
      if (writeDownPhrasesLinearContainer == null) {
        break missingId;
      }

      id = R.id.writeDownPhrasesNestedScrollView;
      NestedScrollView writeDownPhrasesNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (writeDownPhrasesNestedScrollView == null) {
        break missingId;
      }

      // The root is cast between lookups. A root that is not a ConstraintLayout therefore throws a
      // ClassCastException here, before the last four ids are checked.
      ConstraintLayout writeDownPhrasesRootCL = (ConstraintLayout) rootView;

      id = R.id.writeDownPhrasesStepDynamicView;
      StepDynamicView writeDownPhrasesStepDynamicView = ViewBindings.findChildViewById(rootView, id);
      if (writeDownPhrasesStepDynamicView == null) {
        break missingId;
      }

      id = R.id.writeDownPhrasesSubtitleTextToolbar;
      TextView writeDownPhrasesSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (writeDownPhrasesSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.writeDownPhrasesTextView;
      AppCompatTextView writeDownPhrasesTextView = ViewBindings.findChildViewById(rootView, id);
      if (writeDownPhrasesTextView == null) {
        break missingId;
      }

      id = R.id.writeDownPhrasesToolbar;
      TextToolbar writeDownPhrasesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (writeDownPhrasesToolbar == null) {
        break missingId;
      }

      // rootView and writeDownPhrasesRootCL are passed separately but are the same object.
      return new FragmentWriteDownPhrasesStepBinding((ConstraintLayout) rootView,
          writeDownPhrasesContinueBtn, writeDownPhrasesGradient, writeDownPhrasesLinearContainer,
          writeDownPhrasesNestedScrollView, writeDownPhrasesRootCL, writeDownPhrasesStepDynamicView,
          writeDownPhrasesSubtitleTextToolbar, writeDownPhrasesTextView, writeDownPhrasesToolbar);
    }
    // id holds the id whose lookup failed; for example, a missing writeDownPhrasesToolbar, the
    // last lookup, is reported only when all seven before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
