/*
 * Gives typed access to twenty views of the course info popup layout, below a FrameLayout root.
 * They are a background view, a divider, a ConstraintLayout named rootContainer, four LinearLayout
 * fields named as states, and thirteen AppCompatTextView fields for titles and choices. inflate
 * creates the tree and passes it to bind, which finds every view by id in the order the fields are
 * declared. bind constructs the binding only after the last lookup succeeds, so an instance never
 * holds a null field. If any id is absent, bind stops at the first gap and throws with that view's
 * resource name.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class FragmentCourseInfoPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatTextView courseDontWantToDo;

  @NonNull
  public final AppCompatTextView courseReportProblem;

  @NonNull
  public final AppCompatTextView courseRestartPractice;

  @NonNull
  public final AppCompatTextView courseRestartPracticeNo;

  /**
   * One of the four LinearLayout state fields; bind requires all four to exist in the same tree
   * before it returns anything.
   */
  @NonNull
  public final LinearLayout courseRestartPracticeState;

  @NonNull
  public final AppCompatTextView courseRestartPracticeStateTitle;

  @NonNull
  public final AppCompatTextView courseRestartPracticeYes;

  @NonNull
  public final AppCompatTextView courseSkipDoNotHavePartner;

  @NonNull
  public final AppCompatTextView courseSkipDoNotLike;

  @NonNull
  public final AppCompatTextView courseSkipOtherReason;

  @NonNull
  public final LinearLayout courseSkipPracticeConfirmationState;

  @NonNull
  public final AppCompatTextView courseSkipPracticeConfirmationStateTitle;

  @NonNull
  public final AppCompatTextView courseSkipPracticeNo;

  @NonNull
  public final LinearLayout courseSkipPracticeState;

  @NonNull
  public final AppCompatTextView courseSkipPracticeStateTitle;

  @NonNull
  public final AppCompatTextView courseSkipPracticeYes;

  @NonNull
  public final LinearLayout courseStartInfoState;

  /**
   * Like backgroundView, typed as plain View, so its class in the layout may change without
   * affecting bind.
   */
  @NonNull
  public final View divider;

  /**
   * Distinct from rootView: this ConstraintLayout is found by a child lookup under the root,
   * whereas rootView is the inflated top view that bind receives.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Many parameters share the AppCompatTextView type, so the argument order at the end of bind
   * must match this list exactly; swapping two of them would still compile but would store the
   * wrong views in those fields.
   */
  private FragmentCourseInfoPopupBinding(@NonNull FrameLayout rootView,
      @NonNull View backgroundView, @NonNull AppCompatTextView courseDontWantToDo,
      @NonNull AppCompatTextView courseReportProblem, @NonNull AppCompatTextView courseRestartPractice,
      @NonNull AppCompatTextView courseRestartPracticeNo,
      @NonNull LinearLayout courseRestartPracticeState,
      @NonNull AppCompatTextView courseRestartPracticeStateTitle,
      @NonNull AppCompatTextView courseRestartPracticeYes,
      @NonNull AppCompatTextView courseSkipDoNotHavePartner,
      @NonNull AppCompatTextView courseSkipDoNotLike, @NonNull AppCompatTextView courseSkipOtherReason,
      @NonNull LinearLayout courseSkipPracticeConfirmationState,
      @NonNull AppCompatTextView courseSkipPracticeConfirmationStateTitle,
      @NonNull AppCompatTextView courseSkipPracticeNo,
      @NonNull LinearLayout courseSkipPracticeState,
      @NonNull AppCompatTextView courseSkipPracticeStateTitle,
      @NonNull AppCompatTextView courseSkipPracticeYes, @NonNull LinearLayout courseStartInfoState,
      @NonNull View divider, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.courseDontWantToDo = courseDontWantToDo;
    this.courseReportProblem = courseReportProblem;
    this.courseRestartPractice = courseRestartPractice;
    this.courseRestartPracticeNo = courseRestartPracticeNo;
    this.courseRestartPracticeState = courseRestartPracticeState;
    this.courseRestartPracticeStateTitle = courseRestartPracticeStateTitle;
    this.courseRestartPracticeYes = courseRestartPracticeYes;
    this.courseSkipDoNotHavePartner = courseSkipDoNotHavePartner;
    this.courseSkipDoNotLike = courseSkipDoNotLike;
    this.courseSkipOtherReason = courseSkipOtherReason;
    this.courseSkipPracticeConfirmationState = courseSkipPracticeConfirmationState;
    this.courseSkipPracticeConfirmationStateTitle = courseSkipPracticeConfirmationStateTitle;
    this.courseSkipPracticeNo = courseSkipPracticeNo;
    this.courseSkipPracticeState = courseSkipPracticeState;
    this.courseSkipPracticeStateTitle = courseSkipPracticeStateTitle;
    this.courseSkipPracticeYes = courseSkipPracticeYes;
    this.courseStartInfoState = courseStartInfoState;
    this.divider = divider;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout, not rootContainer; this is the view a caller attaches to a
    // container or returns as the fragment's view.
    return rootView;
  }

  @NonNull
  public static FragmentCourseInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to resolve the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does it instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseInfoPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is written before each search so that, after a break, the code after the block
      // reads the id of the view that failed.
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.courseDontWantToDo;
      // The generic lookup casts to AppCompatTextView on assignment; a view with this id but an
      // unrelated class throws ClassCastException instead of taking the missing-view path.
      AppCompatTextView courseDontWantToDo = ViewBindings.findChildViewById(rootView, id);
      if (courseDontWantToDo == null) {
        break missingId;
      }

      id = R.id.courseReportProblem;
      AppCompatTextView courseReportProblem = ViewBindings.findChildViewById(rootView, id);
      if (courseReportProblem == null) {
        break missingId;
      }

      id = R.id.courseRestartPractice;
      AppCompatTextView courseRestartPractice = ViewBindings.findChildViewById(rootView, id);
      if (courseRestartPractice == null) {
        break missingId;
      }

      id = R.id.courseRestartPracticeNo;
      AppCompatTextView courseRestartPracticeNo = ViewBindings.findChildViewById(rootView, id);
      if (courseRestartPracticeNo == null) {
        break missingId;
      }

      id = R.id.courseRestartPracticeState;
      // State containers are looked up among the text views in declaration order, not grouped, so
      // the reported id depends on that order when several views are missing.
      LinearLayout courseRestartPracticeState = ViewBindings.findChildViewById(rootView, id);
      if (courseRestartPracticeState == null) {
        break missingId;
      }

      id = R.id.courseRestartPracticeStateTitle;
      AppCompatTextView courseRestartPracticeStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseRestartPracticeStateTitle == null) {
        break missingId;
      }

      id = R.id.courseRestartPracticeYes;
      AppCompatTextView courseRestartPracticeYes = ViewBindings.findChildViewById(rootView, id);
      if (courseRestartPracticeYes == null) {
        break missingId;
      }

      id = R.id.courseSkipDoNotHavePartner;
      AppCompatTextView courseSkipDoNotHavePartner = ViewBindings.findChildViewById(rootView, id);
      if (courseSkipDoNotHavePartner == null) {
        break missingId;
      }

      id = R.id.courseSkipDoNotLike;
      AppCompatTextView courseSkipDoNotLike = ViewBindings.findChildViewById(rootView, id);
      if (courseSkipDoNotLike == null) {
        break missingId;
      }

      id = R.id.courseSkipOtherReason;
      AppCompatTextView courseSkipOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (courseSkipOtherReason == null) {
        break missingId;
      }

      // The confirmation container and its title come between the skip reasons and the skip
      // answers, following the fields' declaration order.
      id = R.id.courseSkipPracticeConfirmationState;
      LinearLayout courseSkipPracticeConfirmationState = ViewBindings.findChildViewById(rootView, id);
      if (courseSkipPracticeConfirmationState == null) {
        break missingId;
      }

      id = R.id.courseSkipPracticeConfirmationStateTitle;
      AppCompatTextView courseSkipPracticeConfirmationStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseSkipPracticeConfirmationStateTitle == null) {
        break missingId;
      }

      id = R.id.courseSkipPracticeNo;
      AppCompatTextView courseSkipPracticeNo = ViewBindings.findChildViewById(rootView, id);
      if (courseSkipPracticeNo == null) {
        break missingId;
      }

      id = R.id.courseSkipPracticeState;
      LinearLayout courseSkipPracticeState = ViewBindings.findChildViewById(rootView, id);
      if (courseSkipPracticeState == null) {
        break missingId;
      }

      id = R.id.courseSkipPracticeStateTitle;
      AppCompatTextView courseSkipPracticeStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseSkipPracticeStateTitle == null) {
        break missingId;
      }

      id = R.id.courseSkipPracticeYes;
      AppCompatTextView courseSkipPracticeYes = ViewBindings.findChildViewById(rootView, id);
      if (courseSkipPracticeYes == null) {
        break missingId;
      }

      id = R.id.courseStartInfoState;
      LinearLayout courseStartInfoState = ViewBindings.findChildViewById(rootView, id);
      if (courseStartInfoState == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Last lookup; passing this check means all twenty views were found.
      id = R.id.rootContainer;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the cast requires the inflated top
      // view to be a FrameLayout.
      return new FragmentCourseInfoPopupBinding((FrameLayout) rootView, backgroundView,
          courseDontWantToDo, courseReportProblem, courseRestartPractice, courseRestartPracticeNo,
          courseRestartPracticeState, courseRestartPracticeStateTitle, courseRestartPracticeYes,
          courseSkipDoNotHavePartner, courseSkipDoNotLike, courseSkipOtherReason,
          courseSkipPracticeConfirmationState, courseSkipPracticeConfirmationStateTitle,
          courseSkipPracticeNo, courseSkipPracticeState, courseSkipPracticeStateTitle,
          courseSkipPracticeYes, courseStartInfoState, divider, rootContainer);
    }
    // For example, if courseSkipPracticeNo is the first view not found, every view before it was
    // found, id still holds R.id.courseSkipPracticeNo, and the message ends with its
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
