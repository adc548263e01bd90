/*
 * Holds typed references to the views of the audio practice step layout: thirty-two public fields
 * plus the private root. Both inflate overloads build the tree from
 * R.layout.fragment_practice_step_audio and hand its root to bind. bind looks up thirty-one of the
 * views as children by id. It takes the remaining one, practiceStepAudioRoot, from the root
 * itself. bind then builds the binding only if every lookup succeeded, and otherwise throws with
 * the name of the first view that was not found. The class holds references only; it adds no
 * listeners, values or state changes to any view.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.BufferedSlider;
import com.fensanix.kegel.views.TextToolbar;
import com.fensanix.kegel.views.poorinternet.PoorInternetView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every public field is final and set once in the private constructor. The root is reachable both
 * through getRoot and through practiceStepAudioRoot, which hold the same object.
 */
public final class FragmentPracticeStepAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five speed labels are separate fields, one per text view. This class gives them no values
   * or listeners, so whatever they show or do is set by the code that holds the binding.
   */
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
  public final FrameLayout lessonAudioSpeedDialogCloseContainer;

  @NonNull
  public final ShapeableImageView practiceStepAudioBackgroundBlurSIV;

  @NonNull
  public final AppCompatTextView practiceStepAudioChangeSpeedBtn;

  @NonNull
  public final Button practiceStepAudioContinueBtn;

  @NonNull
  public final ShapeableImageView practiceStepAudioDarkBackView;

  @NonNull
  public final AppCompatImageView practiceStepAudioMinus15SecBtn;

  @NonNull
  public final AppCompatImageView practiceStepAudioPlayPauseBtn;

  @NonNull
  public final TextView practiceStepAudioPlayingAudioEndTime;

  /**
   * Typed as the app's BufferedSlider. The generic result of findChildViewById is cast to this
   * class at the assignment in bind, so a view of another class under this id throws
   * ClassCastException there.
   */
  @NonNull
  public final BufferedSlider practiceStepAudioPlayingAudioSeekBar;

  @NonNull
  public final TextView practiceStepAudioPlayingAudioStartTime;

  @NonNull
  public final ConstraintLayout practiceStepAudioPlayingContainer;

  @NonNull
  public final AppCompatImageView practiceStepAudioPlayingContainerBlur;

  @NonNull
  public final TextView practiceStepAudioPlayingTitle;

  @NonNull
  public final AppCompatImageView practiceStepAudioPlus15SecBtn;

  @NonNull
  public final PoorInternetView practiceStepAudioPoorInternetView;

  @NonNull
  public final FrameLayout practiceStepAudioPreviewContainer;

  @NonNull
  public final TextView practiceStepAudioPreviewTime;

  @NonNull
  public final TextView practiceStepAudioPreviewTitleTV;

  @NonNull
  public final ProgressBar practiceStepAudioProgressBar;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot always
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout practiceStepAudioRoot;

  @NonNull
  public final ShapeableImageView practiceStepAudioSIV;

  @NonNull
  public final LinearLayout practiceStepAudioSpeedDialog;

  @NonNull
  public final TextView practiceStepAudioSubtitleToolbar;

  @NonNull
  public final TextToolbar practiceStepAudioToolbar;

  @NonNull
  public final CardView shimmerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing. It is still a View, so bind finds
   * and null-checks it like the other entries.
   */
  @NonNull
  public final Barrier topImageBarrier;

  /**
   * Private, so the only caller is bind. Many parameters share a type, such as the six TextViews
   * and the five speed labels, so swapping two arguments would still compile and must be avoided.
   */
  private FragmentPracticeStepAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView lessonAudioSpeed100Tv,
      @NonNull AppCompatTextView lessonAudioSpeed150Tv,
      @NonNull AppCompatTextView lessonAudioSpeed175Tv,
      @NonNull AppCompatTextView lessonAudioSpeed200Tv,
      @NonNull AppCompatTextView lessonAudioSpeed75Tv,
      @NonNull FrameLayout lessonAudioSpeedDialogCloseContainer,
      @NonNull ShapeableImageView practiceStepAudioBackgroundBlurSIV,
      @NonNull AppCompatTextView practiceStepAudioChangeSpeedBtn,
      @NonNull Button practiceStepAudioContinueBtn,
      @NonNull ShapeableImageView practiceStepAudioDarkBackView,
      @NonNull AppCompatImageView practiceStepAudioMinus15SecBtn,
      @NonNull AppCompatImageView practiceStepAudioPlayPauseBtn,
      @NonNull TextView practiceStepAudioPlayingAudioEndTime,
      @NonNull BufferedSlider practiceStepAudioPlayingAudioSeekBar,
      @NonNull TextView practiceStepAudioPlayingAudioStartTime,
      @NonNull ConstraintLayout practiceStepAudioPlayingContainer,
      @NonNull AppCompatImageView practiceStepAudioPlayingContainerBlur,
      @NonNull TextView practiceStepAudioPlayingTitle,
      @NonNull AppCompatImageView practiceStepAudioPlus15SecBtn,
      @NonNull PoorInternetView practiceStepAudioPoorInternetView,
      @NonNull FrameLayout practiceStepAudioPreviewContainer,
      @NonNull TextView practiceStepAudioPreviewTime,
      @NonNull TextView practiceStepAudioPreviewTitleTV,
      @NonNull ProgressBar practiceStepAudioProgressBar,
      @NonNull ConstraintLayout practiceStepAudioRoot, @NonNull ShapeableImageView practiceStepAudioSIV,
      @NonNull LinearLayout practiceStepAudioSpeedDialog,
      @NonNull TextView practiceStepAudioSubtitleToolbar,
      @NonNull TextToolbar practiceStepAudioToolbar, @NonNull CardView shimmerContainer,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull Barrier topImageBarrier) {
    // Plain assignments with no checks. The non-null guarantee comes from bind, which rejects any
    // missing view before it calls this constructor.
    this.rootView = rootView;
    this.lessonAudioSpeed100Tv = lessonAudioSpeed100Tv;
    this.lessonAudioSpeed150Tv = lessonAudioSpeed150Tv;
    this.lessonAudioSpeed175Tv = lessonAudioSpeed175Tv;
    this.lessonAudioSpeed200Tv = lessonAudioSpeed200Tv;
    this.lessonAudioSpeed75Tv = lessonAudioSpeed75Tv;
    this.lessonAudioSpeedDialogCloseContainer = lessonAudioSpeedDialogCloseContainer;
    this.practiceStepAudioBackgroundBlurSIV = practiceStepAudioBackgroundBlurSIV;
    this.practiceStepAudioChangeSpeedBtn = practiceStepAudioChangeSpeedBtn;
    this.practiceStepAudioContinueBtn = practiceStepAudioContinueBtn;
    this.practiceStepAudioDarkBackView = practiceStepAudioDarkBackView;
    this.practiceStepAudioMinus15SecBtn = practiceStepAudioMinus15SecBtn;
    this.practiceStepAudioPlayPauseBtn = practiceStepAudioPlayPauseBtn;
    this.practiceStepAudioPlayingAudioEndTime = practiceStepAudioPlayingAudioEndTime;
    this.practiceStepAudioPlayingAudioSeekBar = practiceStepAudioPlayingAudioSeekBar;
    this.practiceStepAudioPlayingAudioStartTime = practiceStepAudioPlayingAudioStartTime;
    this.practiceStepAudioPlayingContainer = practiceStepAudioPlayingContainer;
    this.practiceStepAudioPlayingContainerBlur = practiceStepAudioPlayingContainerBlur;
    this.practiceStepAudioPlayingTitle = practiceStepAudioPlayingTitle;
    this.practiceStepAudioPlus15SecBtn = practiceStepAudioPlus15SecBtn;
    this.practiceStepAudioPoorInternetView = practiceStepAudioPoorInternetView;
    this.practiceStepAudioPreviewContainer = practiceStepAudioPreviewContainer;
    this.practiceStepAudioPreviewTime = practiceStepAudioPreviewTime;
    this.practiceStepAudioPreviewTitleTV = practiceStepAudioPreviewTitleTV;
    this.practiceStepAudioProgressBar = practiceStepAudioProgressBar;
    this.practiceStepAudioRoot = practiceStepAudioRoot;
    this.practiceStepAudioSIV = practiceStepAudioSIV;
    this.practiceStepAudioSpeedDialog = practiceStepAudioSpeedDialog;
    this.practiceStepAudioSubtitleToolbar = practiceStepAudioSubtitleToolbar;
    this.practiceStepAudioToolbar = practiceStepAudioToolbar;
    this.shimmerContainer = shimmerContainer;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.topImageBarrier = topImageBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeStepAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeStepAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching is
    // left to the next step, so the root handed to bind is always the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_practice_step_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order written here, not in layout order, and stop at the first null. For
   * example, if lessonAudioSpeed150Tv and shimmerContainer are both absent, id is left at
   * R.id.lessonAudioSpeed150Tv and only that name appears in the message.
   */
  @NonNull
  public static FragmentPracticeStepAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lessonAudioSpeed100Tv;
      // findChildViewById searches the subtrees of the root's children, so a match is always a
      // descendant of rootView, never rootView itself.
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

      // The close area is typed as a FrameLayout. A view of another class under this id would make
      // the assignment throw ClassCastException rather than yield null.
      id = R.id.lessonAudioSpeedDialogCloseContainer;
      FrameLayout lessonAudioSpeedDialogCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioSpeedDialogCloseContainer == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioBackgroundBlurSIV;
      ShapeableImageView practiceStepAudioBackgroundBlurSIV = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioBackgroundBlurSIV == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioChangeSpeedBtn;
      AppCompatTextView practiceStepAudioChangeSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioChangeSpeedBtn == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioContinueBtn;
      Button practiceStepAudioContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioDarkBackView;
      ShapeableImageView practiceStepAudioDarkBackView = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioDarkBackView == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioMinus15SecBtn;
      AppCompatImageView practiceStepAudioMinus15SecBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioMinus15SecBtn == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioPlayPauseBtn;
      AppCompatImageView practiceStepAudioPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioPlayingAudioEndTime;
      TextView practiceStepAudioPlayingAudioEndTime = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioPlayingAudioEndTime == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioPlayingAudioSeekBar;
      BufferedSlider practiceStepAudioPlayingAudioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioPlayingAudioSeekBar == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioPlayingAudioStartTime;
      TextView practiceStepAudioPlayingAudioStartTime = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioPlayingAudioStartTime == null) {
        break missingId;
      }

      // This ConstraintLayout is nested inside the root and is found by id like any other child,
      // unlike practiceStepAudioRoot below.
      id = R.id.practiceStepAudioPlayingContainer;
      ConstraintLayout practiceStepAudioPlayingContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioPlayingContainer == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioPlayingContainerBlur;
      AppCompatImageView practiceStepAudioPlayingContainerBlur = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioPlayingContainerBlur == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioPlayingTitle;
      TextView practiceStepAudioPlayingTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioPlayingTitle == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioPlus15SecBtn;
      AppCompatImageView practiceStepAudioPlus15SecBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioPlus15SecBtn == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioPoorInternetView;
      PoorInternetView practiceStepAudioPoorInternetView = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioPoorInternetView == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioPreviewContainer;
      FrameLayout practiceStepAudioPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioPreviewContainer == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioPreviewTime;
      TextView practiceStepAudioPreviewTime = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioPreviewTime == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioPreviewTitleTV;
      TextView practiceStepAudioPreviewTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioPreviewTitleTV == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioProgressBar;
      ProgressBar practiceStepAudioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioProgressBar == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is cast directly, so this entry can
      // never reach the missing-id path. id still holds R.id.practiceStepAudioProgressBar until
      // the next assignment, but that value is only read after a break.
      ConstraintLayout practiceStepAudioRoot = (ConstraintLayout) rootView;

      // Lookups resume after the root assignment. id is reassigned before each search, so any
      // break reports the view whose search just failed.
      id = R.id.practiceStepAudioSIV;
      ShapeableImageView practiceStepAudioSIV = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioSIV == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioSpeedDialog;
      LinearLayout practiceStepAudioSpeedDialog = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioSpeedDialog == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioSubtitleToolbar;
      TextView practiceStepAudioSubtitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioSubtitleToolbar == null) {
        break missingId;
      }

      id = R.id.practiceStepAudioToolbar;
      TextToolbar practiceStepAudioToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceStepAudioToolbar == null) {
        break missingId;
      }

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

      // This is the last check, so reaching the return means all thirty-one lookups found a view.
      id = R.id.topImageBarrier;
      Barrier topImageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topImageBarrier == null) {
        break missingId;
      }

      // rootView is cast again here for the private root field. The same object was already cast
      // once for practiceStepAudioRoot, so both arguments refer to one view.
      return new FragmentPracticeStepAudioBinding((ConstraintLayout) rootView,
          lessonAudioSpeed100Tv, lessonAudioSpeed150Tv, lessonAudioSpeed175Tv,
          lessonAudioSpeed200Tv, lessonAudioSpeed75Tv, lessonAudioSpeedDialogCloseContainer,
          practiceStepAudioBackgroundBlurSIV, practiceStepAudioChangeSpeedBtn,
          practiceStepAudioContinueBtn, practiceStepAudioDarkBackView,
          practiceStepAudioMinus15SecBtn, practiceStepAudioPlayPauseBtn,
          practiceStepAudioPlayingAudioEndTime, practiceStepAudioPlayingAudioSeekBar,
          practiceStepAudioPlayingAudioStartTime, practiceStepAudioPlayingContainer,
          practiceStepAudioPlayingContainerBlur, practiceStepAudioPlayingTitle,
          practiceStepAudioPlus15SecBtn, practiceStepAudioPoorInternetView,
          practiceStepAudioPreviewContainer, practiceStepAudioPreviewTime,
          practiceStepAudioPreviewTitleTV, practiceStepAudioProgressBar, practiceStepAudioRoot,
          practiceStepAudioSIV, practiceStepAudioSpeedDialog, practiceStepAudioSubtitleToolbar,
          practiceStepAudioToolbar, shimmerContainer, shimmerFrameLayout, topImageBarrier);
    }
    // Reached only through a break. id holds the view whose lookup returned null, and
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null. A layout that lacks any of
    // these views therefore fails at bind time instead of when a field is used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
