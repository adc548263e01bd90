/*
 * Binds the tree inflated from R.layout.fragment_meditations_faq, rooted at a LinearLayout, to
 * typed references for a scroll view, a RecyclerView, a TextedToolbar and an included block. bind
 * checks the children in order and stops at the first missing one. For the included block it does
 * not keep the raw view; it hands that view to ItemMeditationFaqVideoBinding.bind and stores the
 * nested binding, so that block's children are reached through videoContainer's own fields.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.TextedToolbar;

public final class FragmentMeditationsFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView meditationFaqNestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextedToolbar toolbar;

  /**
   * A nested binding built from the view found under R.id.videoContainer, not the view itself.
   */
  @NonNull
  public final ItemMeditationFaqVideoBinding videoContainer;

  private FragmentMeditationsFaqBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView meditationFaqNestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextedToolbar toolbar,
      @NonNull ItemMeditationFaqVideoBinding videoContainer) {
    this.rootView = rootView;
    this.meditationFaqNestedScrollView = meditationFaqNestedScrollView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationsFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationsFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_meditations_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationsFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.meditationFaqNestedScrollView;
      NestedScrollView meditationFaqNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (meditationFaqNestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // handled by the nested bind call that follows.
      View videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null; whatever it
      // throws is not caught here and passes straight to the caller.
      ItemMeditationFaqVideoBinding binding_videoContainer = ItemMeditationFaqVideoBinding.bind(videoContainer);

      // rootView must be a LinearLayout here, or this cast throws ClassCastException.
      return new FragmentMeditationsFaqBinding((LinearLayout) rootView,
          meditationFaqNestedScrollView, recyclerView, toolbar, binding_videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
