/*
 * Binds the fragment_practice_step_regular layout by inflating it and finding four required
 * children, a continue button, a subtitle text view, a TextToolbar and a main text view, under a
 * ConstraintLayout root. Both inflate overloads lead into bind, and bind builds the instance
 * through the private constructor only after every lookup succeeds. The result is a set of final
 * references that never change. A missing child makes bind throw a NullPointerException naming the
 * first absent id.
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
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeStepRegularBinding implements ViewBinding {
  /**
   * Set by the constructor from the view given to bind, cast to ConstraintLayout; getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button practiceStepRegularContinueBtn;

  @NonNull
  public final TextView practiceStepRegularSubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceStepRegularTextToolbar;

  /**
   * A plain TextView, so the layout may use any TextView subclass for this id.
   */
  @NonNull
  public final TextView practiceStepRegularTextView;

  private FragmentPracticeStepRegularBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button practiceStepRegularContinueBtn,
      @NonNull TextView practiceStepRegularSubtitleTextToolbar,
      @NonNull TextToolbar practiceStepRegularTextToolbar,
      @NonNull TextView practiceStepRegularTextView) {
    this.rootView = rootView;
    this.practiceStepRegularContinueBtn = practiceStepRegularContinueBtn;
    this.practiceStepRegularSubtitleTextToolbar = practiceStepRegularSubtitleTextToolbar;
    this.practiceStepRegularTextToolbar = practiceStepRegularTextToolbar;
    this.practiceStepRegularTextView = practiceStepRegularTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller places the returned root.
   */
  @NonNull
  public static FragmentPracticeStepRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeStepRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root gets layout params from the parent but is
    // added only by the explicit addView.
    View root = inflater.inflate(R.layout.fragment_practice_step_regular, parent, false);
    // With true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeStepRegularBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // Lookups go in alphabetical id order, so if both the continue button and the text view are
      // missing, the button's id is reported.
      id = R.id.practiceStepRegularContinueBtn;
      Button practiceStepRegularContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepRegularContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceStepRegularSubtitleTextToolbar;
      TextView practiceStepRegularSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepRegularSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceStepRegularTextToolbar;
      TextToolbar practiceStepRegularTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepRegularTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceStepRegularTextView;
      TextView practiceStepRegularTextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepRegularTextView == null) {
        break missingId;
      }

      // The four views are non-null here; the cast requires the layout's root element to be a
      // ConstraintLayout.
      return new FragmentPracticeStepRegularBinding((ConstraintLayout) rootView,
          practiceStepRegularContinueBtn, practiceStepRegularSubtitleTextToolbar,
          practiceStepRegularTextToolbar, practiceStepRegularTextView);
    }
    // Runs only after a break, with id holding the failed lookup, and its resource name, such as
    // one ending in id/practiceStepRegularTextView, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
