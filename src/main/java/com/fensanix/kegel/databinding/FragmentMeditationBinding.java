/*
 * Wraps the views of the fragment_meditation layout in one holder whose root is a
 * ConstraintLayout. inflate loads the layout and passes its root to bind. bind looks up sixteen
 * child views by id in a fixed order, breaking out at the first one not found, and then calls the
 * private constructor. The fields include image views, a ProgressBar, three image controls,
 * TextViews, a project slider, a toolbar, a connectivity view, a CardView and a shimmer layout. A
 * seventeenth field, lessonPageAudioContainer, is not looked up; it is the root view itself, so it
 * is the same object that getRoot returns.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.BufferedSlider;
import com.fensanix.kegel.views.ContainerToolbar;
import com.fensanix.kegel.views.poorinternet.PoorInternetView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMeditationBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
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
  public final TextView lessonAudioEndTime;

  @NonNull
  public final AppCompatImageView lessonAudioMinus15SecBtn;

  @NonNull
  public final AppCompatImageView lessonAudioPlayPauseBtn;

  @NonNull
  public final AppCompatImageView lessonAudioPlus15SecBtn;

  @NonNull
  public final BufferedSlider lessonAudioSeekBar;

  @NonNull
  public final TextView lessonAudioStartTime;

  @NonNull
  public final TextView lessonAudioTitle;

  @NonNull
  public final ContainerToolbar lessonAudioToolbar;

  /**
   * This is the same instance as rootView, not a separate child. bind fills it from the cast root
   * without any id lookup, so it has no missing-view check, and changes made through it also
   * change the root.
   */
  @NonNull
  public final ConstraintLayout lessonPageAudioContainer;

  @NonNull
  public final CardView shimmerContainer;

  /**
   * A shimmer layout from the shimmer library. Nothing in this binding starts or stops its
   * animation; that is left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Assigns every reference without checks. bind, the only caller, has already verified the
   * sixteen lookups and supplies the root twice: once as rootView and once as
   * lessonPageAudioContainer.
   */
  private FragmentMeditationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView audioLessonDarkBackView,
      @NonNull ShapeableImageView audioLessonIV,
      @NonNull ConstraintLayout audioLessonImageView,
      @NonNull PoorInternetView audioLessonPoorInternetView,
      @NonNull ProgressBar audioLessonProgressBar, @NonNull AppCompatImageView lessonAudioBlur,
      @NonNull TextView lessonAudioEndTime, @NonNull AppCompatImageView lessonAudioMinus15SecBtn,
      @NonNull AppCompatImageView lessonAudioPlayPauseBtn,
      @NonNull AppCompatImageView lessonAudioPlus15SecBtn,
      @NonNull BufferedSlider lessonAudioSeekBar, @NonNull TextView lessonAudioStartTime,
      @NonNull TextView lessonAudioTitle, @NonNull ContainerToolbar lessonAudioToolbar,
      @NonNull ConstraintLayout lessonPageAudioContainer, @NonNull CardView shimmerContainer,
      @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.audioLessonDarkBackView = audioLessonDarkBackView;
    this.audioLessonIV = audioLessonIV;
    this.audioLessonImageView = audioLessonImageView;
    this.audioLessonPoorInternetView = audioLessonPoorInternetView;
    this.audioLessonProgressBar = audioLessonProgressBar;
    this.lessonAudioBlur = lessonAudioBlur;
    this.lessonAudioEndTime = lessonAudioEndTime;
    this.lessonAudioMinus15SecBtn = lessonAudioMinus15SecBtn;
    this.lessonAudioPlayPauseBtn = lessonAudioPlayPauseBtn;
    this.lessonAudioPlus15SecBtn = lessonAudioPlus15SecBtn;
    this.lessonAudioSeekBar = lessonAudioSeekBar;
    this.lessonAudioStartTime = lessonAudioStartTime;
    this.lessonAudioTitle = lessonAudioTitle;
    this.lessonAudioToolbar = lessonAudioToolbar;
    this.lessonPageAudioContainer = lessonPageAudioContainer;
    this.shimmerContainer = shimmerContainer;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, and the view is never attached
   * there. When attachToParent is true, the separate addView call requires a non-null parent.
   */
  @NonNull
  public static FragmentMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, the error path knows which view
      // failed. Lookups run top to bottom, so when several views are absent, the first one in this
      // sequence is reported.
      id = R.id.audioLessonDarkBackView;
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

      id = R.id.lessonAudioEndTime;
      TextView lessonAudioEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioEndTime == null) {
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

      // Takes the root itself instead of looking up a child. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before the shimmerContainer and
      // shimmerFrameLayout lookups run. The other lookups have already passed by then.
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

      // The same root is cast again here for the rootView field, so both fields hold one object.
      // This cast cannot fail once the earlier cast has succeeded.
      return new FragmentMeditationBinding((ConstraintLayout) rootView, audioLessonDarkBackView,
          audioLessonIV, audioLessonImageView, audioLessonPoorInternetView,
          audioLessonProgressBar, lessonAudioBlur, lessonAudioEndTime, lessonAudioMinus15SecBtn,
          lessonAudioPlayPauseBtn, lessonAudioPlus15SecBtn, lessonAudioSeekBar,
          lessonAudioStartTime, lessonAudioTitle, lessonAudioToolbar, lessonPageAudioContainer,
          shimmerContainer, shimmerFrameLayout);
    }
    // Reached only through a break, with id holding the id of the view just looked up. For
    // example, if shimmerFrameLayout is absent, the message carries its full resource name from
    // getResourceName, after the fifteen earlier lookups and the root cast have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
