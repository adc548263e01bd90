/*
 * Binds the fragment_practice_delight layout, a ConstraintLayout root holding a close button, a
 * PracticeProgressView and a FrameLayout. inflate builds the tree, and bind looks up the three
 * children in that order, throwing with the first missing id's resource name. Only a full set of
 * views produces an instance.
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

public final class FragmentPracticeDelightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView practiceDelightCloseButton;

  @NonNull
  public final PracticeProgressView practiceDelightProgressView;

  @NonNull
  public final FrameLayout practiceFragmentContainer;

  private FragmentPracticeDelightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView practiceDelightCloseButton,
      @NonNull PracticeProgressView practiceDelightProgressView,
      @NonNull FrameLayout practiceFragmentContainer) {
    this.rootView = rootView;
    this.practiceDelightCloseButton = practiceDelightCloseButton;
    this.practiceDelightProgressView = practiceDelightProgressView;
    this.practiceFragmentContainer = practiceFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeDelightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when attaching, and the addView call does the attaching
   * instead; a null parent with attachToParent true throws there.
   */
  @NonNull
  public static FragmentPracticeDelightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_practice_delight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeDelightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was searched, and
    // control falls to the resource-name lookup and throw below.
    missingId: {
      id = R.id.practiceDelightCloseButton;
      AppCompatImageView practiceDelightCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceDelightCloseButton == null) {
        break missingId;
      }

      id = R.id.practiceDelightProgressView;
      PracticeProgressView practiceDelightProgressView = ViewBindings.findChildViewById(rootView, id);
      if (practiceDelightProgressView == null) {
        break missingId;
      }

      // FragmentPracticeDollBinding uses the same id name; this lookup is confined to views under
      // this root.
      id = R.id.practiceFragmentContainer;
      FrameLayout practiceFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceFragmentContainer == null) {
        break missingId;
      }

      return new FragmentPracticeDelightBinding((ConstraintLayout) rootView,
          practiceDelightCloseButton, practiceDelightProgressView, practiceFragmentContainer);
    }
    // For example, with the close button found but the progress view absent, id is
    // R.id.practiceDelightProgressView, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
