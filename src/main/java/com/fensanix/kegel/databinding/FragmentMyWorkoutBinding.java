/*
 * Binds the LinearLayout tree inflated from R.layout.fragment_my_workout to typed references for
 * three required children and for the root itself. bind searches for developTV, kegelTrainingRV
 * and trainingsToolBar in that order and throws on the first one that is missing. centralContainer
 * is not searched for; it is taken from the root.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.InternalRecyclerView;
import com.fensanix.kegel.views.TextToolbar;

public final class FragmentMyWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the private rootView, as set by bind.
   */
  @NonNull
  public final LinearLayout centralContainer;

  @NonNull
  public final TextView developTV;

  @NonNull
  public final InternalRecyclerView kegelTrainingRV;

  @NonNull
  public final TextToolbar trainingsToolBar;

  private FragmentMyWorkoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout centralContainer, @NonNull TextView developTV,
      @NonNull InternalRecyclerView kegelTrainingRV, @NonNull TextToolbar trainingsToolBar) {
    this.rootView = rootView;
    this.centralContainer = centralContainer;
    this.developTV = developTV;
    this.kegelTrainingRV = kegelTrainingRV;
    this.trainingsToolBar = trainingsToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWorkoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as centralContainer, so a cast replaces the lookup, because
      // findChildViewById searches below rootView and would not return rootView itself. This field
      // can never be the missing one, but a root that is not a LinearLayout throws
      // ClassCastException here, before any child lookup.
      LinearLayout centralContainer = (LinearLayout) rootView;

      id = R.id.developTV;
      TextView developTV = ViewBindings.findChildViewById(rootView, id);
      if (developTV == null) {
        break missingId;
      }

      id = R.id.kegelTrainingRV;
      InternalRecyclerView kegelTrainingRV = ViewBindings.findChildViewById(rootView, id);
      if (kegelTrainingRV == null) {
        break missingId;
      }

      id = R.id.trainingsToolBar;
      TextToolbar trainingsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (trainingsToolBar == null) {
        break missingId;
      }

      // Passes the same object twice, once as rootView and once as centralContainer, since both
      // are cast from rootView.
      return new FragmentMyWorkoutBinding((LinearLayout) rootView, centralContainer, developTV,
          kegelTrainingRV, trainingsToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
