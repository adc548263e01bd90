/*
 * Binds the view_checklist_skip_story_textview layout, whose root is itself a TextView, with no
 * child lookups. bind only checks the root for null and casts it.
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

public final class ViewChecklistSkipStoryTextviewBinding implements ViewBinding {
  /**
   * This is the whole layout; getRoot is the only way to reach the text view.
   */
  @NonNull
  private final TextView rootView;

  private ViewChecklistSkipStoryTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChecklistSkipStoryTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChecklistSkipStoryTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; passing true for attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_checklist_skip_story_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChecklistSkipStoryTextviewBinding bind(@NonNull View rootView) {
    // An explicit check, since there are no id lookups to fail; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new ViewChecklistSkipStoryTextviewBinding((TextView) rootView);
  }
}
