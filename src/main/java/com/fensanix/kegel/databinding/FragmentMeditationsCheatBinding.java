/*
 * Binds the tree inflated from R.layout.fragment_meditations_cheat, rooted at a NestedScrollView,
 * and holds a typed reference to its one required child, the clearHowItWorksProgress button.
 * inflate builds the tree and hands it to bind, which returns a full instance or throws.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class FragmentMeditationsCheatBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button clearHowItWorksProgress;

  private FragmentMeditationsCheatBinding(@NonNull NestedScrollView rootView,
      @NonNull Button clearHowItWorksProgress) {
    this.rootView = rootView;
    this.clearHowItWorksProgress = clearHowItWorksProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationsCheatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationsCheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so that bind receives the layout's own root,
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_meditations_cheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationsCheatBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, breaking out can only mean clearHowItWorksProgress is missing, and id
    // still holds its id for the message.
    missingId: {
      id = R.id.clearHowItWorksProgress;
      Button clearHowItWorksProgress = ViewBindings.findChildViewById(rootView, id);
      if (clearHowItWorksProgress == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView; another root class throws ClassCastException here.
      return new FragmentMeditationsCheatBinding((NestedScrollView) rootView,
          clearHowItWorksProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
