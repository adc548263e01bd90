/*
 * Binds the tree inflated from R.layout.fragment_meditations_main, rooted at a FrameLayout, to
 * typed references for its fourteen required children, among them a PlayerView, an
 * ElasticNestedScrollView and an InternalRecyclerView. Both inflate overloads end in bind, which
 * checks the ids one at a time in a fixed order and throws on the first it cannot find. A returned
 * instance therefore has every field non-null. The final fields are set only in the private
 * constructor, and only bind calls it.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ElasticNestedScrollView;
import com.fensanix.kegel.views.InternalRecyclerView;

public final class FragmentMeditationsMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cheat;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ElasticNestedScrollView nestedScrollView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final InternalRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so any view class under this id is accepted and no widget-specific methods
   * are exposed.
   */
  @NonNull
  public final View toolbarBackgroundView;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final ImageView videoPlaceHolder;

  @NonNull
  public final TextView videoSubtitle;

  @NonNull
  public final TextView videoTitle;

  private FragmentMeditationsMainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView cheat, @NonNull ImageView infoButton,
      @NonNull ElasticNestedScrollView nestedScrollView, @NonNull ImageView playButton,
      @NonNull ConstraintLayout playerContainer, @NonNull PlayerView playerView,
      @NonNull InternalRecyclerView recyclerView, @NonNull TextView title,
      @NonNull View toolbarBackgroundView, @NonNull ConstraintLayout toolbarContainer,
      @NonNull ImageView videoPlaceHolder, @NonNull TextView videoSubtitle,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cheat = cheat;
    this.infoButton = infoButton;
    this.nestedScrollView = nestedScrollView;
    this.playButton = playButton;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbarBackgroundView = toolbarBackgroundView;
    this.toolbarContainer = toolbarContainer;
    this.videoPlaceHolder = videoPlaceHolder;
    this.videoSubtitle = videoSubtitle;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens afterwards, so the
    // value passed to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_meditations_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationsMainBinding bind(@NonNull View rootView) {
    int id;
    // For example, if backButton and infoButton are both missing, the break happens at backButton,
    // id keeps R.id.backButton, and infoButton is never searched, so the exception names only the
    // first.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cheat;
      TextView cheat = ViewBindings.findChildViewById(rootView, id);
      if (cheat == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The declared types must match the classes in the layout. A view of another class under
      // this id does not reach the null check; it fails with ClassCastException at this
      // assignment.
      ElasticNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      ConstraintLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Each bind searches only under its own rootView, so this id name can also appear in another
      // layout's binding without the two lookups interfering.
      id = R.id.recyclerView;
      InternalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarBackgroundView;
      View toolbarBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackgroundView == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.videoPlaceHolder;
      ImageView videoPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceHolder == null) {
        break missingId;
      }

      id = R.id.videoSubtitle;
      TextView videoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitle == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast then requires the root to be a
      // FrameLayout.
      return new FragmentMeditationsMainBinding((FrameLayout) rootView, backButton, cheat,
          infoButton, nestedScrollView, playButton, playerContainer, playerView, recyclerView,
          title, toolbarBackgroundView, toolbarContainer, videoPlaceHolder, videoSubtitle,
          videoTitle);
    }
    // The name is resolved only on this failure path, so a successful bind does no resource-name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
