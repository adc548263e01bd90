/*
 * Wraps the views of the fragment_meditation_category layout in one holder. inflate loads the
 * layout and passes its root to bind. bind finds an InternalRecyclerView and a TextedToolbar by id
 * and stores them with the ConstraintLayout root in final fields. Only bind reaches the private
 * constructor, so both child fields are non-null in every instance.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;
import com.fensanix.kegel.views.TextedToolbar;

public final class FragmentMeditationCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InternalRecyclerView meditationRecyclerView;

  @NonNull
  public final TextedToolbar toolbar;

  private FragmentMeditationCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull InternalRecyclerView meditationRecyclerView, @NonNull TextedToolbar toolbar) {
    this.rootView = rootView;
    this.meditationRecyclerView = meditationRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching is a later addView, which
   * needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentMeditationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_meditation_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so the error path can name the failed view. The list is
      // checked before the toolbar, so when both are absent, the list's name is reported.
      id = R.id.meditationRecyclerView;
      InternalRecyclerView meditationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (meditationRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout; any other type throws ClassCastException here,
      // after both lookups have passed.
      return new FragmentMeditationCategoryBinding((ConstraintLayout) rootView,
          meditationRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
