/*
 * Inflates or wraps the select-program layout and exposes its RecyclerView and
 * StretchingSelectProgramToolbarView as typed fields. Both inflate overloads end in bind, which
 * finds each required child by id and builds the holder; if a child is missing, it throws a
 * NullPointerException naming that id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.stretching.selectprogram.ui.view.StretchingSelectProgramToolbarView;

public final class FragmentStretchingSelectProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView selectProgramRecyclerView;

  @NonNull
  public final StretchingSelectProgramToolbarView selectProgramToolbar;

  private FragmentStretchingSelectProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView selectProgramRecyclerView,
      @NonNull StretchingSelectProgramToolbarView selectProgramToolbar) {
    this.rootView = rootView;
    this.selectProgramRecyclerView = selectProgramRecyclerView;
    this.selectProgramToolbar = selectProgramToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStretchingSelectProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStretchingSelectProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. Attaching
    // happens by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stretching_select_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStretchingSelectProgramBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // pointing at the first view not found, in the order listed.
    missingId: {
      id = R.id.selectProgramRecyclerView;
      RecyclerView selectProgramRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectProgramRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectProgramToolbar;
      StretchingSelectProgramToolbarView selectProgramToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectProgramToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentStretchingSelectProgramBinding((ConstraintLayout) rootView,
          selectProgramRecyclerView, selectProgramToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
