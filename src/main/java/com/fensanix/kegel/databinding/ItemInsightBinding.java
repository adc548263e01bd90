/*
 * Inflates or wraps the item_insight layout and gives typed access to its guideline, blur frame,
 * description and label text views, image and lock views, and a marker view named viewedView. Both
 * inflate overloads inflate without attaching and then pass the root to bind. bind resolves the
 * children by id in declaration order and throws with the first unresolved id's resource name. The
 * FrameLayout root is exposed both through getRoot and as the public storyRoot field.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemInsightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final FrameLayout storyBlurView;

  @NonNull
  public final AppCompatTextView storyDescriptionTV;

  @NonNull
  public final ShapeableImageView storyImageIV;

  @NonNull
  public final AppCompatTextView storyLabelIV;

  @NonNull
  public final AppCompatImageView storyLockIV;

  /**
   * Refers to the same FrameLayout that getRoot returns; it is set by a cast, not by an id lookup.
   */
  @NonNull
  public final FrameLayout storyRoot;

  /**
   * Declared as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewedView;

  private ItemInsightBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline2,
      @NonNull FrameLayout storyBlurView, @NonNull AppCompatTextView storyDescriptionTV,
      @NonNull ShapeableImageView storyImageIV, @NonNull AppCompatTextView storyLabelIV,
      @NonNull AppCompatImageView storyLockIV, @NonNull FrameLayout storyRoot,
      @NonNull View viewedView) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.storyBlurView = storyBlurView;
    this.storyDescriptionTV = storyDescriptionTV;
    this.storyImageIV = storyImageIV;
    this.storyLabelIV = storyLabelIV;
    this.storyLockIV = storyLockIV;
    this.storyRoot = storyRoot;
    this.viewedView = viewedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the item root rather than the parent, which is what bind
    // expects. Adding it to the parent is done here only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the checks decides which name is reported. For example, with guideline2 and
    // storyBlurView present but storyDescriptionTV absent, the break happens there and the
    // exception names storyDescriptionTV.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.storyBlurView;
      FrameLayout storyBlurView = ViewBindings.findChildViewById(rootView, id);
      if (storyBlurView == null) {
        break missingId;
      }

      id = R.id.storyDescriptionTV;
      AppCompatTextView storyDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (storyDescriptionTV == null) {
        break missingId;
      }

      id = R.id.storyImageIV;
      ShapeableImageView storyImageIV = ViewBindings.findChildViewById(rootView, id);
      if (storyImageIV == null) {
        break missingId;
      }

      id = R.id.storyLabelIV;
      AppCompatTextView storyLabelIV = ViewBindings.findChildViewById(rootView, id);
      if (storyLabelIV == null) {
        break missingId;
      }

      id = R.id.storyLockIV;
      AppCompatImageView storyLockIV = ViewBindings.findChildViewById(rootView, id);
      if (storyLockIV == null) {
        break missingId;
      }

      // This step leaves id unchanged because the root is taken by cast. A later failure therefore
      // still reports the id set just before it.
      FrameLayout storyRoot = (FrameLayout) rootView;

      id = R.id.viewedView;
      View viewedView = ViewBindings.findChildViewById(rootView, id);
      if (viewedView == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so the first and eighth arguments are
      // the same view.
      return new ItemInsightBinding((FrameLayout) rootView, guideline2, storyBlurView,
          storyDescriptionTV, storyImageIV, storyLabelIV, storyLockIV, storyRoot, viewedView);
    }
    // This line is reached only through a break, when id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
