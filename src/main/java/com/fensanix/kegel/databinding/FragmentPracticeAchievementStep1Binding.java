/*
 * Binds the fragment_practice_achievement_step1 layout to eight required typed fields under a
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves each view by ID in the order the fields are declared and then calls the private
 * constructor. If any lookup returns null, the shared labeled-block exit turns the failing ID into
 * a NullPointerException, so callers never receive a partly filled binding.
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

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once the object exists.
 */
public final class FragmentPracticeAchievementStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button practiceAchievementStep1ContinueBtn;

  /**
   * Entered text is read from this field, while the hint and error display belong to the
   * TextInputLayout held below, which is why both references are kept.
   */
  @NonNull
  public final TextInputEditText practiceAchievementStep1EditText;

  /**
   * Kept so that callers can scroll the content area programmatically.
   */
  @NonNull
  public final NestedScrollView practiceAchievementStep1NestedScrollView;

  @NonNull
  public final TextView practiceAchievementStep1SubtitleTextToolbar;

  /**
   * TextInputLayout is where Material error messages and hints are set; it is a different object
   * from the edit text above.
   */
  @NonNull
  public final TextInputLayout practiceAchievementStep1TextInput;

  @NonNull
  public final TextView practiceAchievementStep1TextView;

  @NonNull
  public final TextToolbar practiceAchievementStep1Toolbar;

  @NonNull
  public final AppCompatImageView practiceAchievementStep2ContinueGradient;

  private FragmentPracticeAchievementStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button practiceAchievementStep1ContinueBtn,
      @NonNull TextInputEditText practiceAchievementStep1EditText,
      @NonNull NestedScrollView practiceAchievementStep1NestedScrollView,
      @NonNull TextView practiceAchievementStep1SubtitleTextToolbar,
      @NonNull TextInputLayout practiceAchievementStep1TextInput,
      @NonNull TextView practiceAchievementStep1TextView,
      @NonNull TextToolbar practiceAchievementStep1Toolbar,
      @NonNull AppCompatImageView practiceAchievementStep2ContinueGradient) {
    this.rootView = rootView;
    this.practiceAchievementStep1ContinueBtn = practiceAchievementStep1ContinueBtn;
    this.practiceAchievementStep1EditText = practiceAchievementStep1EditText;
    this.practiceAchievementStep1NestedScrollView = practiceAchievementStep1NestedScrollView;
    this.practiceAchievementStep1SubtitleTextToolbar = practiceAchievementStep1SubtitleTextToolbar;
    this.practiceAchievementStep1TextInput = practiceAchievementStep1TextInput;
    this.practiceAchievementStep1TextView = practiceAchievementStep1TextView;
    this.practiceAchievementStep1Toolbar = practiceAchievementStep1Toolbar;
    this.practiceAchievementStep2ContinueGradient = practiceAchievementStep2ContinueGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeAchievementStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeAchievementStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflate with true would return the parent, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_practice_achievement_step1, parent, false);
    // Requires a non-null parent when true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeAchievementStep1Binding bind(@NonNull View rootView) {
    // Holds the most recently attempted ID, which is the failing one after a break.
    int id;
    // Every lookup that returns null breaks out to the throw below, and finishing all eight
    // lookups returns from inside this block.
    missingId: {
      id = R.id.practiceAchievementStep1ContinueBtn;
      Button practiceAchievementStep1ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep1ContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceAchievementStep1EditText;
      // The generic lookup casts to TextInputEditText, so a view with this ID but a different
      // class throws ClassCastException instead of reaching the missing-view path.
      TextInputEditText practiceAchievementStep1EditText = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep1EditText == null) {
        break missingId;
      }

      id = R.id.practiceAchievementStep1NestedScrollView;
      NestedScrollView practiceAchievementStep1NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep1NestedScrollView == null) {
        break missingId;
      }

      id = R.id.practiceAchievementStep1SubtitleTextToolbar;
      TextView practiceAchievementStep1SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep1SubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceAchievementStep1TextInput;
      TextInputLayout practiceAchievementStep1TextInput = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep1TextInput == null) {
        break missingId;
      }

      id = R.id.practiceAchievementStep1TextView;
      TextView practiceAchievementStep1TextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep1TextView == null) {
        break missingId;
      }

      id = R.id.practiceAchievementStep1Toolbar;
      // TextToolbar is a custom view from this app, and the lookup requires that exact type.
      TextToolbar practiceAchievementStep1Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep1Toolbar == null) {
        break missingId;
      }

      id = R.id.practiceAchievementStep2ContinueGradient;
      AppCompatImageView practiceAchievementStep2ContinueGradient = ViewBindings.findChildViewById(rootView, id);
      if (practiceAchievementStep2ContinueGradient == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Lookup order decides
      // what is reported: if both the edit text and the toolbar are absent, the error names
      // practiceAchievementStep1EditText.
      return new FragmentPracticeAchievementStep1Binding((ConstraintLayout) rootView,
          practiceAchievementStep1ContinueBtn, practiceAchievementStep1EditText,
          practiceAchievementStep1NestedScrollView, practiceAchievementStep1SubtitleTextToolbar,
          practiceAchievementStep1TextInput, practiceAchievementStep1TextView,
          practiceAchievementStep1Toolbar, practiceAchievementStep2ContinueGradient);
    }
    // Produces the full "package:id/name" string for the view that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
