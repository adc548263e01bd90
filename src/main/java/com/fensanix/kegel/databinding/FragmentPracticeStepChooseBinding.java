/*
 * Binds the fragment_practice_step_choose layout, which has a bold text view, a negative and a
 * positive button, a subtitle text view and a TextToolbar under a ConstraintLayout root. A caller
 * inflates through either inflate overload, or calls bind on a root it already has, and gets back
 * an object whose five public fields are all non-null. The private constructor is reached only
 * from bind, and only after every lookup has succeeded. When a view is missing, bind stops at the
 * first one and throws a NullPointerException carrying that view's resource name.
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

public final class FragmentPracticeStepChooseBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned by getRoot; bind casts the bound view to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView practiceStepQuestionnaireBoldTextView;

  @NonNull
  public final Button practiceStepQuestionnaireNegativeButton;

  @NonNull
  public final Button practiceStepQuestionnairePositiveButton;

  @NonNull
  public final TextView practiceStepQuestionnaireSubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceStepQuestionnaireTextToolbar;

  private FragmentPracticeStepChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView practiceStepQuestionnaireBoldTextView,
      @NonNull Button practiceStepQuestionnaireNegativeButton,
      @NonNull Button practiceStepQuestionnairePositiveButton,
      @NonNull TextView practiceStepQuestionnaireSubtitleTextToolbar,
      @NonNull TextToolbar practiceStepQuestionnaireTextToolbar) {
    this.rootView = rootView;
    this.practiceStepQuestionnaireBoldTextView = practiceStepQuestionnaireBoldTextView;
    this.practiceStepQuestionnaireNegativeButton = practiceStepQuestionnaireNegativeButton;
    this.practiceStepQuestionnairePositiveButton = practiceStepQuestionnairePositiveButton;
    this.practiceStepQuestionnaireSubtitleTextToolbar = practiceStepQuestionnaireSubtitleTextToolbar;
    this.practiceStepQuestionnaireTextToolbar = practiceStepQuestionnaireTextToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching; the caller adds the
   * returned root to a container.
   */
  @NonNull
  public static FragmentPracticeStepChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeStepChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the root get the parent's layout
    // params without being added yet. The added view is then the same root that bind checks.
    View root = inflater.inflate(R.layout.fragment_practice_step_choose, parent, false);
    // With true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeStepChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.practiceStepQuestionnaireBoldTextView;
      // findChildViewById returns the view cast to the declared type, so if the layout changes the
      // class of this id to one that is not an AppCompatTextView, the assignment throws
      // ClassCastException, not the missing-view error.
      AppCompatTextView practiceStepQuestionnaireBoldTextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepQuestionnaireBoldTextView == null) {
        break missingId;
      }

      // Lookups in this file run in alphabetical order of the id names, which sets which id is
      // reported when several are missing: if both buttons are absent, the negative one is named.
      id = R.id.practiceStepQuestionnaireNegativeButton;
      Button practiceStepQuestionnaireNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepQuestionnaireNegativeButton == null) {
        break missingId;
      }

      id = R.id.practiceStepQuestionnairePositiveButton;
      Button practiceStepQuestionnairePositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepQuestionnairePositiveButton == null) {
        break missingId;
      }

      id = R.id.practiceStepQuestionnaireSubtitleTextToolbar;
      TextView practiceStepQuestionnaireSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepQuestionnaireSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceStepQuestionnaireTextToolbar;
      TextToolbar practiceStepQuestionnaireTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepQuestionnaireTextToolbar == null) {
        break missingId;
      }

      // All five views were found by this point; the root cast requires the layout's top element
      // to be a ConstraintLayout.
      return new FragmentPracticeStepChooseBinding((ConstraintLayout) rootView,
          practiceStepQuestionnaireBoldTextView, practiceStepQuestionnaireNegativeButton,
          practiceStepQuestionnairePositiveButton, practiceStepQuestionnaireSubtitleTextToolbar,
          practiceStepQuestionnaireTextToolbar);
    }
    // id still holds the constant of the failed lookup, because each id is assigned before its
    // lookup and a break skips the later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
