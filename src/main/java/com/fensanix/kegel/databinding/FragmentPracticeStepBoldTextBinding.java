/*
 * Binds the fragment_practice_step_bold_text layout by inflating it, finding its four required
 * child views by id and keeping them, with the root ConstraintLayout, in final fields. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * instance has all fields set. If any view is missing, bind creates no instance and throws a
 * NullPointerException that names the first missing id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeStepBoldTextBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind stores the view it was given here, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button practiceStepBoldContinueBtn;

  @NonNull
  public final TextView practiceStepBoldSubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceStepBoldTextToolbar;

  @NonNull
  public final AppCompatTextView practiceStepBoldTextView;

  private FragmentPracticeStepBoldTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button practiceStepBoldContinueBtn,
      @NonNull TextView practiceStepBoldSubtitleTextToolbar,
      @NonNull TextToolbar practiceStepBoldTextToolbar,
      @NonNull AppCompatTextView practiceStepBoldTextView) {
    this.rootView = rootView;
    this.practiceStepBoldContinueBtn = practiceStepBoldContinueBtn;
    this.practiceStepBoldSubtitleTextToolbar = practiceStepBoldSubtitleTextToolbar;
    this.practiceStepBoldTextToolbar = practiceStepBoldTextToolbar;
    this.practiceStepBoldTextView = practiceStepBoldTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no parent layout params are built for the root, and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static FragmentPracticeStepBoldTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeStepBoldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params for the root;
    // attaching happens separately below, so bind always gets the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_practice_step_bold_text, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeStepBoldTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.practiceStepBoldContinueBtn;
      Button practiceStepBoldContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepBoldContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceStepBoldSubtitleTextToolbar;
      TextView practiceStepBoldSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepBoldSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceStepBoldTextToolbar;
      TextToolbar practiceStepBoldTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepBoldTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceStepBoldTextView;
      AppCompatTextView practiceStepBoldTextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepBoldTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; it runs only after all four
      // lookups succeed, so a missing child is reported before a wrong root type.
      return new FragmentPracticeStepBoldTextBinding((ConstraintLayout) rootView,
          practiceStepBoldContinueBtn, practiceStepBoldSubtitleTextToolbar,
          practiceStepBoldTextToolbar, practiceStepBoldTextView);
    }
    // Reached only through a break, so id holds the lookup that failed; a missing subtitle view,
    // for example, gives a message ending in id/practiceStepBoldSubtitleTextToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
