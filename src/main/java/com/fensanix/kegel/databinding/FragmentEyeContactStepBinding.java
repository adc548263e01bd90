/*
 * Binds the views of the fragment_eye_contact_step layout to typed public fields. The inflate
 * overloads inflate the layout and then call bind, and bind can also wrap a root inflated
 * elsewhere. Every child except practiceEyeContactStepRootCL, which is the root itself, is found
 * by id in a fixed order. The first absent one ends binding with a NullPointerException naming it.
 * Once built, the binding's fields never change.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.CircleProgressView;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentEyeContactStepBinding implements ViewBinding {
  /**
   * The inflated root and the value getRoot returns. It is the same object as
   * practiceEyeContactStepRootCL.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView practiceEyeContactStepBodyBtn;

  @NonNull
  public final Button practiceEyeContactStepContinueBtn;

  @NonNull
  public final ImageView practiceEyeContactStepPlayBtn;

  @NonNull
  public final LinearLayout practiceEyeContactStepPressBtnTitle;

  @NonNull
  public final CircleProgressView practiceEyeContactStepProgress;

  @NonNull
  public final TextView practiceEyeContactStepProgressMin;

  @NonNull
  public final TextView practiceEyeContactStepProgressSec;

  @NonNull
  public final TextView practiceEyeContactStepRestartTimer;

  /**
   * Filled with the root itself rather than by a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout practiceEyeContactStepRootCL;

  @NonNull
  public final TextView practiceEyeContactStepSubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceEyeContactStepToolbar;

  /**
   * Must be a LinearLayout with id time; a view of another class at that id fails at its
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout time;

  /**
   * Private so that construction only happens in bind, once every lookup has returned a non-null
   * view.
   */
  private FragmentEyeContactStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView practiceEyeContactStepBodyBtn,
      @NonNull Button practiceEyeContactStepContinueBtn,
      @NonNull ImageView practiceEyeContactStepPlayBtn,
      @NonNull LinearLayout practiceEyeContactStepPressBtnTitle,
      @NonNull CircleProgressView practiceEyeContactStepProgress,
      @NonNull TextView practiceEyeContactStepProgressMin,
      @NonNull TextView practiceEyeContactStepProgressSec,
      @NonNull TextView practiceEyeContactStepRestartTimer,
      @NonNull ConstraintLayout practiceEyeContactStepRootCL,
      @NonNull TextView practiceEyeContactStepSubtitleTextToolbar,
      @NonNull TextToolbar practiceEyeContactStepToolbar, @NonNull LinearLayout time) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.practiceEyeContactStepBodyBtn = practiceEyeContactStepBodyBtn;
    this.practiceEyeContactStepContinueBtn = practiceEyeContactStepContinueBtn;
    this.practiceEyeContactStepPlayBtn = practiceEyeContactStepPlayBtn;
    this.practiceEyeContactStepPressBtnTitle = practiceEyeContactStepPressBtnTitle;
    this.practiceEyeContactStepProgress = practiceEyeContactStepProgress;
    this.practiceEyeContactStepProgressMin = practiceEyeContactStepProgressMin;
    this.practiceEyeContactStepProgressSec = practiceEyeContactStepProgressSec;
    this.practiceEyeContactStepRestartTimer = practiceEyeContactStepRestartTimer;
    this.practiceEyeContactStepRootCL = practiceEyeContactStepRootCL;
    this.practiceEyeContactStepSubtitleTextToolbar = practiceEyeContactStepSubtitleTextToolbar;
    this.practiceEyeContactStepToolbar = practiceEyeContactStepToolbar;
    this.time = time;
  }

  /**
   * Returns ConstraintLayout instead of View. This holds because bind casts the root to that type
   * before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left unattached.
   */
  @NonNull
  public static FragmentEyeContactStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false, so the inflater returns the layout root; parent only
   * supplies layout params. When attachToParent is true, parent must be non-null for the addView
   * call.
   */
  @NonNull
  public static FragmentEyeContactStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_eye_contact_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a layout missing a required id throws even though its root may
    // already sit in parent.
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root whose children carry every id below. A missing id throws
   * NullPointerException, and a root of another class throws ClassCastException at the casts.
   */
  @NonNull
  public static FragmentEyeContactStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was missing. For
    // example, if practiceEyeContactStepToolbar is absent, every earlier check passes and the
    // message names R.id.practiceEyeContactStepToolbar.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.practiceEyeContactStepBodyBtn;
      TextView practiceEyeContactStepBodyBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceEyeContactStepBodyBtn == null) {
        break missingId;
      }

      id = R.id.practiceEyeContactStepContinueBtn;
      // Declared as Button, so any Button subclass at this id also satisfies the lookup.
      Button practiceEyeContactStepContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceEyeContactStepContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceEyeContactStepPlayBtn;
      ImageView practiceEyeContactStepPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceEyeContactStepPlayBtn == null) {
        break missingId;
      }

      id = R.id.practiceEyeContactStepPressBtnTitle;
      LinearLayout practiceEyeContactStepPressBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceEyeContactStepPressBtnTitle == null) {
        break missingId;
      }

      id = R.id.practiceEyeContactStepProgress;
      CircleProgressView practiceEyeContactStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (practiceEyeContactStepProgress == null) {
        break missingId;
      }

      id = R.id.practiceEyeContactStepProgressMin;
      TextView practiceEyeContactStepProgressMin = ViewBindings.findChildViewById(rootView, id);
      if (practiceEyeContactStepProgressMin == null) {
        break missingId;
      }

      id = R.id.practiceEyeContactStepProgressSec;
      TextView practiceEyeContactStepProgressSec = ViewBindings.findChildViewById(rootView, id);
      if (practiceEyeContactStepProgressSec == null) {
        break missingId;
      }

      id = R.id.practiceEyeContactStepRestartTimer;
      TextView practiceEyeContactStepRestartTimer = ViewBindings.findChildViewById(rootView, id);
      if (practiceEyeContactStepRestartTimer == null) {
        break missingId;
      }

      // No lookup and no id update happen here. If a later lookup fails, id names that later view,
      // never this one.
      ConstraintLayout practiceEyeContactStepRootCL = (ConstraintLayout) rootView;

      id = R.id.practiceEyeContactStepSubtitleTextToolbar;
      TextView practiceEyeContactStepSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceEyeContactStepSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceEyeContactStepToolbar;
      TextToolbar practiceEyeContactStepToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceEyeContactStepToolbar == null) {
        break missingId;
      }

      id = R.id.time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as the binding root and as
      // practiceEyeContactStepRootCL.
      return new FragmentEyeContactStepBinding((ConstraintLayout) rootView, nestedScrollView,
          practiceEyeContactStepBodyBtn, practiceEyeContactStepContinueBtn,
          practiceEyeContactStepPlayBtn, practiceEyeContactStepPressBtnTitle,
          practiceEyeContactStepProgress, practiceEyeContactStepProgressMin,
          practiceEyeContactStepProgressSec, practiceEyeContactStepRestartTimer,
          practiceEyeContactStepRootCL, practiceEyeContactStepSubtitleTextToolbar,
          practiceEyeContactStepToolbar, time);
    }
    // Reached only by a break, so the resource name comes from the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
