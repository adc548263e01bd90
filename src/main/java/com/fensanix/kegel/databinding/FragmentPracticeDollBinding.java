/*
 * Binds the fragment_practice_doll layout the same way as the delight binding: bind finds the
 * close button, PracticeProgressView and FrameLayout under a ConstraintLayout root, in that order.
 * A missing view stops the lookups and becomes a NullPointerException naming it, so a returned
 * binding always has all three fields set.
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

public final class FragmentPracticeDollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView practiceDollCloseButton;

  @NonNull
  public final PracticeProgressView practiceDollProgressView;

  @NonNull
  public final FrameLayout practiceFragmentContainer;

  private FragmentPracticeDollBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView practiceDollCloseButton,
      @NonNull PracticeProgressView practiceDollProgressView,
      @NonNull FrameLayout practiceFragmentContainer) {
    this.rootView = rootView;
    this.practiceDollCloseButton = practiceDollCloseButton;
    this.practiceDollProgressView = practiceDollProgressView;
    this.practiceFragmentContainer = practiceFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeDollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters; attachToParent decides whether
   * addView attaches the root, and true requires a non-null parent.
   */
  @NonNull
  public static FragmentPracticeDollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_practice_doll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeDollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so after any break it names the view that could not be
    // found.
    missingId: {
      id = R.id.practiceDollCloseButton;
      AppCompatImageView practiceDollCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceDollCloseButton == null) {
        break missingId;
      }

      id = R.id.practiceDollProgressView;
      PracticeProgressView practiceDollProgressView = ViewBindings.findChildViewById(rootView, id);
      if (practiceDollProgressView == null) {
        break missingId;
      }

      id = R.id.practiceFragmentContainer;
      FrameLayout practiceFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceFragmentContainer == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentPracticeDollBinding((ConstraintLayout) rootView, practiceDollCloseButton,
          practiceDollProgressView, practiceFragmentContainer);
    }
    // If the first two views exist but practiceFragmentContainer does not, id still holds
    // R.id.practiceFragmentContainer, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
