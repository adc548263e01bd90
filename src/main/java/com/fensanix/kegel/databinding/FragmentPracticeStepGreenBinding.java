/*
 * Binds the fragment_practice_step_green layout by inflating it and finding seven required child
 * views: a share view, a continue button, a subtitle text view, the main text view, a tip
 * container with its tip text, and a TextToolbar. Data moves one way: inflate creates the view
 * tree, bind finds each child below the root, and the private constructor copies those references
 * into public final fields. Nothing changes after construction. Any missing id makes bind throw a
 * NullPointerException naming that id instead of returning a partly filled binding.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeStepGreenBinding implements ViewBinding {
  /**
   * The inflated or bound top view, already cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the layout may use any TextView subclass for this id, a Button
   * included, without breaking the lookup's cast.
   */
  @NonNull
  public final TextView practiceGreenStepShareButton;

  @NonNull
  public final Button practiceStepGreenContinueBtn;

  @NonNull
  public final TextView practiceStepGreenSubtitleTextToolbar;

  @NonNull
  public final TextView practiceStepGreenTextView;

  /**
   * The container and tipTV use the same R.id constants as the green-list binding, so renaming
   * either id in resources affects both bindings.
   */
  @NonNull
  public final LinearLayout practiceStepGreenTipContainer;

  @NonNull
  public final TextView practiceStepGreenTipTV;

  @NonNull
  public final TextToolbar practiceStepGreenToolbar;

  private FragmentPracticeStepGreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView practiceGreenStepShareButton, @NonNull Button practiceStepGreenContinueBtn,
      @NonNull TextView practiceStepGreenSubtitleTextToolbar,
      @NonNull TextView practiceStepGreenTextView,
      @NonNull LinearLayout practiceStepGreenTipContainer,
      @NonNull TextView practiceStepGreenTipTV, @NonNull TextToolbar practiceStepGreenToolbar) {
    this.rootView = rootView;
    this.practiceGreenStepShareButton = practiceGreenStepShareButton;
    this.practiceStepGreenContinueBtn = practiceStepGreenContinueBtn;
    this.practiceStepGreenSubtitleTextToolbar = practiceStepGreenSubtitleTextToolbar;
    this.practiceStepGreenTextView = practiceStepGreenTextView;
    this.practiceStepGreenTipContainer = practiceStepGreenTipContainer;
    this.practiceStepGreenTipTV = practiceStepGreenTipTV;
    this.practiceStepGreenToolbar = practiceStepGreenToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the caller attaches the root.
   */
  @NonNull
  public static FragmentPracticeStepGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeStepGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout params, and
    // attaching is done below by addView.
    View root = inflater.inflate(R.layout.fragment_practice_step_green, parent, false);
    // Calls addView on parent, so passing true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeStepGreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // The declared types of the seven lookups must match the view classes in the layout, or the
      // assignment throws ClassCastException.
      id = R.id.practiceGreenStepShareButton;
      TextView practiceGreenStepShareButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceGreenStepShareButton == null) {
        break missingId;
      }

      id = R.id.practiceStepGreenContinueBtn;
      Button practiceStepGreenContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceStepGreenSubtitleTextToolbar;
      TextView practiceStepGreenSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceStepGreenTextView;
      TextView practiceStepGreenTextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenTextView == null) {
        break missingId;
      }

      // If only the tip container is missing, the loop breaks here and the error names
      // practiceStepGreenTipContainer; practiceStepGreenTipTV and the toolbar are not looked up.
      id = R.id.practiceStepGreenTipContainer;
      LinearLayout practiceStepGreenTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenTipContainer == null) {
        break missingId;
      }

      id = R.id.practiceStepGreenTipTV;
      TextView practiceStepGreenTipTV = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenTipTV == null) {
        break missingId;
      }

      id = R.id.practiceStepGreenToolbar;
      TextToolbar practiceStepGreenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenToolbar == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null views; the cast then requires a
      // ConstraintLayout root.
      return new FragmentPracticeStepGreenBinding((ConstraintLayout) rootView,
          practiceGreenStepShareButton, practiceStepGreenContinueBtn,
          practiceStepGreenSubtitleTextToolbar, practiceStepGreenTextView,
          practiceStepGreenTipContainer, practiceStepGreenTipTV, practiceStepGreenToolbar);
    }
    // Turns the failed id into its full resource name, such as one ending in
    // id/practiceStepGreenToolbar, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
