/*
 * Binds the views of the course overview layout to typed final fields, so callers reach each child
 * without their own findViewById calls and casts. Either inflate overload builds the tree from
 * R.layout.fragment_course_overview and hands its root to bind. bind looks up each required child
 * by ID in a fixed order and passes them all to the private constructor. If any lookup comes back
 * null, bind stops at that ID and throws, so a returned binding has every field set.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.ElasticNestedScrollView;
import com.fensanix.kegel.views.InternalRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentCourseOverviewBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. bind casts the given root to FrameLayout, so a layout
   * whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for a child,
   * so both fields point to one FrameLayout.
   */
  @NonNull
  public final FrameLayout courseOverviewCoordinatorLayout;

  @NonNull
  public final FrameLayout courseOverviewImageContainer;

  @NonNull
  public final InternalRecyclerView courseOverviewList;

  @NonNull
  public final AppCompatImageView courseOverviewMap;

  @NonNull
  public final ElasticNestedScrollView courseOverviewNestedScrollView;

  @NonNull
  public final ShimmerFrameLayout courseOverviewShimmerFrameLayout;

  @NonNull
  public final Button courseOverviewStartBtn;

  @NonNull
  public final View courseOverviewStartBtnBackgroundView;

  @NonNull
  public final TextView courseOverviewTagTV;

  @NonNull
  public final TextView courseOverviewTitleTV;

  @NonNull
  public final ImageView courseOverviewToolbarBackButton;

  @NonNull
  public final View courseOverviewToolbarBackgroundView;

  @NonNull
  public final ConstraintLayout courseOverviewToolbarContainer;

  @NonNull
  public final TextView courseOverviewToolbarTitle;

  @NonNull
  public final TextView courseOverviewWeeksTV;

  @NonNull
  public final LinearLayout mainLinearlayoutTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private FragmentCourseOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout courseOverviewCoordinatorLayout,
      @NonNull FrameLayout courseOverviewImageContainer,
      @NonNull InternalRecyclerView courseOverviewList,
      @NonNull AppCompatImageView courseOverviewMap,
      @NonNull ElasticNestedScrollView courseOverviewNestedScrollView,
      @NonNull ShimmerFrameLayout courseOverviewShimmerFrameLayout,
      @NonNull Button courseOverviewStartBtn,
      @NonNull View courseOverviewStartBtnBackgroundView, @NonNull TextView courseOverviewTagTV,
      @NonNull TextView courseOverviewTitleTV,
      @NonNull ImageView courseOverviewToolbarBackButton,
      @NonNull View courseOverviewToolbarBackgroundView,
      @NonNull ConstraintLayout courseOverviewToolbarContainer,
      @NonNull TextView courseOverviewToolbarTitle, @NonNull TextView courseOverviewWeeksTV,
      @NonNull LinearLayout mainLinearlayoutTitle) {
    this.rootView = rootView;
    this.courseOverviewCoordinatorLayout = courseOverviewCoordinatorLayout;
    this.courseOverviewImageContainer = courseOverviewImageContainer;
    this.courseOverviewList = courseOverviewList;
    this.courseOverviewMap = courseOverviewMap;
    this.courseOverviewNestedScrollView = courseOverviewNestedScrollView;
    this.courseOverviewShimmerFrameLayout = courseOverviewShimmerFrameLayout;
    this.courseOverviewStartBtn = courseOverviewStartBtn;
    this.courseOverviewStartBtnBackgroundView = courseOverviewStartBtnBackgroundView;
    this.courseOverviewTagTV = courseOverviewTagTV;
    this.courseOverviewTitleTV = courseOverviewTitleTV;
    this.courseOverviewToolbarBackButton = courseOverviewToolbarBackButton;
    this.courseOverviewToolbarBackgroundView = courseOverviewToolbarBackgroundView;
    this.courseOverviewToolbarContainer = courseOverviewToolbarContainer;
    this.courseOverviewToolbarTitle = courseOverviewToolbarTitle;
    this.courseOverviewWeeksTV = courseOverviewWeeksTV;
    this.mainLinearlayoutTitle = mainLinearlayoutTitle;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use layout methods without
   * a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until it is added somewhere.
   */
  @NonNull
  public static FragmentCourseOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentCourseOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when asked to attach. The parent is still used to build the
    // root's layout params, and the next step does the adding. That way bind receives the layout
    // root rather than the parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_course_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up fifteen child IDs under rootView; the root itself supplies the coordinator field.
   */
  @NonNull
  public static FragmentCourseOverviewBinding bind(@NonNull View rootView) {
    FrameLayout courseOverviewCoordinatorLayout = (FrameLayout) rootView;
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // A failed lookup breaks out of this block instead of returning, which skips the constructor
    // and falls through to the error path below. Lookups run in the order written, so the first
    // absent ID in that order is the one reported. For example, if the image container and list
    // are found but the map is not, id equals R.id.courseOverviewMap when the break happens.
    missingId: {
      id = R.id.courseOverviewImageContainer;
      FrameLayout courseOverviewImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewImageContainer == null) {
        break missingId;
      }

      id = R.id.courseOverviewList;
      InternalRecyclerView courseOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewList == null) {
        break missingId;
      }

      id = R.id.courseOverviewMap;
      AppCompatImageView courseOverviewMap = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewMap == null) {
        break missingId;
      }

      id = R.id.courseOverviewNestedScrollView;
      ElasticNestedScrollView courseOverviewNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewNestedScrollView == null) {
        break missingId;
      }

      id = R.id.courseOverviewShimmerFrameLayout;
      ShimmerFrameLayout courseOverviewShimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewShimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.courseOverviewStartBtn;
      Button courseOverviewStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewStartBtn == null) {
        break missingId;
      }

      id = R.id.courseOverviewStartBtnBackgroundView;
      View courseOverviewStartBtnBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewStartBtnBackgroundView == null) {
        break missingId;
      }

      id = R.id.courseOverviewTagTV;
      TextView courseOverviewTagTV = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewTagTV == null) {
        break missingId;
      }

      id = R.id.courseOverviewTitleTV;
      TextView courseOverviewTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewTitleTV == null) {
        break missingId;
      }

      id = R.id.courseOverviewToolbarBackButton;
      ImageView courseOverviewToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.courseOverviewToolbarBackgroundView;
      View courseOverviewToolbarBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewToolbarBackgroundView == null) {
        break missingId;
      }

      id = R.id.courseOverviewToolbarContainer;
      ConstraintLayout courseOverviewToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewToolbarContainer == null) {
        break missingId;
      }

      id = R.id.courseOverviewToolbarTitle;
      TextView courseOverviewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.courseOverviewWeeksTV;
      TextView courseOverviewWeeksTV = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewWeeksTV == null) {
        break missingId;
      }

      // This layout ID uses underscores, unlike the others; renaming it in the layout means
      // changing this reference too.
      id = R.id.main_linearlayout_title;
      LinearLayout mainLinearlayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearlayoutTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is passed twice, as rootView and
      // as courseOverviewCoordinatorLayout.
      return new FragmentCourseOverviewBinding((FrameLayout) rootView, courseOverviewCoordinatorLayout,
          courseOverviewImageContainer, courseOverviewList, courseOverviewMap,
          courseOverviewNestedScrollView, courseOverviewShimmerFrameLayout, courseOverviewStartBtn,
          courseOverviewStartBtnBackgroundView, courseOverviewTagTV, courseOverviewTitleTV,
          courseOverviewToolbarBackButton, courseOverviewToolbarBackgroundView,
          courseOverviewToolbarContainer, courseOverviewToolbarTitle, courseOverviewWeeksTV,
          mainLinearlayoutTitle);
    }
    // Turns the numeric ID into its readable resource name, in package:type/entry form, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // For the case above, the message ends in id/courseOverviewMap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
