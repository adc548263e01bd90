/*
 * Binds the fragment_practice_eight_mirrors layout, whose ConstraintLayout root holds a
 * FrameLayout, a close image and a PracticeProgressView. inflate creates the tree and hands the
 * root to bind. bind looks up the three children by id in that order and constructs the binding
 * only when each exists; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.PracticeProgressView;

public final class FragmentPracticeEightMirrorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout practiceFragmentContainer;

  @NonNull
  public final AppCompatImageView practiceMirrorsCloseButton;

  @NonNull
  public final PracticeProgressView practiceMirrorsProgressView;

  /**
   * Only bind reaches this, once all three lookups have returned views, so none of these fields is
   * null.
   */
  private FragmentPracticeEightMirrorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout practiceFragmentContainer,
      @NonNull AppCompatImageView practiceMirrorsCloseButton,
      @NonNull PracticeProgressView practiceMirrorsProgressView) {
    this.rootView = rootView;
    this.practiceFragmentContainer = practiceFragmentContainer;
    this.practiceMirrorsCloseButton = practiceMirrorsCloseButton;
    this.practiceMirrorsProgressView = practiceMirrorsProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeEightMirrorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeEightMirrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment is left to addView so that
    // bind receives the layout's root rather than the parent, and attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_practice_eight_mirrors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeEightMirrorsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the code after this block with id still naming that view; for
    // example, a layout lacking the progress view gets past the first two lookups and is reported
    // by that view's resource name.
    missingId: {
      id = R.id.practiceFragmentContainer;
      FrameLayout practiceFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceFragmentContainer == null) {
        break missingId;
      }

      id = R.id.practiceMirrorsCloseButton;
      AppCompatImageView practiceMirrorsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceMirrorsCloseButton == null) {
        break missingId;
      }

      id = R.id.practiceMirrorsProgressView;
      PracticeProgressView practiceMirrorsProgressView = ViewBindings.findChildViewById(rootView, id);
      if (practiceMirrorsProgressView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // after all three lookups succeed.
      return new FragmentPracticeEightMirrorsBinding((ConstraintLayout) rootView,
          practiceFragmentContainer, practiceMirrorsCloseButton, practiceMirrorsProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
