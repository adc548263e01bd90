/*
 * Holds direct references to the six views of the select-course-format layout so callers do not
 * repeat id lookups. inflate creates the layout and hands its root to bind. bind finds each
 * required child by id and passes them all to the private constructor, which stores them as final
 * fields beside the root that getRoot returns. A missing child makes bind throw, so every view
 * field is non-null once an instance exists.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ContainerToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentSelectCourseFormatBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton selectFormatAudioBtn;

  @NonNull
  public final ImageView selectFormatBlur;

  @NonNull
  public final TextView selectFormatSubTitle;

  @NonNull
  public final MaterialButton selectFormatTextBtn;

  @NonNull
  public final TextView selectFormatTitle;

  @NonNull
  public final ContainerToolbar selectFormatToolbar;

  /**
   * Private, so instances come only from bind, and only after all six views have been found.
   */
  private FragmentSelectCourseFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton selectFormatAudioBtn, @NonNull ImageView selectFormatBlur,
      @NonNull TextView selectFormatSubTitle, @NonNull MaterialButton selectFormatTextBtn,
      @NonNull TextView selectFormatTitle, @NonNull ContainerToolbar selectFormatToolbar) {
    this.rootView = rootView;
    this.selectFormatAudioBtn = selectFormatAudioBtn;
    this.selectFormatBlur = selectFormatBlur;
    this.selectFormatSubTitle = selectFormatSubTitle;
    this.selectFormatTextBtn = selectFormatTextBtn;
    this.selectFormatTitle = selectFormatTitle;
    this.selectFormatToolbar = selectFormatToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCourseFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCourseFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent instead
    // of the layout root, and bind needs the layout root. A non-null parent still supplies layout
    // params to the root.
    View root = inflater.inflate(R.layout.fragment_select_course_format, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCourseFormatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before the null check. A null result breaks out of the
    // labelled block with id still naming the absent view, so only the first missing view is
    // reported. Example: if selectFormatSubTitle is absent, the two views already found are
    // dropped and the message names selectFormatSubTitle.
    missingId: {
      id = R.id.selectFormatAudioBtn;
      MaterialButton selectFormatAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectFormatAudioBtn == null) {
        break missingId;
      }

      id = R.id.selectFormatBlur;
      ImageView selectFormatBlur = ViewBindings.findChildViewById(rootView, id);
      if (selectFormatBlur == null) {
        break missingId;
      }

      id = R.id.selectFormatSubTitle;
      TextView selectFormatSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectFormatSubTitle == null) {
        break missingId;
      }

      id = R.id.selectFormatTextBtn;
      MaterialButton selectFormatTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectFormatTextBtn == null) {
        break missingId;
      }

      id = R.id.selectFormatTitle;
      TextView selectFormatTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectFormatTitle == null) {
        break missingId;
      }

      id = R.id.selectFormatToolbar;
      ContainerToolbar selectFormatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectFormatToolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSelectCourseFormatBinding((ConstraintLayout) rootView,
          selectFormatAudioBtn, selectFormatBlur, selectFormatSubTitle, selectFormatTextBtn,
          selectFormatTitle, selectFormatToolbar);
    }
    // Turns the numeric id into its resource name, so the exception text shows the view's name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
