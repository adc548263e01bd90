/*
 * Wraps the views of the fragment_practice_domestic_step2 layout in final typed fields, so callers
 * reach them without doing their own id lookups. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child by id, casts the root to
 * ConstraintLayout and only then calls the private constructor. Since bind is the only caller of
 * that constructor, no field of a returned binding is null. If any listed id is absent from the
 * tree, bind throws a NullPointerException naming it instead.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.StepDynamicView;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeDomesticStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button practiceDomesticStep2ContinueBtn;

  @NonNull
  public final ConstraintLayout practiceDomesticStep2RootCL;

  @NonNull
  public final TextView practiceDomesticStep2SubtitleTextToolbar;

  @NonNull
  public final TextView practiceDomesticStep2TextView;

  @NonNull
  public final TextToolbar practiceDomesticStep2Toolbar;

  @NonNull
  public final StepDynamicView stepDynamicView;

  /**
   * Private, so a binding exists only after bind has found every view; the root arrives twice, as
   * rootView and as practiceDomesticStep2RootCL, and both are the same object.
   */
  private FragmentPracticeDomesticStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull Button practiceDomesticStep2ContinueBtn,
      @NonNull ConstraintLayout practiceDomesticStep2RootCL,
      @NonNull TextView practiceDomesticStep2SubtitleTextToolbar,
      @NonNull TextView practiceDomesticStep2TextView,
      @NonNull TextToolbar practiceDomesticStep2Toolbar, @NonNull StepDynamicView stepDynamicView) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.practiceDomesticStep2ContinueBtn = practiceDomesticStep2ContinueBtn;
    this.practiceDomesticStep2RootCL = practiceDomesticStep2RootCL;
    this.practiceDomesticStep2SubtitleTextToolbar = practiceDomesticStep2SubtitleTextToolbar;
    this.practiceDomesticStep2TextView = practiceDomesticStep2TextView;
    this.practiceDomesticStep2Toolbar = practiceDomesticStep2Toolbar;
    this.stepDynamicView = stepDynamicView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeDomesticStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeDomesticStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment stays false so inflate returns the
    // layout's own root rather than the parent, and addView below attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_practice_domestic_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeDomesticStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below with id still
    // holding the missing view's id; the return inside runs only when all six lookups succeed.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep2ContinueBtn;
      Button practiceDomesticStep2ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep2ContinueBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here, after the first two lookups have passed.
      ConstraintLayout practiceDomesticStep2RootCL = (ConstraintLayout) rootView;

      id = R.id.practiceDomesticStep2SubtitleTextToolbar;
      TextView practiceDomesticStep2SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep2SubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep2TextView;
      TextView practiceDomesticStep2TextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep2TextView == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep2Toolbar;
      TextToolbar practiceDomesticStep2Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep2Toolbar == null) {
        break missingId;
      }

      id = R.id.stepDynamicView;
      StepDynamicView stepDynamicView = ViewBindings.findChildViewById(rootView, id);
      if (stepDynamicView == null) {
        break missingId;
      }

      return new FragmentPracticeDomesticStep2Binding((ConstraintLayout) rootView, nestedScrollView,
          practiceDomesticStep2ContinueBtn, practiceDomesticStep2RootCL,
          practiceDomesticStep2SubtitleTextToolbar, practiceDomesticStep2TextView,
          practiceDomesticStep2Toolbar, stepDynamicView);
    }
    // For example, a layout without the continue button stops at the second lookup and the message
    // ends with that id's full resource name; views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
