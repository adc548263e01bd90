/*
 * Binds the header row of a course list to typed fields. inflate reads the
 * item_main_sexology_course_header layout and hands the resulting root to bind, which looks up the
 * label text, the arrow image and the see-all text under that root.
 * ItemMainSexologyCourseVerticalListBinding also calls bind directly on an included header view,
 * so every view this class requires must exist there too. A lookup that finds nothing ends in a
 * NullPointerException naming the absent id.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemMainSexologyCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, because bind casts the root itself rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout labelRoot;

  @NonNull
  public final AppCompatTextView labelTV;

  @NonNull
  public final AppCompatImageView seeAllArrow;

  @NonNull
  public final AppCompatTextView seeAllTV;

  private ItemMainSexologyCourseHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout labelRoot, @NonNull AppCompatTextView labelTV,
      @NonNull AppCompatImageView seeAllArrow, @NonNull AppCompatTextView seeAllTV) {
    this.rootView = rootView;
    this.labelRoot = labelRoot;
    this.labelTV = labelTV;
    this.seeAllArrow = seeAllArrow;
    this.seeAllTV = seeAllTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSexologyCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSexologyCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated view itself, which bind needs, and
    // any attaching is then done by hand. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_sexology_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSexologyCourseHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing child can be reported.
      LinearLayout labelRoot = (LinearLayout) rootView;

      id = R.id.labelTV;
      AppCompatTextView labelTV = ViewBindings.findChildViewById(rootView, id);
      if (labelTV == null) {
        break missingId;
      }

      id = R.id.seeAllArrow;
      AppCompatImageView seeAllArrow = ViewBindings.findChildViewById(rootView, id);
      if (seeAllArrow == null) {
        break missingId;
      }

      id = R.id.seeAllTV;
      AppCompatTextView seeAllTV = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTV == null) {
        break missingId;
      }

      return new ItemMainSexologyCourseHeaderBinding((LinearLayout) rootView, labelRoot, labelTV,
          seeAllArrow, seeAllTV);
    }
    // Holds the id of the first absent view in lookup order. For example, with labelTV found but
    // seeAllArrow absent, the message names the seeAllArrow id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
