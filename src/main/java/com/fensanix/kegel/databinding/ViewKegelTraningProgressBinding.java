/*
 * Binds the nineteen child views of the Kegel training progress layout under a ConstraintLayout
 * root: containers, text views, image views, buttons and a CircleProgressView. Callers either
 * inflate a new detached copy, optionally adding it to a parent, or pass an existing root to bind.
 * bind looks up every child by ID in a fixed order and stops at the first one it cannot find,
 * reporting that ID by its resource name. Once built, the binding holds only final, non-null
 * references, so the set of views it exposes cannot change.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.CircleProgressView;
import com.google.android.material.button.MaterialButton;

public final class ViewKegelTraningProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three of the children are containers (two ConstraintLayouts and a LinearLayout); they are
   * found by ID like the other views, so their own children are reachable through the fields below
   * as long as the IDs are unique in the tree.
   */
  @NonNull
  public final ConstraintLayout allSessionCompletedContainer;

  @NonNull
  public final AppCompatTextView allSessionCompletedTV;

  @NonNull
  public final AppCompatTextView allSessionCompletedTimeDotesTV;

  @NonNull
  public final AppCompatTextView allSessionCompletedTimeHoursTV;

  @NonNull
  public final AppCompatTextView allSessionCompletedTimeMinutesTV;

  @NonNull
  public final MaterialButton allSessionCompletedTimerBtn;

  @NonNull
  public final AppCompatImageView backroundIV;

  /**
   * CircleProgressView is a view class from this app's views package; bind only checks that the
   * view under this ID is of that type.
   */
  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final AppCompatTextView completeSessionTv;

  @NonNull
  public final ConstraintLayout completeThirdSessionContainer;

  @NonNull
  public final LinearLayout completeTwoSessionsContainer;

  @NonNull
  public final MaterialButton completeTwoSessionsStartSessionButton;

  @NonNull
  public final AppCompatTextView progressDayTv;

  @NonNull
  public final AppCompatTextView progressMonthTv;

  @NonNull
  public final AppCompatTextView progressTV;

  @NonNull
  public final AppCompatTextView progressTimeTV;

  @NonNull
  public final AppCompatTextView sessionThirdTitleTV;

  @NonNull
  public final MaterialButton startThirdSessionBtn;

  @NonNull
  public final AppCompatTextView timeTV;

  /**
   * Parameters are positional, and many share the type AppCompatTextView, so passing two of them
   * in swapped order would still compile but bind each field to the wrong view; the call in bind
   * must keep exactly this order.
   */
  private ViewKegelTraningProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allSessionCompletedContainer,
      @NonNull AppCompatTextView allSessionCompletedTV,
      @NonNull AppCompatTextView allSessionCompletedTimeDotesTV,
      @NonNull AppCompatTextView allSessionCompletedTimeHoursTV,
      @NonNull AppCompatTextView allSessionCompletedTimeMinutesTV,
      @NonNull MaterialButton allSessionCompletedTimerBtn,
      @NonNull AppCompatImageView backroundIV, @NonNull CircleProgressView circleProgressView,
      @NonNull AppCompatTextView completeSessionTv,
      @NonNull ConstraintLayout completeThirdSessionContainer,
      @NonNull LinearLayout completeTwoSessionsContainer,
      @NonNull MaterialButton completeTwoSessionsStartSessionButton,
      @NonNull AppCompatTextView progressDayTv, @NonNull AppCompatTextView progressMonthTv,
      @NonNull AppCompatTextView progressTV, @NonNull AppCompatTextView progressTimeTV,
      @NonNull AppCompatTextView sessionThirdTitleTV, @NonNull MaterialButton startThirdSessionBtn,
      @NonNull AppCompatTextView timeTV) {
    this.rootView = rootView;
    this.allSessionCompletedContainer = allSessionCompletedContainer;
    this.allSessionCompletedTV = allSessionCompletedTV;
    this.allSessionCompletedTimeDotesTV = allSessionCompletedTimeDotesTV;
    this.allSessionCompletedTimeHoursTV = allSessionCompletedTimeHoursTV;
    this.allSessionCompletedTimeMinutesTV = allSessionCompletedTimeMinutesTV;
    this.allSessionCompletedTimerBtn = allSessionCompletedTimerBtn;
    this.backroundIV = backroundIV;
    this.circleProgressView = circleProgressView;
    this.completeSessionTv = completeSessionTv;
    this.completeThirdSessionContainer = completeThirdSessionContainer;
    this.completeTwoSessionsContainer = completeTwoSessionsContainer;
    this.completeTwoSessionsStartSessionButton = completeTwoSessionsStartSessionButton;
    this.progressDayTv = progressDayTv;
    this.progressMonthTv = progressMonthTv;
    this.progressTV = progressTV;
    this.progressTimeTV = progressTimeTV;
    this.sessionThirdTitleTV = sessionThirdTitleTV;
    this.startThirdSessionBtn = startThirdSessionBtn;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKegelTraningProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form builds the layout with no parent, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKegelTraningProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that a parent can supply layout params without the view
    // being added twice; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_kegel_traning_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKegelTraningProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the nineteen lookups, so when the block breaks it names the
    // first missing view in this order; e.g. a layout lacking both progressTV and timeTV reports
    // only progressTV, because timeTV comes later.
    missingId: {
      id = R.id.allSessionCompletedContainer;
      // findChildViewById searches only below rootView, so the root cannot satisfy any of these
      // IDs itself; a found view of the wrong type throws ClassCastException here rather than
      // being reported as missing.
      ConstraintLayout allSessionCompletedContainer = ViewBindings.findChildViewById(rootView, id);
      if (allSessionCompletedContainer == null) {
        break missingId;
      }

      id = R.id.allSessionCompletedTV;
      AppCompatTextView allSessionCompletedTV = ViewBindings.findChildViewById(rootView, id);
      if (allSessionCompletedTV == null) {
        break missingId;
      }

      id = R.id.allSessionCompletedTimeDotesTV;
      AppCompatTextView allSessionCompletedTimeDotesTV = ViewBindings.findChildViewById(rootView, id);
      if (allSessionCompletedTimeDotesTV == null) {
        break missingId;
      }

      id = R.id.allSessionCompletedTimeHoursTV;
      AppCompatTextView allSessionCompletedTimeHoursTV = ViewBindings.findChildViewById(rootView, id);
      if (allSessionCompletedTimeHoursTV == null) {
        break missingId;
      }

      id = R.id.allSessionCompletedTimeMinutesTV;
      AppCompatTextView allSessionCompletedTimeMinutesTV = ViewBindings.findChildViewById(rootView, id);
      if (allSessionCompletedTimeMinutesTV == null) {
        break missingId;
      }

      id = R.id.allSessionCompletedTimerBtn;
      // The three MaterialButton fields are checked at different points in this sequence, not
      // together, so a missing button is reported only after every earlier ID has been found.
      MaterialButton allSessionCompletedTimerBtn = ViewBindings.findChildViewById(rootView, id);
      if (allSessionCompletedTimerBtn == null) {
        break missingId;
      }

      id = R.id.backroundIV;
      AppCompatImageView backroundIV = ViewBindings.findChildViewById(rootView, id);
      if (backroundIV == null) {
        break missingId;
      }

      id = R.id.circleProgressView;
      // The type is checked here against the app's own view class; a plain View under this ID
      // would fail the assignment.
      CircleProgressView circleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.completeSessionTv;
      AppCompatTextView completeSessionTv = ViewBindings.findChildViewById(rootView, id);
      if (completeSessionTv == null) {
        break missingId;
      }

      id = R.id.completeThirdSessionContainer;
      ConstraintLayout completeThirdSessionContainer = ViewBindings.findChildViewById(rootView, id);
      if (completeThirdSessionContainer == null) {
        break missingId;
      }

      id = R.id.completeTwoSessionsContainer;
      LinearLayout completeTwoSessionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (completeTwoSessionsContainer == null) {
        break missingId;
      }

      id = R.id.completeTwoSessionsStartSessionButton;
      MaterialButton completeTwoSessionsStartSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (completeTwoSessionsStartSessionButton == null) {
        break missingId;
      }

      id = R.id.progressDayTv;
      AppCompatTextView progressDayTv = ViewBindings.findChildViewById(rootView, id);
      if (progressDayTv == null) {
        break missingId;
      }

      id = R.id.progressMonthTv;
      AppCompatTextView progressMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (progressMonthTv == null) {
        break missingId;
      }

      id = R.id.progressTV;
      // The progress text views are checked one after another in the order day, month, progress,
      // progress time, which matches the constructor's parameter order.
      AppCompatTextView progressTV = ViewBindings.findChildViewById(rootView, id);
      if (progressTV == null) {
        break missingId;
      }

      id = R.id.progressTimeTV;
      AppCompatTextView progressTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (progressTimeTV == null) {
        break missingId;
      }

      id = R.id.sessionThirdTitleTV;
      AppCompatTextView sessionThirdTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (sessionThirdTitleTV == null) {
        break missingId;
      }

      id = R.id.startThirdSessionBtn;
      MaterialButton startThirdSessionBtn = ViewBindings.findChildViewById(rootView, id);
      if (startThirdSessionBtn == null) {
        break missingId;
      }

      id = R.id.timeTV;
      AppCompatTextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      // The root cast runs only after all nineteen children are found, so a wrong root type shows
      // up as a ClassCastException and not as a missing-view message.
      return new ViewKegelTraningProgressBinding((ConstraintLayout) rootView,
          allSessionCompletedContainer, allSessionCompletedTV, allSessionCompletedTimeDotesTV,
          allSessionCompletedTimeHoursTV, allSessionCompletedTimeMinutesTV,
          allSessionCompletedTimerBtn, backroundIV, circleProgressView, completeSessionTv,
          completeThirdSessionContainer, completeTwoSessionsContainer,
          completeTwoSessionsStartSessionButton, progressDayTv, progressMonthTv, progressTV,
          progressTimeTV, sessionThirdTitleTV, startThirdSessionBtn, timeTV);
    }
    // The message carries the full resource name, for example com.fensanix.kegel:id/timeTV, which
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, so callers that catch only resource
    // exceptions will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
