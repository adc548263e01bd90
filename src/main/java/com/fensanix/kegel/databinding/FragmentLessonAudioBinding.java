/*
 * Binds the audio lesson layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload builds the tree from R.layout.fragment_lesson_audio and passes
 * the root to bind. bind looks up each required child by id in a fixed order, then either hands
 * them all to the private constructor or throws, naming the first id it could not find. The object
 * holds nothing but these final references, and getRoot returns the top ConstraintLayout.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.BufferedSlider;
import com.fensanix.kegel.views.ContainerToolbar;
import com.fensanix.kegel.views.poorinternet.PoorInternetView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every public field is final and set once in the constructor, so holders can read the fields but
 * not rebind them; a new view tree needs a new instance from bind.
 */
@SuppressWarnings("all")
public final class FragmentLessonAudioBinding implements ViewBinding {
  /**
   * The root of the inflated tree, exposed through getRoot to satisfy ViewBinding; it is the same
   * object as lessonPageAudioContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView audioLessonDarkBackView;

  @NonNull
  public final ShapeableImageView audioLessonIV;

  @NonNull
  public final ConstraintLayout audioLessonImageView;

  @NonNull
  public final PoorInternetView audioLessonPoorInternetView;

  @NonNull
  public final ProgressBar audioLessonProgressBar;

  @NonNull
  public final AppCompatImageView lessonAudioBlur;

  @NonNull
  public final AppCompatTextView lessonAudioChangeSpeedBtn;

  @NonNull
  public final TextView lessonAudioEndTime;

  @NonNull
  public final MaterialButton lessonAudioGoToReadFormatBtn;

  @NonNull
  public final AppCompatImageView lessonAudioMinus15SecBtn;

  @NonNull
  public final AppCompatImageView lessonAudioPlayPauseBtn;

  @NonNull
  public final AppCompatImageView lessonAudioPlus15SecBtn;

  @NonNull
  public final BufferedSlider lessonAudioSeekBar;

  @NonNull
  public final AppCompatTextView lessonAudioSpeed100Tv;

  @NonNull
  public final AppCompatTextView lessonAudioSpeed150Tv;

  @NonNull
  public final AppCompatTextView lessonAudioSpeed175Tv;

  @NonNull
  public final AppCompatTextView lessonAudioSpeed200Tv;

  @NonNull
  public final AppCompatTextView lessonAudioSpeed75Tv;

  @NonNull
  public final LinearLayout lessonAudioSpeedDialog;

  @NonNull
  public final FrameLayout lessonAudioSpeedDialogCloseContainer;

  @NonNull
  public final TextView lessonAudioStartTime;

  @NonNull
  public final TextView lessonAudioTitle;

  @NonNull
  public final ContainerToolbar lessonAudioToolbar;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout lessonPageAudioContainer;

  @NonNull
  public final CardView shimmerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Private, so instances in this file come only from bind, which has already checked every
   * argument; the arguments follow the order of the field declarations.
   */
  private FragmentLessonAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView audioLessonDarkBackView, @NonNull ShapeableImageView audioLessonIV,
      @NonNull ConstraintLayout audioLessonImageView,
      @NonNull PoorInternetView audioLessonPoorInternetView,
      @NonNull ProgressBar audioLessonProgressBar, @NonNull AppCompatImageView lessonAudioBlur,
      @NonNull AppCompatTextView lessonAudioChangeSpeedBtn, @NonNull TextView lessonAudioEndTime,
      @NonNull MaterialButton lessonAudioGoToReadFormatBtn,
      @NonNull AppCompatImageView lessonAudioMinus15SecBtn,
      @NonNull AppCompatImageView lessonAudioPlayPauseBtn,
      @NonNull AppCompatImageView lessonAudioPlus15SecBtn,
      @NonNull BufferedSlider lessonAudioSeekBar, @NonNull AppCompatTextView lessonAudioSpeed100Tv,
      @NonNull AppCompatTextView lessonAudioSpeed150Tv,
      @NonNull AppCompatTextView lessonAudioSpeed175Tv,
      @NonNull AppCompatTextView lessonAudioSpeed200Tv,
      @NonNull AppCompatTextView lessonAudioSpeed75Tv,
      @NonNull LinearLayout lessonAudioSpeedDialog,
      @NonNull FrameLayout lessonAudioSpeedDialogCloseContainer,
      @NonNull TextView lessonAudioStartTime, @NonNull TextView lessonAudioTitle,
      @NonNull ContainerToolbar lessonAudioToolbar,
      @NonNull ConstraintLayout lessonPageAudioContainer, @NonNull CardView shimmerContainer,
      @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    // Plain assignments with no checks, because the null checks already happened in bind.
    this.rootView = rootView;
    this.audioLessonDarkBackView = audioLessonDarkBackView;
    this.audioLessonIV = audioLessonIV;
    this.audioLessonImageView = audioLessonImageView;
    this.audioLessonPoorInternetView = audioLessonPoorInternetView;
    this.audioLessonProgressBar = audioLessonProgressBar;
    this.lessonAudioBlur = lessonAudioBlur;
    this.lessonAudioChangeSpeedBtn = lessonAudioChangeSpeedBtn;
    this.lessonAudioEndTime = lessonAudioEndTime;
    this.lessonAudioGoToReadFormatBtn = lessonAudioGoToReadFormatBtn;
    this.lessonAudioMinus15SecBtn = lessonAudioMinus15SecBtn;
    this.lessonAudioPlayPauseBtn = lessonAudioPlayPauseBtn;
    this.lessonAudioPlus15SecBtn = lessonAudioPlus15SecBtn;
    this.lessonAudioSeekBar = lessonAudioSeekBar;
    this.lessonAudioSpeed100Tv = lessonAudioSpeed100Tv;
    this.lessonAudioSpeed150Tv = lessonAudioSpeed150Tv;
    this.lessonAudioSpeed175Tv = lessonAudioSpeed175Tv;
    this.lessonAudioSpeed200Tv = lessonAudioSpeed200Tv;
    this.lessonAudioSpeed75Tv = lessonAudioSpeed75Tv;
    this.lessonAudioSpeedDialog = lessonAudioSpeedDialog;
    this.lessonAudioSpeedDialogCloseContainer = lessonAudioSpeedDialogCloseContainer;
    this.lessonAudioStartTime = lessonAudioStartTime;
    this.lessonAudioTitle = lessonAudioTitle;
    this.lessonAudioToolbar = lessonAudioToolbar;
    this.lessonPageAudioContainer = lessonPageAudioContainer;
    this.shimmerContainer = shimmerContainer;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  /**
   * Returns the narrower ConstraintLayout type instead of View, which Java allows for an override,
   * so callers get layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentLessonAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentLessonAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // params for the root, but inflate returns the layout's own root rather than the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_lesson_audio, parent, false);
    if (attachToParent) {
      // This happens before bind, so if bind then throws, the root stays added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name when a required child is absent. If the
   * root is not a ConstraintLayout, the casts below throw ClassCastException instead.
   */
  @NonNull
  public static FragmentLessonAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id just tried. For example, if lessonAudioTitle is absent, id equals
    // R.id.lessonAudioTitle when control reaches getResourceName.
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the earliest
      // one in this sequence.
      id = R.id.audioLessonDarkBackView;
      // The generic result is assigned to the declared type without a check, so a view with this
      // id but a different class fails here with ClassCastException.
      ShapeableImageView audioLessonDarkBackView = ViewBindings.findChildViewById(rootView, id);
      if (audioLessonDarkBackView == null) {
        break missingId;
      }

