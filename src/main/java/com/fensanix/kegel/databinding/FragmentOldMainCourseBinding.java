/*
 * Binds R.layout.fragment_old_main_course, a NestedScrollView tree holding a ConstraintLayout, a
 * RecyclerView and three text views, to final fields. inflate builds the tree and hands its root
 * to bind, which requires all five children and throws naming the first one absent.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class FragmentOldMainCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to NestedScrollView, so another root
   * class throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found below the root by id, unlike the root itself, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView createdBy;

  @NonNull
  public final RecyclerView mainCourseRV;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private FragmentOldMainCourseBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView createdBy,
      @NonNull RecyclerView mainCourseRV, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.createdBy = createdBy;
    this.mainCourseRV = mainCourseRV;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOldMainCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand after inflating with attaching off, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentOldMainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_old_main_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOldMainCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups stop at the first miss: with subtitle and title both absent, id is R.id.subtitle
    // when the block is left, and only that id appears in the message.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.createdBy;
      AppCompatTextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.mainCourseRV;
      // Assigned with a cast to RecyclerView, so a view with this id of another class throws
      // ClassCastException rather than reaching the null check.
      RecyclerView mainCourseRV = ViewBindings.findChildViewById(rootView, id);
      if (mainCourseRV == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentOldMainCourseBinding((NestedScrollView) rootView, container, createdBy,
          mainCourseRV, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
