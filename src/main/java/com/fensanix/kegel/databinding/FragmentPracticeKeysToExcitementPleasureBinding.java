/*
 * Binds the views of the fragment_practice_keys_to_excitement_pleasure layout to typed final
 * fields. These are a continue button, a description text, three TextInputLayout and
 * TextInputEditText pairs numbered First to Third, a gradient image, a nested scroll view, a
 * subtitle text, a TextToolbar and the root ConstraintLayout itself. Both inflate overloads end in
 * bind, which checks twelve child ids in a fixed order and builds the binding only when each one
 * resolves. The first id not found stops binding with a NullPointerException naming it. The root
 * needs no lookup, so one view is exposed through both keysToExcitementPleasureRootCL and getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPracticeKeysToExcitementPleasureBinding implements ViewBinding {
  /**
   * Holds the same object as keysToExcitementPleasureRootCL, because bind passes the one cast root
   * for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button keysToExcitementPleasureContinueBtn;

  @NonNull
  public final TextView keysToExcitementPleasureDescription;

  /**
   * Each EditText field is looked up by its own id, independently of its TextInputLayout field;
   * bind does not check that the EditText sits inside the layout of the same number.
   */
  @NonNull
  public final TextInputEditText keysToExcitementPleasureDescriptionEditTextFirst;

  @NonNull
  public final TextInputEditText keysToExcitementPleasureDescriptionEditTextSecond;

  @NonNull
  public final TextInputEditText keysToExcitementPleasureDescriptionEditTextThird;

  @NonNull
  public final TextInputLayout keysToExcitementPleasureDescriptionTextInputFirst;

  @NonNull
  public final TextInputLayout keysToExcitementPleasureDescriptionTextInputSecond;

  @NonNull
  public final TextInputLayout keysToExcitementPleasureDescriptionTextInputThird;

  @NonNull
  public final AppCompatImageView keysToExcitementPleasureGradient;

  @NonNull
  public final NestedScrollView keysToExcitementPleasureNestedScrollView;

  /**
   * The only field not found by id lookup; bind fills it by casting rootView directly.
   */
  @NonNull
  public final ConstraintLayout keysToExcitementPleasureRootCL;

  @NonNull
  public final TextView keysToExcitementPleasureSubtitleTextToolbar;

  @NonNull
  public final TextToolbar keysToExcitementPleasureToolbar;

  /**
   * Private, so the only route in is bind, which null-checks each looked-up view first; the two
   * ConstraintLayout parameters receive the same root object.
   */
  private FragmentPracticeKeysToExcitementPleasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button keysToExcitementPleasureContinueBtn,
      @NonNull TextView keysToExcitementPleasureDescription,
      @NonNull TextInputEditText keysToExcitementPleasureDescriptionEditTextFirst,
      @NonNull TextInputEditText keysToExcitementPleasureDescriptionEditTextSecond,
      @NonNull TextInputEditText keysToExcitementPleasureDescriptionEditTextThird,
      @NonNull TextInputLayout keysToExcitementPleasureDescriptionTextInputFirst,
      @NonNull TextInputLayout keysToExcitementPleasureDescriptionTextInputSecond,
      @NonNull TextInputLayout keysToExcitementPleasureDescriptionTextInputThird,
      @NonNull AppCompatImageView keysToExcitementPleasureGradient,
      @NonNull NestedScrollView keysToExcitementPleasureNestedScrollView,
      @NonNull ConstraintLayout keysToExcitementPleasureRootCL,
      @NonNull TextView keysToExcitementPleasureSubtitleTextToolbar,
      @NonNull TextToolbar keysToExcitementPleasureToolbar) {
    this.rootView = rootView;
    this.keysToExcitementPleasureContinueBtn = keysToExcitementPleasureContinueBtn;
    this.keysToExcitementPleasureDescription = keysToExcitementPleasureDescription;
    this.keysToExcitementPleasureDescriptionEditTextFirst = keysToExcitementPleasureDescriptionEditTextFirst;
    this.keysToExcitementPleasureDescriptionEditTextSecond = keysToExcitementPleasureDescriptionEditTextSecond;
    this.keysToExcitementPleasureDescriptionEditTextThird = keysToExcitementPleasureDescriptionEditTextThird;
    this.keysToExcitementPleasureDescriptionTextInputFirst = keysToExcitementPleasureDescriptionTextInputFirst;
    this.keysToExcitementPleasureDescriptionTextInputSecond = keysToExcitementPleasureDescriptionTextInputSecond;
    this.keysToExcitementPleasureDescriptionTextInputThird = keysToExcitementPleasureDescriptionTextInputThird;
    this.keysToExcitementPleasureGradient = keysToExcitementPleasureGradient;
    this.keysToExcitementPleasureNestedScrollView = keysToExcitementPleasureNestedScrollView;
    this.keysToExcitementPleasureRootCL = keysToExcitementPleasureRootCL;
    this.keysToExcitementPleasureSubtitleTextToolbar = keysToExcitementPleasureSubtitleTextToolbar;
    this.keysToExcitementPleasureToolbar = keysToExcitementPleasureToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeKeysToExcitementPleasureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is left detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeKeysToExcitementPleasureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout params here; any attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_practice_keys_to_excitement_pleasure, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing-view error leaves the inflated view
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeKeysToExcitementPleasureBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The checks run in field-declaration order, so the first missing view in that order is the
    // one reported. For example, with both EditTextSecond and the toolbar absent, the break at
    // EditTextSecond leaves id equal to R.id.keysToExcitementPleasureDescriptionEditTextSecond.
    missingId: {
      id = R.id.keysToExcitementPleasureContinueBtn;
      Button keysToExcitementPleasureContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementPleasureContinueBtn == null) {
        break missingId;
      }

      id = R.id.keysToExcitementPleasureDescription;
      TextView keysToExcitementPleasureDescription = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementPleasureDescription == null) {
        break missingId;
      }

      // The three EditText lookups run one after another, so a layout missing only the Third field
      // still gets past First and Second before failing here.
      id = R.id.keysToExcitementPleasureDescriptionEditTextFirst;
      TextInputEditText keysToExcitementPleasureDescriptionEditTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementPleasureDescriptionEditTextFirst == null) {
        break missingId;
      }

      id = R.id.keysToExcitementPleasureDescriptionEditTextSecond;
      TextInputEditText keysToExcitementPleasureDescriptionEditTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementPleasureDescriptionEditTextSecond == null) {
        break missingId;
      }

      id = R.id.keysToExcitementPleasureDescriptionEditTextThird;
      TextInputEditText keysToExcitementPleasureDescriptionEditTextThird = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementPleasureDescriptionEditTextThird == null) {
        break missingId;
      }

      // The type on the left sets the generic return type of findChildViewById; a
      // non-TextInputLayout view under this id throws ClassCastException instead of reaching the
      // null check.
      id = R.id.keysToExcitementPleasureDescriptionTextInputFirst;
      TextInputLayout keysToExcitementPleasureDescriptionTextInputFirst = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementPleasureDescriptionTextInputFirst == null) {
        break missingId;
      }

      id = R.id.keysToExcitementPleasureDescriptionTextInputSecond;
      TextInputLayout keysToExcitementPleasureDescriptionTextInputSecond = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementPleasureDescriptionTextInputSecond == null) {
        break missingId;
      }

      id = R.id.keysToExcitementPleasureDescriptionTextInputThird;
      TextInputLayout keysToExcitementPleasureDescriptionTextInputThird = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementPleasureDescriptionTextInputThird == null) {
        break missingId;
      }

      id = R.id.keysToExcitementPleasureGradient;
      AppCompatImageView keysToExcitementPleasureGradient = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementPleasureGradient == null) {
        break missingId;
      }

      id = R.id.keysToExcitementPleasureNestedScrollView;
      NestedScrollView keysToExcitementPleasureNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementPleasureNestedScrollView == null) {
        break missingId;
      }

      // The root is cast instead of looked up, and no id is assigned before this step. A failure
      // at the next check therefore still reports the subtitle id, not the root's. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout keysToExcitementPleasureRootCL = (ConstraintLayout) rootView;

      // id is reassigned here, because the root step before it did not touch it.
      id = R.id.keysToExcitementPleasureSubtitleTextToolbar;
      TextView keysToExcitementPleasureSubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementPleasureSubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.keysToExcitementPleasureToolbar;
      TextToolbar keysToExcitementPleasureToolbar = ViewBindings.findChildViewById(rootView, id);
      if (keysToExcitementPleasureToolbar == null) {
        break missingId;
      }

      // The cast rootView and keysToExcitementPleasureRootCL are the same reference, so the
      // private root field and the public RootCL field point to one view.
      return new FragmentPracticeKeysToExcitementPleasureBinding((ConstraintLayout) rootView,
          keysToExcitementPleasureContinueBtn, keysToExcitementPleasureDescription,
          keysToExcitementPleasureDescriptionEditTextFirst,
          keysToExcitementPleasureDescriptionEditTextSecond,
          keysToExcitementPleasureDescriptionEditTextThird,
          keysToExcitementPleasureDescriptionTextInputFirst,
          keysToExcitementPleasureDescriptionTextInputSecond,
          keysToExcitementPleasureDescriptionTextInputThird, keysToExcitementPleasureGradient,
          keysToExcitementPleasureNestedScrollView, keysToExcitementPleasureRootCL,
          keysToExcitementPleasureSubtitleTextToolbar, keysToExcitementPleasureToolbar);
    }
    // Only a break reaches this line. getResourceName maps the int id held at that moment to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
