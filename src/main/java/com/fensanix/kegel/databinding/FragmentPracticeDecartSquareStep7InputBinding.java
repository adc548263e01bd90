/*
 * Wraps the three views of the fragment_practice_decart_square_step7_input layout, whose root is a
 * LinearLayout; the step-7 binding above calls bind once for each of four sub-trees of this type.
 * bind finds the edit text, the text-input layout and the title in that order, and throws naming
 * the first id it cannot find.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPracticeDecartSquareStep7InputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText decartSquareStep7InputEditText;

  @NonNull
  public final TextInputLayout decartSquareStep7TextInput;

  @NonNull
  public final TextView decartSquareStep7TitleTextView;

  private FragmentPracticeDecartSquareStep7InputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText decartSquareStep7InputEditText,
      @NonNull TextInputLayout decartSquareStep7TextInput,
      @NonNull TextView decartSquareStep7TitleTextView) {
    this.rootView = rootView;
    this.decartSquareStep7InputEditText = decartSquareStep7InputEditText;
    this.decartSquareStep7TextInput = decartSquareStep7TextInput;
    this.decartSquareStep7TitleTextView = decartSquareStep7TitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeDecartSquareStep7InputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call; attaching, when asked for, happens through
   * addView, so a null parent with attachToParent true fails there.
   */
  @NonNull
  public static FragmentPracticeDecartSquareStep7InputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_practice_decart_square_step7_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeDecartSquareStep7InputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three ids are tried in field order, each searched only among the descendants of the
    // rootView passed in, so every instance finds only views under the root it was given.
    missingId: {
      id = R.id.decartSquareStep7InputEditText;
      TextInputEditText decartSquareStep7InputEditText = ViewBindings.findChildViewById(rootView, id);
      if (decartSquareStep7InputEditText == null) {
        break missingId;
      }

      id = R.id.decartSquareStep7TextInput;
      TextInputLayout decartSquareStep7TextInput = ViewBindings.findChildViewById(rootView, id);
      if (decartSquareStep7TextInput == null) {
        break missingId;
      }

      id = R.id.decartSquareStep7TitleTextView;
      TextView decartSquareStep7TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (decartSquareStep7TitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentPracticeDecartSquareStep7InputBinding((LinearLayout) rootView,
          decartSquareStep7InputEditText, decartSquareStep7TextInput, decartSquareStep7TitleTextView);
    }
    // For example, when decartSquareStep7TextInput is missing, id still holds its id after the
    // edit-text lookup succeeded, and the NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
