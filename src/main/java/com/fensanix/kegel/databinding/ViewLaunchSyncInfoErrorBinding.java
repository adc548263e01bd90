/*
 * Binds the views of the view_launch_sync_info_error layout to typed fields, so callers can reach
 * them without doing their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds twelve required descendants by id in a fixed order and stops at the
 * first one that is absent. Every field is final and set once in the private constructor, so a
 * binding keeps pointing at the tree it was built from.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

/**
 * Instances come only from bind, so a binding never exists with a field left null.
 */
public final class ViewLaunchSyncInfoErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline, both Barriers and the Group are ConstraintLayout helpers, yet bind still
   * requires each of them; removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline headerErrorGuideline;

  @NonNull
  public final ImageView launchSyncErrorBackButton;

  @NonNull
  public final Barrier launchSyncErrorBarrier;

  @NonNull
  public final FrameLayout launchSyncErrorContactSupportContainer;

  @NonNull
  public final TextView launchSyncErrorDescription;

  @NonNull
  public final ImageView launchSyncErrorImage;

  @NonNull
  public final Barrier launchSyncErrorImageTopBarrier;

  @NonNull
  public final ProgressBar launchSyncErrorProgress;

  @NonNull
  public final TextView launchSyncErrorTitle;

  @NonNull
  public final Button launchSyncErrorTryAgainButton;

  @NonNull
  public final Group launchSyncErrorTryButtonGroup;

  @NonNull
  public final TextView launchSyncErrorUserId;

  /**
   * bind does not find this view by a child lookup; it casts the root itself into this field, so
   * splashRoot and getRoot() return the same ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout splashRoot;

  private ViewLaunchSyncInfoErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline headerErrorGuideline, @NonNull ImageView launchSyncErrorBackButton,
      @NonNull Barrier launchSyncErrorBarrier,
      @NonNull FrameLayout launchSyncErrorContactSupportContainer,
      @NonNull TextView launchSyncErrorDescription, @NonNull ImageView launchSyncErrorImage,
      @NonNull Barrier launchSyncErrorImageTopBarrier, @NonNull ProgressBar launchSyncErrorProgress,
      @NonNull TextView launchSyncErrorTitle, @NonNull Button launchSyncErrorTryAgainButton,
      @NonNull Group launchSyncErrorTryButtonGroup, @NonNull TextView launchSyncErrorUserId,
      @NonNull ConstraintLayout splashRoot) {
    this.rootView = rootView;
    this.headerErrorGuideline = headerErrorGuideline;
    this.launchSyncErrorBackButton = launchSyncErrorBackButton;
    this.launchSyncErrorBarrier = launchSyncErrorBarrier;
    this.launchSyncErrorContactSupportContainer = launchSyncErrorContactSupportContainer;
    this.launchSyncErrorDescription = launchSyncErrorDescription;
    this.launchSyncErrorImage = launchSyncErrorImage;
    this.launchSyncErrorImageTopBarrier = launchSyncErrorImageTopBarrier;
    this.launchSyncErrorProgress = launchSyncErrorProgress;
    this.launchSyncErrorTitle = launchSyncErrorTitle;
    this.launchSyncErrorTryAgainButton = launchSyncErrorTryAgainButton;
    this.launchSyncErrorTryButtonGroup = launchSyncErrorTryButtonGroup;
    this.launchSyncErrorUserId = launchSyncErrorUserId;
    this.splashRoot = splashRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params,
   * so the caller sizes it when adding it to a container.
   */
  @NonNull
  public static ViewLaunchSyncInfoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLaunchSyncInfoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params that
    // match the parent type while attaching stays an explicit step below.
    View root = inflater.inflate(R.layout.view_launch_sync_info_error, parent, false);
    // If attachToParent is true while parent is null, the call reaches parent.addView and throws
    // NullPointerException, so callers who want attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLaunchSyncInfoErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so when a check breaks out of this block,
    // id still names the missing view and the first gap in the order wins. Example: if
    // launchSyncErrorBarrier is absent, the guideline and back button bind, id holds
    // R.id.launchSyncErrorBarrier, and the later lookups never run.
    missingId: {
      id = R.id.headerErrorGuideline;
      // findChildViewById searches among rootView's descendants rather than rootView itself, so a
      // view nested at any depth counts.
      Guideline headerErrorGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerErrorGuideline == null) {
        break missingId;
      }

      id = R.id.launchSyncErrorBackButton;
      ImageView launchSyncErrorBackButton = ViewBindings.findChildViewById(rootView, id);
      if (launchSyncErrorBackButton == null) {
        break missingId;
      }

      id = R.id.launchSyncErrorBarrier;
      Barrier launchSyncErrorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (launchSyncErrorBarrier == null) {
        break missingId;
      }

      id = R.id.launchSyncErrorContactSupportContainer;
      FrameLayout launchSyncErrorContactSupportContainer = ViewBindings.findChildViewById(rootView, id);
      if (launchSyncErrorContactSupportContainer == null) {
        break missingId;
      }

      id = R.id.launchSyncErrorDescription;
      TextView launchSyncErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (launchSyncErrorDescription == null) {
        break missingId;
      }

      id = R.id.launchSyncErrorImage;
      ImageView launchSyncErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (launchSyncErrorImage == null) {
        break missingId;
      }

      id = R.id.launchSyncErrorImageTopBarrier;
      Barrier launchSyncErrorImageTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (launchSyncErrorImageTopBarrier == null) {
        break missingId;
      }

      id = R.id.launchSyncErrorProgress;
      ProgressBar launchSyncErrorProgress = ViewBindings.findChildViewById(rootView, id);
      if (launchSyncErrorProgress == null) {
        break missingId;
      }

      id = R.id.launchSyncErrorTitle;
      TextView launchSyncErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (launchSyncErrorTitle == null) {
        break missingId;
      }

      id = R.id.launchSyncErrorTryAgainButton;
      Button launchSyncErrorTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (launchSyncErrorTryAgainButton == null) {
        break missingId;
      }

      id = R.id.launchSyncErrorTryButtonGroup;
      Group launchSyncErrorTryButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (launchSyncErrorTryButtonGroup == null) {
        break missingId;
      }

      id = R.id.launchSyncErrorUserId;
      TextView launchSyncErrorUserId = ViewBindings.findChildViewById(rootView, id);
      if (launchSyncErrorUserId == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of any other type throws
      // ClassCastException here, after all twelve lookups have succeeded.
      ConstraintLayout splashRoot = (ConstraintLayout) rootView;

      return new ViewLaunchSyncInfoErrorBinding((ConstraintLayout) rootView, headerErrorGuideline,
          launchSyncErrorBackButton, launchSyncErrorBarrier,
          launchSyncErrorContactSupportContainer, launchSyncErrorDescription, launchSyncErrorImage,
          launchSyncErrorImageTopBarrier, launchSyncErrorProgress, launchSyncErrorTitle,
          launchSyncErrorTryAgainButton, launchSyncErrorTryButtonGroup, launchSyncErrorUserId,
          splashRoot);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, and it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that is out of step with this class, with a
    // message such as "Missing required view with ID: <package>:id/launchSyncErrorBarrier".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
