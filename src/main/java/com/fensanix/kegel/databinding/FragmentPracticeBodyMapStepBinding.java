/*
 * Wraps one inflated layout in an object whose final fields hold its image view, share and body
 * text views, continue button, scroll view, toolbar and subtitle view, so callers avoid repeated
 * id lookups. An instance comes from inflate, which inflates the layout and then calls bind, or
 * from calling bind directly on an existing root. bind finds each child by id in a fixed order and
 * throws naming the first one missing, so no field of a built instance is null.
 * practiceBodyMapStepRootCL is the root itself, the same object that getRoot returns.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentPracticeBodyMapStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatImageView practiceBodyMapImageView;

  @NonNull
  public final AppCompatTextView practiceBodyMapShareButton;

  @NonNull
  public final AppCompatTextView practiceBodyMapStepBodyTextView;

  @NonNull
  public final Button practiceBodyMapStepContinueBtn;

  @NonNull
  public final ConstraintLayout practiceBodyMapStepRootCL;

  @NonNull
  public final TextView practiceBodyMapStepSubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceBodyMapStepToolbar;

  private FragmentPracticeBodyMapStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatImageView practiceBodyMapImageView,
      @NonNull AppCompatTextView practiceBodyMapShareButton,
      @NonNull AppCompatTextView practiceBodyMapStepBodyTextView,
      @NonNull Button practiceBodyMapStepContinueBtn,
      @NonNull ConstraintLayout practiceBodyMapStepRootCL,
      @NonNull TextView practiceBodyMapStepSubtitleTextToolbar,
      @NonNull TextToolbar practiceBodyMapStepToolbar) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.practiceBodyMapImageView = practiceBodyMapImageView;
    this.practiceBodyMapShareButton = practiceBodyMapShareButton;
    this.practiceBodyMapStepBodyTextView = practiceBodyMapStepBodyTextView;
    this.practiceBodyMapStepContinueBtn = practiceBodyMapStepContinueBtn;
    this.practiceBodyMapStepRootCL = practiceBodyMapStepRootCL;
    this.practiceBodyMapStepSubtitleTextToolbar = practiceBodyMapStepSubtitleTextToolbar;
    this.practiceBodyMapStepToolbar = practiceBodyMapStepToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeBodyMapStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeBodyMapStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_practice_body_map_step, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBodyMapStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and id is set before each one, so after a
      // break it holds the first id that came back null. For example, if nestedScrollView and
      // every later view are missing, only nestedScrollView's id is reported.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.practiceBodyMapImageView;
      AppCompatImageView practiceBodyMapImageView = ViewBindings.findChildViewById(rootView, id);
      if (practiceBodyMapImageView == null) {
        break missingId;
      }

      id = R.id.practiceBodyMapShareButton;
      AppCompatTextView practiceBodyMapShareButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceBodyMapShareButton == null) {
        break missingId;
      }

      id = R.id.practiceBodyMapStepBodyTextView;
      AppCompatTextView practiceBodyMapStepBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceBodyMapStepBodyTextView == null) {
        break missingId;
      }

      id = R.id.practiceBodyMapStepContinueBtn;
      Button practiceBodyMapStepContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceBodyMapStepContinueBtn == null) {
        break missingId;
      }

      // The root is cast here instead of being searched for among its children; a root that is not
      // a ConstraintLayout throws ClassCastException.
      ConstraintLayout practiceBodyMapStepRootCL = (ConstraintLayout) rootView;

      id = R.id.practiceBodyMapStepSubtitleTextToolbar;
      TextView practiceBodyMapStepSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceBodyMapStepSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceBodyMapStepToolbar;
      TextToolbar practiceBodyMapStepToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceBodyMapStepToolbar == null) {
        break missingId;
      }

      // The same root object is passed twice, once for the private rootView and once for
      // practiceBodyMapStepRootCL.
      return new FragmentPracticeBodyMapStepBinding((ConstraintLayout) rootView, nestedScrollView,
          practiceBodyMapImageView, practiceBodyMapShareButton, practiceBodyMapStepBodyTextView,
          practiceBodyMapStepContinueBtn, practiceBodyMapStepRootCL,
          practiceBodyMapStepSubtitleTextToolbar, practiceBodyMapStepToolbar);
    }
    // Converts the failed numeric id into its resource name before throwing, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
