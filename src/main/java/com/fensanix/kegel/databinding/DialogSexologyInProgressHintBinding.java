/*
 * Holds typed references to the views of the dialog_sexology_in_progress_hint layout, whose root
 * is a LinearLayout. An instance comes either from inflate, which builds the layout and then hands
 * its root to bind, or from bind on a view that is already inflated. bind looks up all nine child
 * views by ID before it calls the constructor, so every public field of a finished binding is
 * non-null. The first view it cannot find stops the lookup with a NullPointerException that names
 * that view's ID resource.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;

public final class DialogSexologyInProgressHintBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as LinearLayout because bind casts the supplied root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomAnimationView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout hintContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView profileReminderIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topAnimationView;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogSexologyInProgressHintBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomAnimationView, @NonNull FrameLayout bottomContainer,
      @NonNull MaterialButton button, @NonNull ConstraintLayout hintContainer,
      @NonNull TextView message, @NonNull ImageView profileReminderIcon, @NonNull TextView title,
      @NonNull View topAnimationView, @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.bottomAnimationView = bottomAnimationView;
    this.bottomContainer = bottomContainer;
    this.button = button;
    this.hintContainer = hintContainer;
    this.message = message;
    this.profileReminderIcon = profileReminderIcon;
    this.title = title;
    this.topAnimationView = topAnimationView;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexologyInProgressHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not turned into
    // LayoutParams, so the caller must supply them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexologyInProgressHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attachment
    // stays false because inflating with attach set to true returns the parent rather than the
    // layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_sexology_in_progress_hint, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexologyInProgressHintBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup breaks out of the labelled block, this
    // is the ID that goes into the exception.
    int id;
    // Lookups run in field order and the first null result leaves the block, so later IDs are
    // never searched. For example, if message is absent, id is left at R.id.message and title,
    // topAnimationView and topContainer are skipped.
    missingId: {
      id = R.id.bottomAnimationView;
      View bottomAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnimationView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.hintContainer;
      ConstraintLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.profileReminderIcon;
      ImageView profileReminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileReminderIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topAnimationView;
      View topAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (topAnimationView == null) {
        break missingId;
      }

      id = R.id.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogSexologyInProgressHintBinding((LinearLayout) rootView, bottomAnimationView,
          bottomContainer, button, hintContainer, message, profileReminderIcon, title,
          topAnimationView, topContainer);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message says
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
