/*
 * Gives typed access to the views of the fragment_practice_decart_square_step8 layout, built
 * through the same inflate-then-bind path as the other bindings here. bind checks ten children by
 * id, in field order, and throws naming the first absent one. One field,
 * practiceDecartSquareStep1RootCL, is never looked up. It is the root view cast to
 * ConstraintLayout, so it always refers to the same object as getRoot. No field is set until every
 * lookup has passed.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeDecartSquareStep8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds the same object as rootView; bind fills it from a cast of the root, not from a search.
   */
  @NonNull
  public final ConstraintLayout practiceDecartSquareStep1RootCL;

  @NonNull
  public final AppCompatTextView practiceDecartSquareStep8BodyTV;

  @NonNull
  public final AppCompatTextView practiceDecartSquareStep8ChangesTV;

  @NonNull
  public final Button practiceDecartSquareStep8ContinueBtn;

  @NonNull
  public final AppCompatImageView practiceDecartSquareStep8Gradient;

  @NonNull
  public final AppCompatTextView practiceDecartSquareStep8NothingTV;

  @NonNull
  public final TextView practiceDecartSquareStep8SubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceDecartSquareStep8Toolbar;

  @NonNull
  public final LinearLayout squareLinearLayout;

  @NonNull
  public final LinearLayout squareLinearLayout2;

  /**
   * Private; bind is the only caller, and it passes rootView twice, once as the root and once as
   * practiceDecartSquareStep1RootCL.
   */
  private FragmentPracticeDecartSquareStep8Binding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout practiceDecartSquareStep1RootCL,
      @NonNull AppCompatTextView practiceDecartSquareStep8BodyTV,
      @NonNull AppCompatTextView practiceDecartSquareStep8ChangesTV,
      @NonNull Button practiceDecartSquareStep8ContinueBtn,
      @NonNull AppCompatImageView practiceDecartSquareStep8Gradient,
      @NonNull AppCompatTextView practiceDecartSquareStep8NothingTV,
      @NonNull TextView practiceDecartSquareStep8SubtitleTextToolbar,
      @NonNull TextToolbar practiceDecartSquareStep8Toolbar,
      @NonNull LinearLayout squareLinearLayout, @NonNull LinearLayout squareLinearLayout2) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.practiceDecartSquareStep1RootCL = practiceDecartSquareStep1RootCL;
    this.practiceDecartSquareStep8BodyTV = practiceDecartSquareStep8BodyTV;
    this.practiceDecartSquareStep8ChangesTV = practiceDecartSquareStep8ChangesTV;
    this.practiceDecartSquareStep8ContinueBtn = practiceDecartSquareStep8ContinueBtn;
    this.practiceDecartSquareStep8Gradient = practiceDecartSquareStep8Gradient;
    this.practiceDecartSquareStep8NothingTV = practiceDecartSquareStep8NothingTV;
    this.practiceDecartSquareStep8SubtitleTextToolbar = practiceDecartSquareStep8SubtitleTextToolbar;
    this.practiceDecartSquareStep8Toolbar = practiceDecartSquareStep8Toolbar;
    this.squareLinearLayout = squareLinearLayout;
    this.squareLinearLayout2 = squareLinearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentPracticeDecartSquareStep8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it create layout parameters for the root while
   * attachToRoot stays false; when attachToParent is true, addView attaches the root, and parent
   * must not be null.
   */
  @NonNull
  public static FragmentPracticeDecartSquareStep8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_practice_decart_square_step8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeDecartSquareStep8Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every search stores its id first, so a break leaves id naming the view that was not found;
    // the code after this block turns it into the error.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given and searches only its descendants, so the
      // root is taken by a direct cast. The cast throws ClassCastException, not the missing-view
      // error, when the root is not a ConstraintLayout.
      ConstraintLayout practiceDecartSquareStep1RootCL = (ConstraintLayout) rootView;

      id = R.id.practiceDecartSquareStep8BodyTV;
      AppCompatTextView practiceDecartSquareStep8BodyTV = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep8BodyTV == null) {
        break missingId;
      }

      id = R.id.practiceDecartSquareStep8ChangesTV;
      AppCompatTextView practiceDecartSquareStep8ChangesTV = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep8ChangesTV == null) {
        break missingId;
      }

      id = R.id.practiceDecartSquareStep8ContinueBtn;
      Button practiceDecartSquareStep8ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep8ContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceDecartSquareStep8Gradient;
      AppCompatImageView practiceDecartSquareStep8Gradient = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep8Gradient == null) {
        break missingId;
      }

      id = R.id.practiceDecartSquareStep8NothingTV;
      AppCompatTextView practiceDecartSquareStep8NothingTV = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep8NothingTV == null) {
        break missingId;
      }

      id = R.id.practiceDecartSquareStep8SubtitleTextToolbar;
      TextView practiceDecartSquareStep8SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep8SubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceDecartSquareStep8Toolbar;
      TextToolbar practiceDecartSquareStep8Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceDecartSquareStep8Toolbar == null) {
        break missingId;
      }

      // These are the last two lookups, so a missing squareLinearLayout2 is reported only after
      // the other nine searched views have all been found.
      id = R.id.squareLinearLayout;
      LinearLayout squareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareLinearLayout == null) {
        break missingId;
      }

      id = R.id.squareLinearLayout2;
      LinearLayout squareLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (squareLinearLayout2 == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail once that one has
      // passed.
      return new FragmentPracticeDecartSquareStep8Binding((ConstraintLayout) rootView,
          nestedScrollView, practiceDecartSquareStep1RootCL, practiceDecartSquareStep8BodyTV,
          practiceDecartSquareStep8ChangesTV, practiceDecartSquareStep8ContinueBtn,
          practiceDecartSquareStep8Gradient, practiceDecartSquareStep8NothingTV,
          practiceDecartSquareStep8SubtitleTextToolbar, practiceDecartSquareStep8Toolbar,
          squareLinearLayout, squareLinearLayout2);
    }
    // For example, if the body and changes text views are found but the continue button is not, id
    // holds R.id.practiceDecartSquareStep8ContinueBtn and the message ends with
    // <package>:id/practiceDecartSquareStep8ContinueBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
