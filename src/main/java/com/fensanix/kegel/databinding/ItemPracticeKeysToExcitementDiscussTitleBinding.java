/*
 * Binds the item_practice_keys_to_excitement_discuss_title layout, whose root is itself a
 * TextView, so the binding has no child lookups: title and the root are the same view.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensanix.kegel.R;

public final class ItemPracticeKeysToExcitementDiscussTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemPracticeKeysToExcitementDiscussTitleBinding(@NonNull TextView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeKeysToExcitementDiscussTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeKeysToExcitementDiscussTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is passed; the view is attached only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_practice_keys_to_excitement_discuss_title, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeKeysToExcitementDiscussTitleBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, since casting null succeeds in
    // Java, and would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView title = (TextView) rootView;

    return new ItemPracticeKeysToExcitementDiscussTitleBinding((TextView) rootView, title);
  }
}
