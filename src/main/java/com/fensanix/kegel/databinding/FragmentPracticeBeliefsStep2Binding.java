/*
 * Binds the fragment_practice_beliefs_step2 layout, whose list is the InternalRecyclerView
 * beliefsRV, together with its body text, continue button, subtitle and toolbar. The inflate
 * overloads create the tree and pass it to bind. bind looks up five child views in a fixed order,
 * reuses the root as practiceBeliefsStep2RootCL, and throws naming the first absent id. The
 * resulting object holds references and does no further work.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeBeliefsStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InternalRecyclerView beliefsRV;

  @NonNull
  public final TextView practiceBeliefsStep2Body;

  @NonNull
  public final Button practiceBeliefsStep2ContinueBtn;

  @NonNull
  public final ConstraintLayout practiceBeliefsStep2RootCL;

  @NonNull
  public final TextView practiceBeliefsStep2SubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceBeliefsStep2Toolbar;

  private FragmentPracticeBeliefsStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull InternalRecyclerView beliefsRV, @NonNull TextView practiceBeliefsStep2Body,
      @NonNull Button practiceBeliefsStep2ContinueBtn,
      @NonNull ConstraintLayout practiceBeliefsStep2RootCL,
      @NonNull TextView practiceBeliefsStep2SubtitleTextToolbar,
      @NonNull TextToolbar practiceBeliefsStep2Toolbar) {
    this.rootView = rootView;
    this.beliefsRV = beliefsRV;
    this.practiceBeliefsStep2Body = practiceBeliefsStep2Body;
    this.practiceBeliefsStep2ContinueBtn = practiceBeliefsStep2ContinueBtn;
    this.practiceBeliefsStep2RootCL = practiceBeliefsStep2RootCL;
    this.practiceBeliefsStep2SubtitleTextToolbar = practiceBeliefsStep2SubtitleTextToolbar;
    this.practiceBeliefsStep2Toolbar = practiceBeliefsStep2Toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeBeliefsStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without a container for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeBeliefsStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_practice_beliefs_step2, parent, false);
    // attachToParent true with a null parent fails on the addView below with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBeliefsStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.beliefsRV;
      // The lookup searches beneath rootView, so a view with this id elsewhere in the window does
      // not satisfy it.
      InternalRecyclerView beliefsRV = ViewBindings.findChildViewById(rootView, id);
      if (beliefsRV == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep2Body;
      TextView practiceBeliefsStep2Body = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep2Body == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep2ContinueBtn;
      Button practiceBeliefsStep2ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep2ContinueBtn == null) {
        break missingId;
      }

      // Filled by cast, not lookup: this step cannot break out, and a non-ConstraintLayout root
      // throws ClassCastException here before the subtitle and toolbar are checked.
      ConstraintLayout practiceBeliefsStep2RootCL = (ConstraintLayout) rootView;

      id = R.id.practiceBeliefsStep2SubtitleTextToolbar;
      TextView practiceBeliefsStep2SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep2SubtitleTextToolbar == null) {
        break missingId;
      }

      // If only the toolbar is absent, every earlier step passes and the message names the
      // practiceBeliefsStep2Toolbar id.
      id = R.id.practiceBeliefsStep2Toolbar;
      TextToolbar practiceBeliefsStep2Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep2Toolbar == null) {
        break missingId;
      }

      // rootView and practiceBeliefsStep2RootCL are passed the same root object.
      return new FragmentPracticeBeliefsStep2Binding((ConstraintLayout) rootView, beliefsRV,
          practiceBeliefsStep2Body, practiceBeliefsStep2ContinueBtn, practiceBeliefsStep2RootCL,
          practiceBeliefsStep2SubtitleTextToolbar, practiceBeliefsStep2Toolbar);
    }
    // Reached only by a break; the numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
