/*
 * Binds the fragment_practice_domestic_step4 layout: three title-and-text pairs, the second and
 * third each with a LinearLayout container, plus a continue button, a gradient image, a subtitle
 * text and a TextToolbar, all under a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind. bind resolves the twelve children by id in a fixed order and constructs the
 * binding only when every one was found. A missing id ends binding with a NullPointerException
 * naming that id, so any instance callers hold has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentPracticeDomesticStep4Binding implements ViewBinding {
  /**
   * Unlike the step 2 and step 3 bindings, the root has no public field of its own here; getRoot
   * is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the second and third title/text pairs have a container field; the first pair,
   * practiceDomesticStep4AttitudesTitle and practiceDomesticStep4AttitudesText, is reached only
   * through its two views.
   */
  @NonNull
  public final LinearLayout practiceDomesticStep4Attitudes2Container;

  @NonNull
  public final AppCompatTextView practiceDomesticStep4Attitudes2Text;

  @NonNull
  public final TextView practiceDomesticStep4Attitudes2Title;

  @NonNull
  public final LinearLayout practiceDomesticStep4Attitudes3Container;

  @NonNull
  public final AppCompatTextView practiceDomesticStep4Attitudes3Text;

  @NonNull
  public final TextView practiceDomesticStep4Attitudes3Title;

  @NonNull
  public final AppCompatTextView practiceDomesticStep4AttitudesText;

  @NonNull
  public final TextView practiceDomesticStep4AttitudesTitle;

  @NonNull
  public final Button practiceDomesticStep4ContinueBtn;

  @NonNull
  public final AppCompatImageView practiceDomesticStep4Gradient;

  @NonNull
  public final TextView practiceDomesticStep4SubtitleTextToolbar;

  @NonNull
  public final TextToolbar practiceDomesticStep4Toolbar;

  /**
   * Private; bind calls it only after all twelve lookups succeed, so the non-null annotation on
   * each parameter is met.
   */
  private FragmentPracticeDomesticStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout practiceDomesticStep4Attitudes2Container,
      @NonNull AppCompatTextView practiceDomesticStep4Attitudes2Text,
      @NonNull TextView practiceDomesticStep4Attitudes2Title,
      @NonNull LinearLayout practiceDomesticStep4Attitudes3Container,
      @NonNull AppCompatTextView practiceDomesticStep4Attitudes3Text,
      @NonNull TextView practiceDomesticStep4Attitudes3Title,
      @NonNull AppCompatTextView practiceDomesticStep4AttitudesText,
      @NonNull TextView practiceDomesticStep4AttitudesTitle,
      @NonNull Button practiceDomesticStep4ContinueBtn,
      @NonNull AppCompatImageView practiceDomesticStep4Gradient,
      @NonNull TextView practiceDomesticStep4SubtitleTextToolbar,
      @NonNull TextToolbar practiceDomesticStep4Toolbar) {
    this.rootView = rootView;
    this.practiceDomesticStep4Attitudes2Container = practiceDomesticStep4Attitudes2Container;
    this.practiceDomesticStep4Attitudes2Text = practiceDomesticStep4Attitudes2Text;
    this.practiceDomesticStep4Attitudes2Title = practiceDomesticStep4Attitudes2Title;
    this.practiceDomesticStep4Attitudes3Container = practiceDomesticStep4Attitudes3Container;
    this.practiceDomesticStep4Attitudes3Text = practiceDomesticStep4Attitudes3Text;
    this.practiceDomesticStep4Attitudes3Title = practiceDomesticStep4Attitudes3Title;
    this.practiceDomesticStep4AttitudesText = practiceDomesticStep4AttitudesText;
    this.practiceDomesticStep4AttitudesTitle = practiceDomesticStep4AttitudesTitle;
    this.practiceDomesticStep4ContinueBtn = practiceDomesticStep4ContinueBtn;
    this.practiceDomesticStep4Gradient = practiceDomesticStep4Gradient;
    this.practiceDomesticStep4SubtitleTextToolbar = practiceDomesticStep4SubtitleTextToolbar;
    this.practiceDomesticStep4Toolbar = practiceDomesticStep4Toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeDomesticStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeDomesticStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachToRoot stays false so the returned
    // view is this layout's root, which bind needs, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_practice_domestic_step4, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeDomesticStep4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block to the error code below with id still holding
    // the missing view's id; the return is reached only when nothing was missing.
    missingId: {
      // Lookups run in field order, the 2 and 3 groups first and the unnumbered group after, so
      // when several views are missing, this order decides which one is reported.
      id = R.id.practiceDomesticStep4Attitudes2Container;
      LinearLayout practiceDomesticStep4Attitudes2Container = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep4Attitudes2Container == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep4Attitudes2Text;
      AppCompatTextView practiceDomesticStep4Attitudes2Text = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep4Attitudes2Text == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep4Attitudes2Title;
      TextView practiceDomesticStep4Attitudes2Title = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep4Attitudes2Title == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep4Attitudes3Container;
      LinearLayout practiceDomesticStep4Attitudes3Container = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep4Attitudes3Container == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep4Attitudes3Text;
      AppCompatTextView practiceDomesticStep4Attitudes3Text = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep4Attitudes3Text == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep4Attitudes3Title;
      TextView practiceDomesticStep4Attitudes3Title = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep4Attitudes3Title == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep4AttitudesText;
      AppCompatTextView practiceDomesticStep4AttitudesText = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep4AttitudesText == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep4AttitudesTitle;
      TextView practiceDomesticStep4AttitudesTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep4AttitudesTitle == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep4ContinueBtn;
      Button practiceDomesticStep4ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep4ContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep4Gradient;
      AppCompatImageView practiceDomesticStep4Gradient = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep4Gradient == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep4SubtitleTextToolbar;
      TextView practiceDomesticStep4SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep4SubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceDomesticStep4Toolbar;
      TextToolbar practiceDomesticStep4Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceDomesticStep4Toolbar == null) {
        break missingId;
      }

      // The root is cast only here, with no lookup, so a layout whose root is not a
      // ConstraintLayout passes all twelve checks and then throws ClassCastException.
      return new FragmentPracticeDomesticStep4Binding((ConstraintLayout) rootView,
          practiceDomesticStep4Attitudes2Container, practiceDomesticStep4Attitudes2Text,
          practiceDomesticStep4Attitudes2Title, practiceDomesticStep4Attitudes3Container,
          practiceDomesticStep4Attitudes3Text, practiceDomesticStep4Attitudes3Title,
          practiceDomesticStep4AttitudesText, practiceDomesticStep4AttitudesTitle,
          practiceDomesticStep4ContinueBtn, practiceDomesticStep4Gradient,
          practiceDomesticStep4SubtitleTextToolbar, practiceDomesticStep4Toolbar);
    }
    // For example, if the layout lacked only the toolbar, eleven lookups pass, the twelfth breaks
    // with id set to practiceDomesticStep4Toolbar, and that id's full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
