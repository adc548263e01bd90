/*
 * Gives typed, non-null access to the close button, continue button, fragment container and step
 * progress view of one layout. The binding is built either by inflating the layout or by binding a
 * view that is already inflated. Both inflate paths end in bind, which looks each child up by id
 * and throws on the first one it cannot find, so the fields never hold null.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.PracticeProgressView;

public final class FragmentPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView practiceCloseButton;

  @NonNull
  public final Button practiceContinueBtn;

  @NonNull
  public final FrameLayout practiceFragmentContainer;

  @NonNull
  public final PracticeProgressView practiceStepProgressView;

  private FragmentPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView practiceCloseButton, @NonNull Button practiceContinueBtn,
      @NonNull FrameLayout practiceFragmentContainer,
      @NonNull PracticeProgressView practiceStepProgressView) {
    this.rootView = rootView;
    this.practiceCloseButton = practiceCloseButton;
    this.practiceContinueBtn = practiceContinueBtn;
    this.practiceFragmentContainer = practiceFragmentContainer;
    this.practiceStepProgressView = practiceStepProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself; parent only supplies layout params. The addView
    // below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in this order, and id is overwritten before each lookup, so after a
    // break it names the first absent view.
    missingId: {
      id = R.id.practiceCloseButton;
      AppCompatImageView practiceCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceCloseButton == null) {
        break missingId;
      }

      id = R.id.practiceContinueBtn;
      Button practiceContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceFragmentContainer;
      FrameLayout practiceFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceFragmentContainer == null) {
        break missingId;
      }

      id = R.id.practiceStepProgressView;
      PracticeProgressView practiceStepProgressView = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepProgressView == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root of any other type throws ClassCastException.
      return new FragmentPracticeBinding((ConstraintLayout) rootView, practiceCloseButton,
          practiceContinueBtn, practiceFragmentContainer, practiceStepProgressView);
    }
    // The numeric id is resolved to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
