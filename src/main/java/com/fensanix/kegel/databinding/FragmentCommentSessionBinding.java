/*
 * Holds the views of the fragment_comment_session layout in final public fields, so callers reach
 * them without their own lookups. inflate builds the view tree and hands its root to bind. bind
 * looks up eight ids one by one and creates the object through the private constructor only if
 * every lookup succeeds. A failed lookup raises a NullPointerException carrying that id's resource
 * name. The root LinearLayout doubles as commentSessionContainer.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCommentSessionBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a LinearLayout instead of the plain
   * View the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentSessionContainer;

  @NonNull
  public final AppCompatTextView commentSessionDescriptionTV;

  @NonNull
  public final TextInputEditText commentSessionEditText;

  @NonNull
  public final AppCompatImageButton commentSessionSkipArrowBtn;

  /**
   * Declared as a plain TextView, so bind accepts any TextView subclass under this id.
   */
  @NonNull
  public final TextView commentSessionSkipBtn;

  @NonNull
  public final MaterialButton commentSessionSubmitButton;

  @NonNull
  public final TextInputLayout commentSessionTextInput;

  @NonNull
  public final AppCompatTextView commentSessionTitleTV;

  /**
   * Looked up last in bind. If it alone is absent, the seven earlier checks pass and the exception
   * names headerLL.
   */
  @NonNull
  public final LinearLayout headerLL;

  private FragmentCommentSessionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentSessionContainer,
      @NonNull AppCompatTextView commentSessionDescriptionTV,
      @NonNull TextInputEditText commentSessionEditText,
      @NonNull AppCompatImageButton commentSessionSkipArrowBtn,
      @NonNull TextView commentSessionSkipBtn, @NonNull MaterialButton commentSessionSubmitButton,
      @NonNull TextInputLayout commentSessionTextInput,
      @NonNull AppCompatTextView commentSessionTitleTV, @NonNull LinearLayout headerLL) {
    this.rootView = rootView;
    this.commentSessionContainer = commentSessionContainer;
    this.commentSessionDescriptionTV = commentSessionDescriptionTV;
    this.commentSessionEditText = commentSessionEditText;
    this.commentSessionSkipArrowBtn = commentSessionSkipArrowBtn;
    this.commentSessionSkipBtn = commentSessionSkipBtn;
    this.commentSessionSubmitButton = commentSessionSubmitButton;
    this.commentSessionTextInput = commentSessionTextInput;
    this.commentSessionTitleTV = commentSessionTitleTV;
    this.headerLL = headerLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached and has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout root; attaching, when
    // asked for, happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_comment_session, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentSessionBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // The container is the root itself, so this cast replaces a search and throws
      // ClassCastException for a root of any other type.
      LinearLayout commentSessionContainer = (LinearLayout) rootView;

      id = R.id.commentSessionDescriptionTV;
      AppCompatTextView commentSessionDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (commentSessionDescriptionTV == null) {
        break missingId;
      }

      id = R.id.commentSessionEditText;
      TextInputEditText commentSessionEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentSessionEditText == null) {
        break missingId;
      }

      id = R.id.commentSessionSkipArrowBtn;
      // Example: if this arrow button is absent, id holds commentSessionSkipArrowBtn when the
      // block exits, and the message names it. The skip, submit, input, title and header lookups
      // never run.
      AppCompatImageButton commentSessionSkipArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentSessionSkipArrowBtn == null) {
        break missingId;
      }

      id = R.id.commentSessionSkipBtn;
      TextView commentSessionSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentSessionSkipBtn == null) {
        break missingId;
      }

      id = R.id.commentSessionSubmitButton;
      MaterialButton commentSessionSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (commentSessionSubmitButton == null) {
        break missingId;
      }

      id = R.id.commentSessionTextInput;
      TextInputLayout commentSessionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (commentSessionTextInput == null) {
        break missingId;
      }

      id = R.id.commentSessionTitleTV;
      AppCompatTextView commentSessionTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (commentSessionTitleTV == null) {
        break missingId;
      }

      id = R.id.headerLL;
      LinearLayout headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the root is cast again because the
      // constructor expects a LinearLayout.
      return new FragmentCommentSessionBinding((LinearLayout) rootView, commentSessionContainer,
          commentSessionDescriptionTV, commentSessionEditText, commentSessionSkipArrowBtn,
          commentSessionSkipBtn, commentSessionSubmitButton, commentSessionTextInput,
          commentSessionTitleTV, headerLL);
    }
    // getResourceName gives the full package:id/entry name for the id left over from the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
