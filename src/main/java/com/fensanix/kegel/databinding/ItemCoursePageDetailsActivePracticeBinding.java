/*
 * Wraps a ConstraintLayout-rooted layout with an icon and five text views (title, subtitle, days
 * left, progress and response needed), each held in a final field. Instances come from inflate,
 * which builds the tree from the layout resource and hands its root to bind, or from bind alone on
 * an existing view. bind finds the six children in a fixed order and calls the private constructor
 * only once all of them exist, so a binding never holds a null view. The progress view is typed as
 * AppCompatTextView, so callers reach it with that more specific type.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;

public final class ItemCoursePageDetailsActivePracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCourseDetailsPageActivePracticeDaysLeft;

  @NonNull
  public final ImageView itemCourseDetailsPageActivePracticeIcon;

  @NonNull
  public final AppCompatTextView itemCourseDetailsPageActivePracticeProgress;

  @NonNull
  public final TextView itemCourseDetailsPageActivePracticeResponseNeeded;

  @NonNull
  public final TextView itemCourseDetailsPageActivePracticeSubtitle;

  @NonNull
  public final TextView itemCourseDetailsPageActivePracticeTitle;

  /**
   * The constructor only stores references and does no checks, which is why it is private and
   * reached only through bind.
   */
  private ItemCoursePageDetailsActivePracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCourseDetailsPageActivePracticeDaysLeft,
      @NonNull ImageView itemCourseDetailsPageActivePracticeIcon,
      @NonNull AppCompatTextView itemCourseDetailsPageActivePracticeProgress,
      @NonNull TextView itemCourseDetailsPageActivePracticeResponseNeeded,
      @NonNull TextView itemCourseDetailsPageActivePracticeSubtitle,
      @NonNull TextView itemCourseDetailsPageActivePracticeTitle) {
    this.rootView = rootView;
    this.itemCourseDetailsPageActivePracticeDaysLeft = itemCourseDetailsPageActivePracticeDaysLeft;
    this.itemCourseDetailsPageActivePracticeIcon = itemCourseDetailsPageActivePracticeIcon;
    this.itemCourseDetailsPageActivePracticeProgress = itemCourseDetailsPageActivePracticeProgress;
    this.itemCourseDetailsPageActivePracticeResponseNeeded = itemCourseDetailsPageActivePracticeResponseNeeded;
    this.itemCourseDetailsPageActivePracticeSubtitle = itemCourseDetailsPageActivePracticeSubtitle;
    this.itemCourseDetailsPageActivePracticeTitle = itemCourseDetailsPageActivePracticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePageDetailsActivePracticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePageDetailsActivePracticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here: parent, when given, only shapes the root's LayoutParams, and the flag
    // below decides attaching. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_course_page_details_active_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePageDetailsActivePracticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves the id of the first missing view.
    // For example, if days left and icon exist but progress is missing, the error names
    // itemCourseDetailsPageActivePracticeProgress and the later three views are never searched.
    missingId: {
      id = R.id.itemCourseDetailsPageActivePracticeDaysLeft;
      TextView itemCourseDetailsPageActivePracticeDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageActivePracticeDaysLeft == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageActivePracticeIcon;
      ImageView itemCourseDetailsPageActivePracticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageActivePracticeIcon == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageActivePracticeProgress;
      // The found view is cast to AppCompatTextView on assignment, so the layout must declare it
      // with that type or a subclass.
      AppCompatTextView itemCourseDetailsPageActivePracticeProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageActivePracticeProgress == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageActivePracticeResponseNeeded;
      TextView itemCourseDetailsPageActivePracticeResponseNeeded = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageActivePracticeResponseNeeded == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageActivePracticeSubtitle;
      TextView itemCourseDetailsPageActivePracticeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageActivePracticeSubtitle == null) {
        break missingId;
      }

      id = R.id.itemCourseDetailsPageActivePracticeTitle;
      TextView itemCourseDetailsPageActivePracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseDetailsPageActivePracticeTitle == null) {
        break missingId;
      }

      return new ItemCoursePageDetailsActivePracticeBinding((ConstraintLayout) rootView,
          itemCourseDetailsPageActivePracticeDaysLeft, itemCourseDetailsPageActivePracticeIcon,
          itemCourseDetailsPageActivePracticeProgress,
          itemCourseDetailsPageActivePracticeResponseNeeded,
          itemCourseDetailsPageActivePracticeSubtitle, itemCourseDetailsPageActivePracticeTitle);
    }
    // Only reached through a break; the id is turned into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
