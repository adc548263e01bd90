/*
 * Binds the main course layout: a recycler view found by id, and an included toolbar layout that
 * is wrapped in its own binding object. bind looks up both children in order and throws with the
 * resource name of the first one missing. For the included layout, bind passes the found view to
 * LayoutSexologyToolbarBinding.bind.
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

@SuppressWarnings("all")
public final class FragmentMainCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InternalRecyclerView sexologyRV;

  /**
   * Holds a nested binding instead of a raw view, so callers reach the toolbar's own views through
   * this object.
   */
  @NonNull
  public final LayoutSexologyToolbarBinding sexologyToolBar;

  private FragmentMainCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull InternalRecyclerView sexologyRV,
      @NonNull LayoutSexologyToolbarBinding sexologyToolBar) {
    this.rootView = rootView;
    this.sexologyRV = sexologyRV;
    this.sexologyToolBar = sexologyToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.sexologyRV;
      InternalRecyclerView sexologyRV = ViewBindings.findChildViewById(rootView, id);
      if (sexologyRV == null) {
        break missingId;
      }

      id = R.id.sexologyToolBar;
      // Found as a plain View because it is only handed to the nested binding, which does its own
      // typing.
      View sexologyToolBar = ViewBindings.findChildViewById(rootView, id);
      if (sexologyToolBar == null) {
        break missingId;
      }
      // This runs only once the included root was found by id. Any checks inside the nested bind
      // happen before the outer binding is constructed.
      LayoutSexologyToolbarBinding binding_sexologyToolBar = LayoutSexologyToolbarBinding.bind(sexologyToolBar);

      // The root is cast to ConstraintLayout only here, after both lookups and the nested bind
      // have completed.
      return new FragmentMainCourseBinding((ConstraintLayout) rootView, sexologyRV,
          binding_sexologyToolBar);
    }
    // id is the last id assigned before the break, which identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
