/*
 * Wraps the fragment_sexology_practices layout so callers get typed references to its
 * ConstraintLayout root, its InternalRecyclerView and its TextedToolbar without searching by ID
 * themselves. Both inflate overloads end in bind, which looks up the two children once and stores
 * them in final fields. A binding object exists only when both children were found; otherwise bind
 * throws and nothing is returned.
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

public final class FragmentSexologyPracticesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InternalRecyclerView practiceRecyclerView;

  @NonNull
  public final TextedToolbar toolbar;

  private FragmentSexologyPracticesBinding(@NonNull ConstraintLayout rootView,
      @NonNull InternalRecyclerView practiceRecyclerView, @NonNull TextedToolbar toolbar) {
    this.rootView = rootView;
    this.practiceRecyclerView = practiceRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSexologyPracticesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSexologyPracticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // inflate from attaching it, so any attach happens once, below.
    View root = inflater.inflate(R.layout.fragment_sexology_practices, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSexologyPracticesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found.
      id = R.id.practiceRecyclerView;
      InternalRecyclerView practiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (practiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException even when both children exist.
      return new FragmentSexologyPracticesBinding((ConstraintLayout) rootView, practiceRecyclerView,
          toolbar);
    }
    // getResourceName turns the int ID into its full resource name, so a missing toolbar yields a
    // message ending in its id/toolbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
