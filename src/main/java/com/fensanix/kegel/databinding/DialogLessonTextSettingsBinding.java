/*
 * Binds the views of the dialog_lesson_text_settings layout to typed fields. inflate builds the
 * view tree from the layout and passes it to bind. bind can also be given a tree inflated
 * elsewhere. It looks up one button, two sliders and a text view by id below the root, then hands
 * them with the root to the private constructor. After that an instance only holds references and
 * does no further lookups.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

public final class DialogLessonTextSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to FrameLayout in bind; getRoot hands out this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton lessonAudioSettingsResetBtn;

  @NonNull
  public final Slider lessonTextBrightnessSettingSlider;

  @NonNull
  public final Slider lessonTextSizeSettingSlider;

  @NonNull
  public final AppCompatTextView pfStoryDialogTitleTV;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has
   * actually found.
   */
  private DialogLessonTextSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton lessonAudioSettingsResetBtn,
      @NonNull Slider lessonTextBrightnessSettingSlider,
      @NonNull Slider lessonTextSizeSettingSlider,
      @NonNull AppCompatTextView pfStoryDialogTitleTV) {
    this.rootView = rootView;
    this.lessonAudioSettingsResetBtn = lessonAudioSettingsResetBtn;
    this.lessonTextBrightnessSettingSlider = lessonTextBrightnessSettingSlider;
    this.lessonTextSizeSettingSlider = lessonTextSizeSettingSlider;
    this.pfStoryDialogTitleTV = pfStoryDialogTitleTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLessonTextSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container;
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessonTextSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the inflater returns
    // the layout's own root rather than parent, while parent still supplies layout params.
    // Attaching is done by hand below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lesson_text_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLessonTextSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the failed lookup. For example, if only the size slider is absent, id is
    // R.id.lessonTextSizeSettingSlider when control leaves, and the title lookup never runs.
    missingId: {
      id = R.id.lessonAudioSettingsResetBtn;
      MaterialButton lessonAudioSettingsResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (lessonAudioSettingsResetBtn == null) {
        break missingId;
      }

      id = R.id.lessonTextBrightnessSettingSlider;
      Slider lessonTextBrightnessSettingSlider = ViewBindings.findChildViewById(rootView, id);
      if (lessonTextBrightnessSettingSlider == null) {
        break missingId;
      }

      id = R.id.lessonTextSizeSettingSlider;
      Slider lessonTextSizeSettingSlider = ViewBindings.findChildViewById(rootView, id);
      if (lessonTextSizeSettingSlider == null) {
        break missingId;
      }

      id = R.id.pfStoryDialogTitleTV;
      AppCompatTextView pfStoryDialogTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (pfStoryDialogTitleTV == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new DialogLessonTextSettingsBinding((FrameLayout) rootView,
          lessonAudioSettingsResetBtn, lessonTextBrightnessSettingSlider, lessonTextSizeSettingSlider,
          pfStoryDialogTitleTV);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
