/*
 * Collects the views of the fragment_complete_second_session layout. Two included sub-layouts are
 * exposed as their own binding objects rather than as raw views. inflate produces the view tree
 * and passes its root to bind, which looks up eight ids in order. Each include root is wrapped
 * through its nested binding's bind as soon as it is found. The first id with no view ends the
 * search with a NullPointerException naming it. On success the private constructor runs, and
 * getRoot returns the ConstraintLayout root.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.CircleProgressView;
import com.fensanix.kegel.views.button.AlphaAnimatedButton;

public final class FragmentCompleteSecondSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view with id completeProgressDaysLL, not that view
   * itself; the included views are reached through this object.
   */
  @NonNull
  public final ViewCompleteProgressDaysBinding completeProgressDaysLL;

  @NonNull
  public final AppCompatImageView completeSecondSessionBackgroundIV;

  @NonNull
  public final Barrier completeSecondSessionBarrier;

  @NonNull
  public final AlphaAnimatedButton completeSecondSessionContinueBtn;

  @NonNull
  public final CircleProgressView completeSecondSessionProgress;

  @NonNull
  public final AppCompatTextView completeSecondSessionProgressTV;

  @NonNull
  public final AppCompatTextView completeSecondSessionTitleTV;

  /**
   * Also a nested binding, built from the view found under completeSecondSessionUnlockInclude.
   */
  @NonNull
  public final ViewUnlockExerciseBinding completeSecondSessionUnlockInclude;

  private FragmentCompleteSecondSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCompleteProgressDaysBinding completeProgressDaysLL,
      @NonNull AppCompatImageView completeSecondSessionBackgroundIV,
      @NonNull Barrier completeSecondSessionBarrier,
      @NonNull AlphaAnimatedButton completeSecondSessionContinueBtn,
      @NonNull CircleProgressView completeSecondSessionProgress,
      @NonNull AppCompatTextView completeSecondSessionProgressTV,
      @NonNull AppCompatTextView completeSecondSessionTitleTV,
      @NonNull ViewUnlockExerciseBinding completeSecondSessionUnlockInclude) {
    this.rootView = rootView;
    this.completeProgressDaysLL = completeProgressDaysLL;
    this.completeSecondSessionBackgroundIV = completeSecondSessionBackgroundIV;
    this.completeSecondSessionBarrier = completeSecondSessionBarrier;
    this.completeSecondSessionContinueBtn = completeSecondSessionContinueBtn;
    this.completeSecondSessionProgress = completeSecondSessionProgress;
    this.completeSecondSessionProgressTV = completeSecondSessionProgressTV;
    this.completeSecondSessionTitleTV = completeSecondSessionTitleTV;
    this.completeSecondSessionUnlockInclude = completeSecondSessionUnlockInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteSecondSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root stands alone and lacks parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteSecondSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; attaching to parent is a
    // separate step below.
    View root = inflater.inflate(R.layout.fragment_complete_second_session, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteSecondSessionBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.completeProgressDaysLL;
      // Found as a plain View because only the nested binding's bind uses it; it becomes a typed
      // binding on the next line.
      View completeProgressDaysLL = ViewBindings.findChildViewById(rootView, id);
      if (completeProgressDaysLL == null) {
        break missingId;
      }
      // Runs right after the null check, so the nested binding is built before any of the later
      // ids are searched.
      ViewCompleteProgressDaysBinding binding_completeProgressDaysLL = ViewCompleteProgressDaysBinding.bind(completeProgressDaysLL);

      id = R.id.completeSecondSessionBackgroundIV;
      AppCompatImageView completeSecondSessionBackgroundIV = ViewBindings.findChildViewById(rootView, id);
      if (completeSecondSessionBackgroundIV == null) {
        break missingId;
      }

      id = R.id.completeSecondSessionBarrier;
      Barrier completeSecondSessionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (completeSecondSessionBarrier == null) {
        break missingId;
      }

      id = R.id.completeSecondSessionContinueBtn;
      AlphaAnimatedButton completeSecondSessionContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeSecondSessionContinueBtn == null) {
        break missingId;
      }

      id = R.id.completeSecondSessionProgress;
      CircleProgressView completeSecondSessionProgress = ViewBindings.findChildViewById(rootView, id);
      if (completeSecondSessionProgress == null) {
        break missingId;
      }

      id = R.id.completeSecondSessionProgressTV;
      AppCompatTextView completeSecondSessionProgressTV = ViewBindings.findChildViewById(rootView, id);
      if (completeSecondSessionProgressTV == null) {
        break missingId;
      }

      id = R.id.completeSecondSessionTitleTV;
      AppCompatTextView completeSecondSessionTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (completeSecondSessionTitleTV == null) {
        break missingId;
      }

      id = R.id.completeSecondSessionUnlockInclude;
      // Example: if everything up to the title is found but this include is absent, id equals
      // completeSecondSessionUnlockInclude at the break, and the message names it.
      View completeSecondSessionUnlockInclude = ViewBindings.findChildViewById(rootView, id);
      if (completeSecondSessionUnlockInclude == null) {
        break missingId;
      }
      ViewUnlockExerciseBinding binding_completeSecondSessionUnlockInclude = ViewUnlockExerciseBinding.bind(completeSecondSessionUnlockInclude);

      // Cast to ConstraintLayout only here, after all eight lookups, so a root of another type
      // throws ClassCastException at this point.
      return new FragmentCompleteSecondSessionBinding((ConstraintLayout) rootView,
          binding_completeProgressDaysLL, completeSecondSessionBackgroundIV,
          completeSecondSessionBarrier, completeSecondSessionContinueBtn,
          completeSecondSessionProgress, completeSecondSessionProgressTV,
          completeSecondSessionTitleTV, binding_completeSecondSessionUnlockInclude);
    }
    // Maps the failed id to its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
