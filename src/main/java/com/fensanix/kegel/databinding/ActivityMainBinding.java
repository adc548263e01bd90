/*
 * Gives typed access to the three required views of the main layout and to its ConstraintLayout
 * root. inflate builds the views and passes the root to bind. bind looks up each child by id,
 * stops at the first one it cannot find, and only then calls the private constructor with all
 * three views.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.BottomFragmentContainerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of activity_main: the nav host, the bottom fragment container above the bottom
 * navigation, and the bottom navigation itself.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomFragmentContainerView bottomFragmentContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView navigation;

  /**
   * Private, so every instance comes through bind, and all three fields are non-null once it
   * returns.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomFragmentContainerView bottomFragmentContainer,
      @NonNull FragmentContainerView navHostFragment, @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.bottomFragmentContainer = bottomFragmentContainer;
    this.navHostFragment = navHostFragment;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. With attachToParent true it is then added through addView; a null
    // parent in that case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first view missing, in field order, ends the block and is named in the exception.
    int id;
    missingId: {
      // Lookups go in the order of the fields. If both navHostFragment and navigation are missing,
      // the exception names navHostFragment, and the check for navigation never runs.
      id = R.id.bottomFragmentContainer;
      BottomFragmentContainerView bottomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragmentContainer == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomFragmentContainer,
          navHostFragment, navigation);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its full name, of the
    // form package:id/navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
