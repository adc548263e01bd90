/*
 * Holds the in-progress screen's list and toolbar under a LinearLayout root, unlike the
 * ConstraintLayout roots of the other screens here. inflate creates the layout and calls bind,
 * which finds both views by id or throws naming the first absent one.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentSexologyInProgressBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so callers get that type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InternalRecyclerView inProgressRV;

  @NonNull
  public final TextToolbar inProgressToolbar;

  /**
   * Private, so only bind creates instances, and only after both views were found.
   */
  private FragmentSexologyInProgressBinding(@NonNull LinearLayout rootView,
      @NonNull InternalRecyclerView inProgressRV, @NonNull TextToolbar inProgressToolbar) {
    this.rootView = rootView;
    this.inProgressRV = inProgressRV;
    this.inProgressToolbar = inProgressToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSexologyInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSexologyInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout root. Attaching is done separately and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sexology_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSexologyInProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // inProgressRV is checked before inProgressToolbar, so it is the one named when both are
      // missing.
      id = R.id.inProgressRV;
      InternalRecyclerView inProgressRV = ViewBindings.findChildViewById(rootView, id);
      if (inProgressRV == null) {
        break missingId;
      }

      id = R.id.inProgressToolbar;
      TextToolbar inProgressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inProgressToolbar == null) {
        break missingId;
      }

      // If bind is given a root that is not a LinearLayout, this cast throws ClassCastException
      // even when both ids were found.
      return new FragmentSexologyInProgressBinding((LinearLayout) rootView, inProgressRV,
          inProgressToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
