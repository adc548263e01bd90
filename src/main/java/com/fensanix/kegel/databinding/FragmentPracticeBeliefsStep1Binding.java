/*
 * Binds the fragment_practice_beliefs_step1 layout to typed fields: seven child views plus the
 * root, which is exposed twice, as rootView and as practiceBeliefsStep2RootCL. inflate builds the
 * view tree and defers to bind, which checks each child in declaration order and throws on the
 * first one missing. The root field is filled by a cast taken partway through the checks, so the
 * root's type is verified before the last four lookups run.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.StepDynamicView;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeBeliefsStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextToolbar practiceBeliefsStep1Toolbar;

  @NonNull
  public final Button practiceBeliefsStep2ContinueBtn;

  /**
   * Same object as rootView; it is the root itself, so bind fills it by cast rather than by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout practiceBeliefsStep2RootCL;

  @NonNull
  public final TextView practiceBeliefsStep2SubtitleTextToolbar;

  @NonNull
  public final TextView practiceBeliefsStep2TextView;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final StepDynamicView stepDynamicView;

  private FragmentPracticeBeliefsStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull TextToolbar practiceBeliefsStep1Toolbar,
      @NonNull Button practiceBeliefsStep2ContinueBtn,
      @NonNull ConstraintLayout practiceBeliefsStep2RootCL,
      @NonNull TextView practiceBeliefsStep2SubtitleTextToolbar,
      @NonNull TextView practiceBeliefsStep2TextView, @NonNull ImageView shadow,
      @NonNull StepDynamicView stepDynamicView) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.practiceBeliefsStep1Toolbar = practiceBeliefsStep1Toolbar;
    this.practiceBeliefsStep2ContinueBtn = practiceBeliefsStep2ContinueBtn;
    this.practiceBeliefsStep2RootCL = practiceBeliefsStep2RootCL;
    this.practiceBeliefsStep2SubtitleTextToolbar = practiceBeliefsStep2SubtitleTextToolbar;
    this.practiceBeliefsStep2TextView = practiceBeliefsStep2TextView;
    this.shadow = shadow;
    this.stepDynamicView = stepDynamicView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeBeliefsStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeBeliefsStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attachment is a separate addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_practice_beliefs_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBeliefsStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Every lookup that returns null jumps past the return to the throw, carrying the id set just
    // before it.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep1Toolbar;
      TextToolbar practiceBeliefsStep1Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep1Toolbar == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep2ContinueBtn;
      Button practiceBeliefsStep2ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep2ContinueBtn == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out and id keeps the continue button's
      // id; a root that is not a ConstraintLayout throws ClassCastException at this cast, before
      // the subtitle, text, shadow and step view are checked.
      ConstraintLayout practiceBeliefsStep2RootCL = (ConstraintLayout) rootView;

      id = R.id.practiceBeliefsStep2SubtitleTextToolbar;
      TextView practiceBeliefsStep2SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep2SubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceBeliefsStep2TextView;
      TextView practiceBeliefsStep2TextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeliefsStep2TextView == null) {
        break missingId;
      }

      // Order example: a layout lacking both shadow and stepDynamicView reports only the shadow
      // id, since the block exits at the first null.
      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.stepDynamicView;
      StepDynamicView stepDynamicView = ViewBindings.findChildViewById(rootView, id);
      if (stepDynamicView == null) {
        break missingId;
      }

      // The root cast is repeated for the rootView argument, so rootView and
      // practiceBeliefsStep2RootCL end up as the same reference.
      return new FragmentPracticeBeliefsStep1Binding((ConstraintLayout) rootView, nestedScrollView,
          practiceBeliefsStep1Toolbar, practiceBeliefsStep2ContinueBtn, practiceBeliefsStep2RootCL,
          practiceBeliefsStep2SubtitleTextToolbar, practiceBeliefsStep2TextView, shadow,
          stepDynamicView);
    }
    // getResourceName gives the id's full package:type/entry form for the message, and would
    // itself throw Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
