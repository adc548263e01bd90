/*
 * Binds four views to typed final fields under a LinearLayout root: a text field, its input
 * wrapper, a submit button and a TextToolbar, all from the layout
 * R.layout.fragment_course_skip_paractice_reason. The inflate overloads build that tree and hand
 * it to bind. bind looks up the four IDs in order and throws on the first one absent.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCourseSkipParacticeReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final TextToolbar toolbar;

  /**
   * Filled by bind from R.id.editText, R.id.submitButton, R.id.textInput and R.id.toolbar,
   * searched only under the given root. Views elsewhere in the window that carry the same generic
   * IDs are not picked up.
   */
  private FragmentCourseSkipParacticeReasonBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editText, @NonNull MaterialButton submitButton,
      @NonNull TextInputLayout textInput, @NonNull TextToolbar toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.submitButton = submitButton;
    this.textInput = textInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseSkipParacticeReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not built against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseSkipParacticeReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_skip_paractice_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseSkipParacticeReasonBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so on a break it names the missing view; for example R.id.textInput
    // when editText and submitButton were found.
    int id;
    missingId: {
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all four views are found.
      return new FragmentCourseSkipParacticeReasonBinding((LinearLayout) rootView, editText,
          submitButton, textInput, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
