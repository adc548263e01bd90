/*
 * Binds fragment_faq_stretching, whose root is a LinearLayout. Two included sub-layouts are
 * exposed as their own binding objects rather than as plain views. The inflate overloads inflate
 * the layout and call bind, which finds each child by id and hands the views found at
 * imageContainer and videoContainer to the matching nested binding's bind. Any missing id here
 * ends in a NullPointerException naming it.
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

public final class FragmentFaqStretchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view at imageContainer, not the view itself. Its own
   * fields reach the included layout's children.
   */
  @NonNull
  public final ItemStretchingFaqImageBinding imageContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView stretchingFaqNestedScrollView;

  @NonNull
  public final TextedToolbar toolbar;

  @NonNull
  public final ItemStretchingFaqVideoBinding videoContainer;

  private FragmentFaqStretchingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemStretchingFaqImageBinding imageContainer,
      @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView stretchingFaqNestedScrollView, @NonNull TextedToolbar toolbar,
      @NonNull ItemStretchingFaqVideoBinding videoContainer) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.recyclerView = recyclerView;
    this.stretchingFaqNestedScrollView = stretchingFaqNestedScrollView;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqStretchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false so the layout root is returned. A non-null parent is needed
   * for addView when attachToParent is true.
   */
  @NonNull
  public static FragmentFaqStretchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_stretching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqStretchingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageContainer;
      // Looked up as a plain View because only the nested binding needs to know its real
      // structure.
      View imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are checked. Any exception it raises
      // propagates out of this method before recyclerView is even looked up.
      ItemStretchingFaqImageBinding binding_imageContainer = ItemStretchingFaqImageBinding.bind(imageContainer);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stretchingFaqNestedScrollView;
      NestedScrollView stretchingFaqNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (stretchingFaqNestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      View videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }
      // Same pattern as imageContainer: the found view is wrapped by its own binding before this
      // binding is built.
      ItemStretchingFaqVideoBinding binding_videoContainer = ItemStretchingFaqVideoBinding.bind(videoContainer);

      // Stores the nested bindings, not the container views, and casts the root to LinearLayout.
      return new FragmentFaqStretchingBinding((LinearLayout) rootView, binding_imageContainer,
          recyclerView, stretchingFaqNestedScrollView, toolbar, binding_videoContainer);
    }
    // Reached only by a break, so id names the lookup that returned null. Failures inside a nested
    // bind never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
