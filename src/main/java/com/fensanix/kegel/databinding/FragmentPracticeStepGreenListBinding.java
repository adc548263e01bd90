/*
 * Binds the fragment_practice_step_green_list layout, which has the most required children among
 * these bindings: eleven views, among them a constraint Barrier, a gradient image, a
 * NestedScrollView, an InternalRecyclerView, two TextViews with a TextToolbar, and a tip
 * container. inflate creates the view tree without attaching it, optionally adds the root to a
 * parent, and passes it to bind. bind finds each child by id, stops at the first missing one, and
 * only when all are present builds the instance through the private constructor. Callers then work
 * with the public final fields; the binding keeps no other state and does not change after
 * construction.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeStepGreenListBinding implements ViewBinding {
  /**
   * Holds the bound root cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, but it has an id, so it is found and required like any
   * other view here.
   */
  @NonNull
  public final Barrier practiceStepGreenListBarrier;

  @NonNull
  public final Button practiceStepGreenListContinueBtn;

  @NonNull
  public final AppCompatImageView practiceStepGreenListGradient;

  @NonNull
  public final LinearLayout practiceStepGreenListLinearContainer;

  @NonNull
  public final NestedScrollView practiceStepGreenListNestedScrollView;

  /**
   * Declared as the app's InternalRecyclerView, so the layout must use that class, or a subclass,
   * at this id; a plain RecyclerView there fails the cast in bind.
   */
  @NonNull
  public final InternalRecyclerView practiceStepGreenListRecycler;

  @NonNull
  public final TextView practiceStepGreenListSubtitleTextToolbar;

  @NonNull
  public final TextView practiceStepGreenListTextView;

  @NonNull
  public final TextToolbar practiceStepGreenListToolbar;

  /**
   * The last two fields reuse the green binding's id names, so one R.id constant resolves to a
   * different view instance in each layout.
   */
  @NonNull
  public final LinearLayout practiceStepGreenTipContainer;

  @NonNull
  public final TextView practiceStepGreenTipTV;

  private FragmentPracticeStepGreenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier practiceStepGreenListBarrier,
      @NonNull Button practiceStepGreenListContinueBtn,
      @NonNull AppCompatImageView practiceStepGreenListGradient,
      @NonNull LinearLayout practiceStepGreenListLinearContainer,
      @NonNull NestedScrollView practiceStepGreenListNestedScrollView,
      @NonNull InternalRecyclerView practiceStepGreenListRecycler,
      @NonNull TextView practiceStepGreenListSubtitleTextToolbar,
      @NonNull TextView practiceStepGreenListTextView,
      @NonNull TextToolbar practiceStepGreenListToolbar,
      @NonNull LinearLayout practiceStepGreenTipContainer,
      @NonNull TextView practiceStepGreenTipTV) {
    this.rootView = rootView;
    this.practiceStepGreenListBarrier = practiceStepGreenListBarrier;
    this.practiceStepGreenListContinueBtn = practiceStepGreenListContinueBtn;
    this.practiceStepGreenListGradient = practiceStepGreenListGradient;
    this.practiceStepGreenListLinearContainer = practiceStepGreenListLinearContainer;
    this.practiceStepGreenListNestedScrollView = practiceStepGreenListNestedScrollView;
    this.practiceStepGreenListRecycler = practiceStepGreenListRecycler;
    this.practiceStepGreenListSubtitleTextToolbar = practiceStepGreenListSubtitleTextToolbar;
    this.practiceStepGreenListTextView = practiceStepGreenListTextView;
    this.practiceStepGreenListToolbar = practiceStepGreenListToolbar;
    this.practiceStepGreenTipContainer = practiceStepGreenTipContainer;
    this.practiceStepGreenTipTV = practiceStepGreenTipTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root has no parent-derived layout params until the
   * caller attaches it.
   */
  @NonNull
  public static FragmentPracticeStepGreenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeStepGreenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is not attached here, so attaching
    // happens in one place below.
    View root = inflater.inflate(R.layout.fragment_practice_step_green_list, parent, false);
    // True requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeStepGreenListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Eleven lookups run in alphabetical order of the id names; each sets id before searching, so
    // the label's break leaves id on the first view not found.
    missingId: {
      id = R.id.practiceStepGreenListBarrier;
      // The generic lookup casts to the declared type, so a layout change to a different view
      // class for any of these ids ends in ClassCastException, not the missing-view message.
      Barrier practiceStepGreenListBarrier = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenListBarrier == null) {
        break missingId;
      }

      id = R.id.practiceStepGreenListContinueBtn;
      Button practiceStepGreenListContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenListContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceStepGreenListGradient;
      AppCompatImageView practiceStepGreenListGradient = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenListGradient == null) {
        break missingId;
      }

      id = R.id.practiceStepGreenListLinearContainer;
      LinearLayout practiceStepGreenListLinearContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenListLinearContainer == null) {
        break missingId;
      }

      id = R.id.practiceStepGreenListNestedScrollView;
      NestedScrollView practiceStepGreenListNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenListNestedScrollView == null) {
        break missingId;
      }

      // If the recycler id is missing, the loop breaks here and the remaining five lookups never
      // run, so only this id appears in the error even if others are missing too.
      id = R.id.practiceStepGreenListRecycler;
      InternalRecyclerView practiceStepGreenListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenListRecycler == null) {
        break missingId;
      }

      id = R.id.practiceStepGreenListSubtitleTextToolbar;
      TextView practiceStepGreenListSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenListSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceStepGreenListTextView;
      TextView practiceStepGreenListTextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenListTextView == null) {
        break missingId;
      }

      id = R.id.practiceStepGreenListToolbar;
      TextToolbar practiceStepGreenListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepGreenListToolbar == null) {
        break missingId;
      }

      // Found under this layout's root, not the green layout's, despite the shared id name.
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

      // All eleven references are non-null here; the root must be a ConstraintLayout for the cast
      // to pass.
      return new FragmentPracticeStepGreenListBinding((ConstraintLayout) rootView,
          practiceStepGreenListBarrier, practiceStepGreenListContinueBtn,
          practiceStepGreenListGradient, practiceStepGreenListLinearContainer,
          practiceStepGreenListNestedScrollView, practiceStepGreenListRecycler,
          practiceStepGreenListSubtitleTextToolbar, practiceStepGreenListTextView,
          practiceStepGreenListToolbar, practiceStepGreenTipContainer, practiceStepGreenTipTV);
    }
    // id is the constant of the failed lookup; getResourceName gives its full name, for example
    // one ending in id/practiceStepGreenListGradient when the gradient image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
