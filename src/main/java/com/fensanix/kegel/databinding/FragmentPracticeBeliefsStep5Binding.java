/*
 * Binds the views of one inflated layout to typed final fields, so fragment code can reach them
 * without looking them up by id. An instance comes from one of the two inflate methods, which both
 * end in bind, or from calling bind on a view the caller already holds. bind looks up each
 * required child by id in a fixed order and fails on the first id it cannot find, so a constructed
 * instance never holds a null field. The root ConstraintLayout is exposed both through getRoot and
 * through practiceBeliefsStep5RootCL, and the two are the same object.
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

public final class FragmentPracticeBeliefsStep5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView practiceBeliefsStep5CAttitudesTextInput;

  @NonNull
  public final TextView practiceBeliefsStep5CAttitudesTitle;

  @NonNull
  public final Button practiceBeliefsStep5ContinueBtn;

  @NonNull
  public final AppCompatImageView practiceBeliefsStep5Gradient;

  @NonNull
  public final NestedScrollView practiceBeliefsStep5NestedScrollView;

  @NonNull
  public final ConstraintLayout practiceBeliefsStep5RootCL;

  @NonNull
  public final TextView practiceBeliefsStep5Subtitle;

  @NonNull
  public final TextView practiceBeliefsStep5SubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceBeliefsStep5Toolbar;

  private FragmentPracticeBeliefsStep5Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView practiceBeliefsStep5CAttitudesTextInput,
      @NonNull TextView practiceBeliefsStep5CAttitudesTitle,
      @NonNull Button practiceBeliefsStep5ContinueBtn,
      @NonNull AppCompatImageView practiceBeliefsStep5Gradient,
      @NonNull NestedScrollView practiceBeliefsStep5NestedScrollView,
      @NonNull ConstraintLayout practiceBeliefsStep5RootCL,
      @NonNull TextView practiceBeliefsStep5Subtitle,
      @NonNull TextView practiceBeliefsStep5SubtitleTextToolbar,
      @NonNull TextToolbar practiceBeliefsStep5Toolbar) {
    this.rootView = rootView;
    this.practiceBeliefsStep5CAttitudesTextInput = practiceBeliefsStep5CAttitudesTextInput;
    this.practiceBeliefsStep5CAttitudesTitle = practiceBeliefsStep5CAttitudesTitle;
    this.practiceBeliefsStep5ContinueBtn = practiceBeliefsStep5ContinueBtn;
    this.practiceBeliefsStep5Gradient = practiceBeliefsStep5Gradient;
    this.practiceBeliefsStep5NestedScrollView = practiceBeliefsStep5NestedScrollView;
    this.practiceBeliefsStep5RootCL = practiceBeliefsStep5RootCL;
    this.practiceBeliefsStep5Subtitle = practiceBeliefsStep5Subtitle;
    this.practiceBeliefsStep5SubtitleTextToolbar = practiceBeliefsStep5SubtitleTextToolbar;
    this.practiceBeliefsStep5Toolbar = practiceBeliefsStep5Toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeBeliefsStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeBeliefsStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build the root's layout params
    // from parent's type without adding it; the add happens below only on request.
    View root = inflater.inflate(R.layout.fragment_practice_beliefs_step5, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBeliefsStep5Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each lookup writes id before searching, and a null result breaks out to the error path. The
    // checks run in field order, so only the first missing view is reported: if both the title and
    // the toolbar are absent, id still holds the title's id when the break happens.
    missingId: {
      id = R.id.practiceBeliefsStep5CAttitudesTextInput;
      AppCompatTextView practiceBeliefsStep5CAttitudesTextInput = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep5CAttitudesTextInput == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep5CAttitudesTitle;
      TextView practiceBeliefsStep5CAttitudesTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep5CAttitudesTitle == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep5ContinueBtn;
      Button practiceBeliefsStep5ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep5ContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep5Gradient;
      AppCompatImageView practiceBeliefsStep5Gradient = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep5Gradient == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep5NestedScrollView;
      NestedScrollView practiceBeliefsStep5NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep5NestedScrollView == null) {
        break missingId;
      }

      // This field names the root itself, so the root is cast rather than searched for; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout practiceBeliefsStep5RootCL = (ConstraintLayout) rootView;

      id = R.id.practiceBeliefsStep5Subtitle;
      TextView practiceBeliefsStep5Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep5Subtitle == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep5SubtitleTextToolbar;
      TextView practiceBeliefsStep5SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep5SubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep5Toolbar;
      TextToolbar practiceBeliefsStep5Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep5Toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentPracticeBeliefsStep5Binding((ConstraintLayout) rootView,
          practiceBeliefsStep5CAttitudesTextInput, practiceBeliefsStep5CAttitudesTitle,
          practiceBeliefsStep5ContinueBtn, practiceBeliefsStep5Gradient,
          practiceBeliefsStep5NestedScrollView, practiceBeliefsStep5RootCL,
          practiceBeliefsStep5Subtitle, practiceBeliefsStep5SubtitleTextToolbar,
          practiceBeliefsStep5Toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
