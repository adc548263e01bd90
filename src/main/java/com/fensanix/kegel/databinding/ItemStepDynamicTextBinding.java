/*
 * Binds the item_step_dynamic_text layout, whose root is itself a TextInputLayout. Unlike the
 * other bindings, one field is not looked up. bind casts the root and stores it both as rootView
 * and as commentDifficultyTextInput, then finds only editText by id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemStepDynamicTextBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final TextInputLayout commentDifficultyTextInput;

  @NonNull
  public final TextInputEditText editText;

  private ItemStepDynamicTextBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout commentDifficultyTextInput, @NonNull TextInputEditText editText) {
    this.rootView = rootView;
    this.commentDifficultyTextInput = commentDifficultyTextInput;
    this.editText = editText;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepDynamicTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepDynamicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_step_dynamic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepDynamicTextBinding bind(@NonNull View rootView) {
    // Done before any lookup, so a root that is not a TextInputLayout throws ClassCastException
    // even if editText exists.
    TextInputLayout commentDifficultyTextInput = (TextInputLayout) rootView;

    int id;
    missingId: {
      // editText is the only required child; if the root has no child with this id, the exception
      // names it.
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded above.
      return new ItemStepDynamicTextBinding((TextInputLayout) rootView, commentDifficultyTextInput,
          editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
