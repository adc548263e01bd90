/*
 * Binds the fragment_plan layout, a FrameLayout root with a single required InternalRecyclerView.
 * inflate builds the tree and passes it to bind, which either returns the binding or throws a
 * NullPointerException naming the missing ID.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;

public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the binding's only required child, so bind fails if the layout lacks it.
   */
  @NonNull
  public final InternalRecyclerView planRecyclerView;

  private FragmentPlanBinding(@NonNull FrameLayout rootView,
      @NonNull InternalRecyclerView planRecyclerView) {
    this.rootView = rootView;
    this.planRecyclerView = planRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so that inflate returns the layout root; the root is attached manually only when
    // requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.planRecyclerView;
      InternalRecyclerView planRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new FragmentPlanBinding((FrameLayout) rootView, planRecyclerView);
    }
    // Here id is planRecyclerView, because that is the only lookup in this binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
