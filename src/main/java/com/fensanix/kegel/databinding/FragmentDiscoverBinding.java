/*
 * Wraps the fragment_discover layout in a ViewBinding that exposes two text views, an
 * ImageRingView and a MaterialButton. The inflate overloads build the tree and delegate to bind,
 * which looks up the four views by id in a fixed order. bind builds the binding only if all four
 * are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ImageRingView;
import com.google.android.material.button.MaterialButton;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTV;

  @NonNull
  public final ImageRingView imageRingView;

  @NonNull
  public final MaterialButton learnButton;

  @NonNull
  public final AppCompatTextView titleTV;

  /**
   * Private, so bind is the only way to build an instance, and bind has already ruled out null
   * arguments.
   */
  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTV, @NonNull ImageRingView imageRingView,
      @NonNull MaterialButton learnButton, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.descriptionTV = descriptionTV;
    this.imageRingView = imageRingView;
    this.learnButton = learnButton;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; attaching afterwards means
    // bind always gets that root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Example: if learnButton is absent, id holds R.id.learnButton when the break leaves the
    // block, so the exception below names that view even though the two earlier lookups succeeded.
    missingId: {
      id = R.id.descriptionTV;
      AppCompatTextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.imageRingView;
      ImageRingView imageRingView = ViewBindings.findChildViewById(rootView, id);
      if (imageRingView == null) {
        break missingId;
      }

      id = R.id.learnButton;
      MaterialButton learnButton = ViewBindings.findChildViewById(rootView, id);
      if (learnButton == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout layout root; any other root class fails with
      // ClassCastException.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, descriptionTV, imageRingView,
          learnButton, titleTV);
    }
    // getResourceName turns the missing numeric id back into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
