/*
 * Gives typed, non-null access to the seven named views of the first hero step layout, among them
 * a Material TextInputLayout and its TextInputEditText. Both inflate overloads end in bind, which
 * looks the ids up one by one in a fixed order and throws on the first absent one, naming it; the
 * private constructor runs only after all seven are found.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each public field is assigned once and points at a view inside the inflated hierarchy rather
 * than one created here.
 */
public final class FragmentPracticeHeroStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button practiceHeroStep1ContinueBtn;

  /**
   * Found under its own id, separately from practiceHeroStep1TextInput, so both the input layout
   * and its edit text must be present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText practiceHeroStep1EditText;

  @NonNull
  public final NestedScrollView practiceHeroStep1NestedScrollView;

  @NonNull
  public final TextView practiceHeroStep1SubtitleTextToolbar;

  @NonNull
  public final TextInputLayout practiceHeroStep1TextInput;

  @NonNull
  public final TextView practiceHeroStep1TextView;

  @NonNull
  public final TextToolbar practiceHeroStep1Toolbar;

  private FragmentPracticeHeroStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button practiceHeroStep1ContinueBtn,
      @NonNull TextInputEditText practiceHeroStep1EditText,
      @NonNull NestedScrollView practiceHeroStep1NestedScrollView,
      @NonNull TextView practiceHeroStep1SubtitleTextToolbar,
      @NonNull TextInputLayout practiceHeroStep1TextInput,
      @NonNull TextView practiceHeroStep1TextView, @NonNull TextToolbar practiceHeroStep1Toolbar) {
    this.rootView = rootView;
    this.practiceHeroStep1ContinueBtn = practiceHeroStep1ContinueBtn;
    this.practiceHeroStep1EditText = practiceHeroStep1EditText;
    this.practiceHeroStep1NestedScrollView = practiceHeroStep1NestedScrollView;
    this.practiceHeroStep1SubtitleTextToolbar = practiceHeroStep1SubtitleTextToolbar;
    this.practiceHeroStep1TextInput = practiceHeroStep1TextInput;
    this.practiceHeroStep1TextView = practiceHeroStep1TextView;
    this.practiceHeroStep1Toolbar = practiceHeroStep1Toolbar;
  }

  /**
   * Returns the root handed to bind, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching; the root then gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentPracticeHeroStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentPracticeHeroStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not parent, is returned and bound, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_practice_hero_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry the seven ids; the root itself must be a
   * ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static FragmentPracticeHeroStep1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first miss wins: if the button and edit text exist
      // but the scroll view does not, id is left at R.id.practiceHeroStep1NestedScrollView.
      id = R.id.practiceHeroStep1ContinueBtn;
      // A view of a different type under this id fails the implicit cast to Button with
      // ClassCastException rather than breaking out.
      Button practiceHeroStep1ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep1ContinueBtn == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep1EditText;
      TextInputEditText practiceHeroStep1EditText = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep1EditText == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep1NestedScrollView;
      NestedScrollView practiceHeroStep1NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep1NestedScrollView == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep1SubtitleTextToolbar;
      TextView practiceHeroStep1SubtitleTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep1SubtitleTextToolbar == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep1TextInput;
      TextInputLayout practiceHeroStep1TextInput = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep1TextInput == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep1TextView;
      TextView practiceHeroStep1TextView = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep1TextView == null) {
        break missingId;
      }

      id = R.id.practiceHeroStep1Toolbar;
      TextToolbar practiceHeroStep1Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (practiceHeroStep1Toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new FragmentPracticeHeroStep1Binding((ConstraintLayout) rootView,
          practiceHeroStep1ContinueBtn, practiceHeroStep1EditText, practiceHeroStep1NestedScrollView,
          practiceHeroStep1SubtitleTextToolbar, practiceHeroStep1TextInput, practiceHeroStep1TextView,
          practiceHeroStep1Toolbar);
    }
    // getResourceName maps the numeric id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