      id = R.id.audioLessonIV;
      ShapeableImageView audioLessonIV = ViewBindings.findChildViewById(rootView, id);
      if (audioLessonIV == null) {
        break missingId;
      }

      id = R.id.audioLessonImageView;
      ConstraintLayout audioLessonImageView = ViewBindings.findChildViewById(rootView, id);
      if (audioLessonImageView == null) {
        break missingId;
      }

      id = R.id.audioLessonPoorInternetView;
      PoorInternetView audioLessonPoorInternetView = ViewBindings.findChildViewById(rootView, id);
      if (audioLessonPoorInternetView == null) {
        break missingId;
      }

      id = R.id.audioLessonProgressBar;
      ProgressBar audioLessonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioLessonProgressBar == null) {
        break missingId;
      }

      id = R.id.lessonAudioBlur;
      AppCompatImageView lessonAudioBlur = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioBlur == null) {
        break missingId;
      }

      id = R.id.lessonAudioChangeSpeedBtn;
      AppCompatTextView lessonAudioChangeSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioChangeSpeedBtn == null) {
        break missingId;
      }

      id = R.id.lessonAudioEndTime;
      TextView lessonAudioEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioEndTime == null) {
        break missingId;
      }

      id = R.id.lessonAudioGoToReadFormatBtn;
      MaterialButton lessonAudioGoToReadFormatBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioGoToReadFormatBtn == null) {
        break missingId;
      }

      id = R.id.lessonAudioMinus15SecBtn;
      AppCompatImageView lessonAudioMinus15SecBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioMinus15SecBtn == null) {
        break missingId;
      }

      id = R.id.lessonAudioPlayPauseBtn;
      AppCompatImageView lessonAudioPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.lessonAudioPlus15SecBtn;
      AppCompatImageView lessonAudioPlus15SecBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioPlus15SecBtn == null) {
        break missingId;
      }

      id = R.id.lessonAudioSeekBar;
      BufferedSlider lessonAudioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioSeekBar == null) {
        break missingId;
      }

      id = R.id.lessonAudioSpeed100Tv;
      AppCompatTextView lessonAudioSpeed100Tv = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioSpeed100Tv == null) {
        break missingId;
      }

      id = R.id.lessonAudioSpeed150Tv;
      AppCompatTextView lessonAudioSpeed150Tv = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioSpeed150Tv == null) {
        break missingId;
      }

      id = R.id.lessonAudioSpeed175Tv;
      AppCompatTextView lessonAudioSpeed175Tv = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioSpeed175Tv == null) {
        break missingId;
      }

      id = R.id.lessonAudioSpeed200Tv;
      AppCompatTextView lessonAudioSpeed200Tv = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioSpeed200Tv == null) {
        break missingId;
      }

      id = R.id.lessonAudioSpeed75Tv;
      AppCompatTextView lessonAudioSpeed75Tv = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioSpeed75Tv == null) {
        break missingId;
      }

      id = R.id.lessonAudioSpeedDialog;
      LinearLayout lessonAudioSpeedDialog = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioSpeedDialog == null) {
        break missingId;
      }

      id = R.id.lessonAudioSpeedDialogCloseContainer;
      FrameLayout lessonAudioSpeedDialogCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioSpeedDialogCloseContainer == null) {
        break missingId;
      }

      id = R.id.lessonAudioStartTime;
      TextView lessonAudioStartTime = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioStartTime == null) {
        break missingId;
      }

      id = R.id.lessonAudioTitle;
      TextView lessonAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioTitle == null) {
        break missingId;
      }

      id = R.id.lessonAudioToolbar;
      ContainerToolbar lessonAudioToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioToolbar == null) {
        break missingId;
      }

      // Takes the root itself rather than searching by id, so this step cannot produce the
      // missing-view message, and the root's own id is never checked.
      ConstraintLayout lessonPageAudioContainer = (ConstraintLayout) rootView;

      id = R.id.shimmerContainer;
      CardView shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, so rootView and lessonPageAudioContainer hold the same object.
      return new FragmentLessonAudioBinding((ConstraintLayout) rootView, audioLessonDarkBackView,
          audioLessonIV, audioLessonImageView, audioLessonPoorInternetView, audioLessonProgressBar,
          lessonAudioBlur, lessonAudioChangeSpeedBtn, lessonAudioEndTime,
          lessonAudioGoToReadFormatBtn, lessonAudioMinus15SecBtn, lessonAudioPlayPauseBtn,
          lessonAudioPlus15SecBtn, lessonAudioSeekBar, lessonAudioSpeed100Tv, lessonAudioSpeed150Tv,
          lessonAudioSpeed175Tv, lessonAudioSpeed200Tv, lessonAudioSpeed75Tv,
          lessonAudioSpeedDialog, lessonAudioSpeedDialogCloseContainer, lessonAudioStartTime,
          lessonAudioTitle, lessonAudioToolbar, lessonPageAudioContainer, shimmerContainer,
          shimmerFrameLayout);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that guards against layout
    // mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
