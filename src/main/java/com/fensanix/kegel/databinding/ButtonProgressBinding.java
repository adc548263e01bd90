/*
 * Gives typed access to the three required views of the progress button layout and to its
 * RelativeLayout root. inflate builds the views and passes the root to bind. bind finds each child
 * by id and stops at the first one that is missing. The private constructor only ever receives the
 * three views after all of them have been found.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of button_progress: the background button, its label and the progress
 * indicator shown in place of the label while loading.
 */
public final class ButtonProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backgroundButton;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * Private, so every instance comes through bind, and all three fields are non-null once it
   * returns.
   */
  private ButtonProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backgroundButton, @NonNull TextView buttonText,
      @NonNull ProgressBar progressIndicator) {
    this.rootView = rootView;
    this.backgroundButton = backgroundButton;
    this.buttonText = buttonText;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. With attachToParent true it is then added through addView; a null
    // parent in that case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.button_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonProgressBinding bind(@NonNull View rootView) {
    // The first view missing, in field order, ends the block and is named in the exception.
    int id;
    missingId: {
      // Lookups go in the order of the fields. If buttonText and progressIndicator are both
      // missing, the exception names buttonText, and progressIndicator is never looked up.
      id = R.id.backgroundButton;
      MaterialButton backgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (backgroundButton == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a RelativeLayout.
      return new ButtonProgressBinding((RelativeLayout) rootView, backgroundButton, buttonText,
          progressIndicator);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its full name, of the
    // form package:id/buttonText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
