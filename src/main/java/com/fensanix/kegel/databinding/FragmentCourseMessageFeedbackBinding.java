/*
 * Gives typed access to four views of the course message feedback layout, whose root is a
 * NestedScrollView: a MaterialButton, two AppCompatTextView fields and an ImageRingView. inflate
 * produces the view tree and delegates to bind. bind resolves each child by id and returns a
 * binding only when all four exist; otherwise it throws, naming the first id it could not find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ImageRingView;
import com.google.android.material.button.MaterialButton;

public final class FragmentCourseMessageFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton messageFeedbackContinueButton;

  @NonNull
  public final AppCompatTextView messageFeedbackDescriptionTV;

  @NonNull
  public final ImageRingView messageFeedbackIV;

  @NonNull
  public final AppCompatTextView messageFeedbackTitleTV;

  /**
   * Private, so a binding exists only after bind has located each of the four views.
   */
  private FragmentCourseMessageFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton messageFeedbackContinueButton,
      @NonNull AppCompatTextView messageFeedbackDescriptionTV,
      @NonNull ImageRingView messageFeedbackIV,
      @NonNull AppCompatTextView messageFeedbackTitleTV) {
    this.rootView = rootView;
    this.messageFeedbackContinueButton = messageFeedbackContinueButton;
    this.messageFeedbackDescriptionTV = messageFeedbackDescriptionTV;
    this.messageFeedbackIV = messageFeedbackIV;
    this.messageFeedbackTitleTV = messageFeedbackTitleTV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseMessageFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseMessageFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view; addView performs the attach when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_message_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseMessageFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Storing the id first lets the code after the block name this view if the lookup below
      // returns null.
      id = R.id.messageFeedbackContinueButton;
      MaterialButton messageFeedbackContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (messageFeedbackContinueButton == null) {
        break missingId;
      }

      id = R.id.messageFeedbackDescriptionTV;
      AppCompatTextView messageFeedbackDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (messageFeedbackDescriptionTV == null) {
        break missingId;
      }

      id = R.id.messageFeedbackIV;
      // The assignment casts the found view to ImageRingView; a view with this id but another
      // class throws ClassCastException instead of reaching the missing-view message.
      ImageRingView messageFeedbackIV = ViewBindings.findChildViewById(rootView, id);
      if (messageFeedbackIV == null) {
        break missingId;
      }

      id = R.id.messageFeedbackTitleTV;
      AppCompatTextView messageFeedbackTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (messageFeedbackTitleTV == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout's top view to be
      // a NestedScrollView.
      return new FragmentCourseMessageFeedbackBinding((NestedScrollView) rootView,
          messageFeedbackContinueButton, messageFeedbackDescriptionTV, messageFeedbackIV,
          messageFeedbackTitleTV);
    }
    // For example, if messageFeedbackIV is absent, the button and description were found, id holds
    // R.id.messageFeedbackIV, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
