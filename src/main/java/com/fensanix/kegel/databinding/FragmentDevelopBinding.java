/*
 * Holds typed references to the views of the fragment_develop layout that this class lists, so
 * calling code reaches them as fields instead of repeated lookups. An instance is built by
 * inflate, which creates the view tree and may attach it to a parent, and then by bind. bind
 * resolves each listed id under the root in a fixed order and passes the results to the private
 * constructor. If any lookup returns null, bind stops at that first gap and throws with the
 * resource name of the missing id, so no instance exists with an unset field. The layout's root
 * must be a NestedScrollView, because bind casts it.
 */
package com.fensanix.kegel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.kegel.R;
import com.fensanix.kegel.views.button.ProgressButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot.
 * Every reference here is final and set only in the constructor, so a binding never changes which
 * views it points to.
 */
public final class FragmentDevelopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast,
   * rather than a child found by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is filled from a findChildViewById call in bind that succeeded, so it
   * is non-null for the life of the binding. Each declared type must match the view the layout
   * inflates for that id. Otherwise the assignment in bind fails with a ClassCastException at the
   * first mismatched lookup, not with the missing-view error.
   */
  @NonNull
  public final Button IntimateAgeStatusMeasureBtn;

  /**
   * Typed as the app's own ProgressButton rather than the platform Button, so the layout must
   * inflate that class or a subclass for this id. developCompleteAlmostAllActivitiesBtn follows
   * the same rule.
   */
  @NonNull
  public final ProgressButton applyProgressCheatBtn;

  @NonNull
  public final MaterialButton clearAllVideosAsLooked;

  @NonNull
  public final Button clearIntimateAgeRecapDataBtn;

  @NonNull
  public final Button clearIntimateAgeUserAgeDataBtn;

  @NonNull
  public final Button clearNetworkQueueBtn;

  /**
   * One of four AppCompatTextView fields, with month, session and progress, each named to match a
   * minus and plus MaterialButton pair, such as minusDay and plusDay here. The binding holds no
   * link between a text view and its buttons, so any pairing lives in the code that uses these
   * fields.
   */
  @NonNull
  public final AppCompatTextView day;

  @NonNull
  public final Button deleteWebSubsAndAddonsData;

  @NonNull
  public final Button developClearCoursesProgressBtn;

  @NonNull
  public final Button developClearOpenedListBtn;

  @NonNull
  public final ProgressButton developCompleteAlmostAllActivitiesBtn;

  @NonNull
  public final Button developDisableSubscriptionIn1MinBtn;

  @NonNull
  public final Button developGoToCompleteThirdSession;

  @NonNull
  public final Button developGoToOneStepCloser;

  @NonNull
  public final Button developToggleBillingStatusBtn;

  @NonNull
  public final Button iaRecapFourteenActiveBtn;

  @NonNull
  public final Button iaRecapFourteenInactiveBtn;

  @NonNull
  public final Button iaRecapSevenActiveBtn;

  @NonNull
  public final Button iaRecapSevenInactiveBtn;

  @NonNull
  public final Button iaRecountAvailableBtn;

  @NonNull
  public final Button iaResetRecountStateBtn;

  @NonNull
  public final Button iaSetAgeRecountAnalyzingBtn;

  @NonNull
  public final Button iaSetAgeRecountMeasureBtn;

  @NonNull
  public final Button iaSetAgeRecountSurveyBtn;

  @NonNull
  public final Button iaSetUnlockAnalyzingBtn;

  @NonNull
  public final Button iaSetUnlockMeasureBtn;

  @NonNull
  public final Button iaSetUnlockSurveyBtn;

  @NonNull
  public final Button iaSetUnlockedFeatureBtn;

  @NonNull
  public final Button iaSurveyAnswerBtn;

  /**
   * The only checkable view in the binding. Its type is MaterialCheckBox, so the layout entry for
   * this id must be that class or a subclass.
   */
  @NonNull
  public final MaterialCheckBox markExercisesAsViewedCheckbox;

  /**
   * Typed as MaterialButton rather than Button, so MaterialButton-specific setters are reachable
   * through this field without a cast. The same holds for every minus and plus field and for the
   * other MaterialButton fields.
   */
  @NonNull
  public final MaterialButton minusDay;

  @NonNull
  public final MaterialButton minusMonth;

  @NonNull
  public final MaterialButton minusProgress;

  @NonNull
  public final MaterialButton minusSession;

  @NonNull
  public final AppCompatTextView month;

  @NonNull
  public final MaterialButton openAllChecklists;

  @NonNull
  public final Button openFirstCompleteBtn;

  @NonNull
  public final Button openIntimateAgeIntroBtn;

  @NonNull
  public final Button openIntimateAgeStoriesBtn;

  @NonNull
  public final Button openSecondCompleteBtn;

  @NonNull
  public final Button openSurveyBtn;

  @NonNull
  public final MaterialButton plusDay;

  @NonNull
  public final MaterialButton plusMonth;

  @NonNull
  public final MaterialButton plusProgress;

  @NonNull
  public final MaterialButton plusSession;

  @NonNull
  public final AppCompatTextView progress;

  @NonNull
  public final AppCompatTextView progressCheatStatusText;

  @NonNull
  public final Button resetIntimateAgeRecapShownMilestoneBtn;

  @NonNull
  public final Button resetIntimateAgeStatusBtn;

  @NonNull
  public final Button seedNetworkQueueBtn;

  @NonNull
  public final AppCompatTextView session;

  @NonNull
  public final MaterialButton setAllVideosAsLooked;

  @NonNull
  public final Button showFailBtn;

  @NonNull
  public final Button showReminderNotification;

  @NonNull
  public final Button showRemindersBtn;

  @NonNull
  public final Button startTrainingChecklist;

  @NonNull
  public final MaterialButton tempButton;

  @NonNull
  public final MaterialButton testButton;

  /**
   * Typed as plain TextView, unlike the AppCompatTextView fields, so it accepts any TextView
   * subclass that the layout inflates under this id.
   */
  @NonNull
  public final TextView webSubsAndAddonsDataStatus;

  /**
   * Private, so bind is the only path to an instance. bind calls it only after every lookup
   * succeeded, which is what makes the NonNull annotations hold. Parameters follow the same order
   * as the field declarations and the lookups in bind, sorted by id name with capitals first.
   * Since most share the type Button, swapping two arguments would still compile and would
   * silently cross-wire the fields.
   */
  private FragmentDevelopBinding(@NonNull NestedScrollView rootView,
      @NonNull Button IntimateAgeStatusMeasureBtn, @NonNull ProgressButton applyProgressCheatBtn,
      @NonNull MaterialButton clearAllVideosAsLooked, @NonNull Button clearIntimateAgeRecapDataBtn,
      @NonNull Button clearIntimateAgeUserAgeDataBtn, @NonNull Button clearNetworkQueueBtn,
      @NonNull AppCompatTextView day, @NonNull Button deleteWebSubsAndAddonsData,
      @NonNull Button developClearCoursesProgressBtn, @NonNull Button developClearOpenedListBtn,
      @NonNull ProgressButton developCompleteAlmostAllActivitiesBtn,
      @NonNull Button developDisableSubscriptionIn1MinBtn,
      @NonNull Button developGoToCompleteThirdSession, @NonNull Button developGoToOneStepCloser,
      @NonNull Button developToggleBillingStatusBtn, @NonNull Button iaRecapFourteenActiveBtn,
      @NonNull Button iaRecapFourteenInactiveBtn, @NonNull Button iaRecapSevenActiveBtn,
      @NonNull Button iaRecapSevenInactiveBtn, @NonNull Button iaRecountAvailableBtn,
      @NonNull Button iaResetRecountStateBtn, @NonNull Button iaSetAgeRecountAnalyzingBtn,
      @NonNull Button iaSetAgeRecountMeasureBtn, @NonNull Button iaSetAgeRecountSurveyBtn,
      @NonNull Button iaSetUnlockAnalyzingBtn, @NonNull Button iaSetUnlockMeasureBtn,
      @NonNull Button iaSetUnlockSurveyBtn, @NonNull Button iaSetUnlockedFeatureBtn,
      @NonNull Button iaSurveyAnswerBtn, @NonNull MaterialCheckBox markExercisesAsViewedCheckbox,
      @NonNull MaterialButton minusDay, @NonNull MaterialButton minusMonth,
      @NonNull MaterialButton minusProgress, @NonNull MaterialButton minusSession,
      @NonNull AppCompatTextView month, @NonNull MaterialButton openAllChecklists,
      @NonNull Button openFirstCompleteBtn, @NonNull Button openIntimateAgeIntroBtn,
      @NonNull Button openIntimateAgeStoriesBtn, @NonNull Button openSecondCompleteBtn,
      @NonNull Button openSurveyBtn, @NonNull MaterialButton plusDay,
      @NonNull MaterialButton plusMonth, @NonNull MaterialButton plusProgress,
      @NonNull MaterialButton plusSession, @NonNull AppCompatTextView progress,
      @NonNull AppCompatTextView progressCheatStatusText,
      @NonNull Button resetIntimateAgeRecapShownMilestoneBtn,
      @NonNull Button resetIntimateAgeStatusBtn, @NonNull Button seedNetworkQueueBtn,
      @NonNull AppCompatTextView session, @NonNull MaterialButton setAllVideosAsLooked,
      @NonNull Button showFailBtn, @NonNull Button showReminderNotification,
      @NonNull Button showRemindersBtn, @NonNull Button startTrainingChecklist,
      @NonNull MaterialButton tempButton, @NonNull MaterialButton testButton,
      @NonNull TextView webSubsAndAddonsDataStatus) {
    // Plain reference assignments with no checks, because bind has already rejected every null
    // before calling here.
    this.rootView = rootView;
    this.IntimateAgeStatusMeasureBtn = IntimateAgeStatusMeasureBtn;
    this.applyProgressCheatBtn = applyProgressCheatBtn;
    this.clearAllVideosAsLooked = clearAllVideosAsLooked;
    this.clearIntimateAgeRecapDataBtn = clearIntimateAgeRecapDataBtn;
    this.clearIntimateAgeUserAgeDataBtn = clearIntimateAgeUserAgeDataBtn;
    this.clearNetworkQueueBtn = clearNetworkQueueBtn;
    this.day = day;
    this.deleteWebSubsAndAddonsData = deleteWebSubsAndAddonsData;
    this.developClearCoursesProgressBtn = developClearCoursesProgressBtn;
    this.developClearOpenedListBtn = developClearOpenedListBtn;
    this.developCompleteAlmostAllActivitiesBtn = developCompleteAlmostAllActivitiesBtn;
    this.developDisableSubscriptionIn1MinBtn = developDisableSubscriptionIn1MinBtn;
    this.developGoToCompleteThirdSession = developGoToCompleteThirdSession;
    this.developGoToOneStepCloser = developGoToOneStepCloser;
    this.developToggleBillingStatusBtn = developToggleBillingStatusBtn;
    this.iaRecapFourteenActiveBtn = iaRecapFourteenActiveBtn;
    this.iaRecapFourteenInactiveBtn = iaRecapFourteenInactiveBtn;
    this.iaRecapSevenActiveBtn = iaRecapSevenActiveBtn;
    this.iaRecapSevenInactiveBtn = iaRecapSevenInactiveBtn;
    this.iaRecountAvailableBtn = iaRecountAvailableBtn;
    this.iaResetRecountStateBtn = iaResetRecountStateBtn;
    this.iaSetAgeRecountAnalyzingBtn = iaSetAgeRecountAnalyzingBtn;
    this.iaSetAgeRecountMeasureBtn = iaSetAgeRecountMeasureBtn;
    this.iaSetAgeRecountSurveyBtn = iaSetAgeRecountSurveyBtn;
    this.iaSetUnlockAnalyzingBtn = iaSetUnlockAnalyzingBtn;
    this.iaSetUnlockMeasureBtn = iaSetUnlockMeasureBtn;
    this.iaSetUnlockSurveyBtn = iaSetUnlockSurveyBtn;
    this.iaSetUnlockedFeatureBtn = iaSetUnlockedFeatureBtn;
    this.iaSurveyAnswerBtn = iaSurveyAnswerBtn;
    this.markExercisesAsViewedCheckbox = markExercisesAsViewedCheckbox;
    this.minusDay = minusDay;
    this.minusMonth = minusMonth;
    this.minusProgress = minusProgress;
    this.minusSession = minusSession;
    this.month = month;
    this.openAllChecklists = openAllChecklists;
    this.openFirstCompleteBtn = openFirstCompleteBtn;
    this.openIntimateAgeIntroBtn = openIntimateAgeIntroBtn;
    this.openIntimateAgeStoriesBtn = openIntimateAgeStoriesBtn;
    this.openSecondCompleteBtn = openSecondCompleteBtn;
    this.openSurveyBtn = openSurveyBtn;
    this.plusDay = plusDay;
    this.plusMonth = plusMonth;
    this.plusProgress = plusProgress;
    this.plusSession = plusSession;
    this.progress = progress;
    this.progressCheatStatusText = progressCheatStatusText;
    this.resetIntimateAgeRecapShownMilestoneBtn = resetIntimateAgeRecapShownMilestoneBtn;
    this.resetIntimateAgeStatusBtn = resetIntimateAgeStatusBtn;
    this.seedNetworkQueueBtn = seedNetworkQueueBtn;
    this.session = session;
    this.setAllVideosAsLooked = setAllVideosAsLooked;
    this.showFailBtn = showFailBtn;
    this.showReminderNotification = showReminderNotification;
    this.showRemindersBtn = showRemindersBtn;
    this.startTrainingChecklist = startTrainingChecklist;
    this.tempButton = tempButton;
    this.testButton = testButton;
    this.webSubsAndAddonsDataStatus = webSubsAndAddonsDataStatus;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, which covariant
   * returns allow. Callers can use scroll-view methods on the result without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored reference, so each call yields the same object that bind received.
    return rootView;
  }

  /**
   * Shortcut for a detached tree. It passes a null parent and false, so the root gets no layout
   * params from any parent and is added nowhere. Attaching it is left to the caller.
   */
  @NonNull
  public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Full form, used when a parent is at hand. Passing true for attachToParent requires a non-null
   * parent, since parent.addView is called on it directly and a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With false,
    // LayoutInflater returns the layout's own root rather than parent, and still uses a non-null
    // parent to build layout params from the XML attributes. Passing true would make inflate
    // return parent itself, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_develop, parent, false);
    // Attaching after inflation keeps root as the object handed to bind. The layout params built
    // in the previous step go with it into addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end here, so a layout missing a required id fails in bind the same way
    // whether or not it was attached. When attached, the view stays inside parent even though bind
    // then throws.
    return bind(root);
  }

  /**
   * Also usable on its own for a view tree inflated elsewhere, as long as that tree has the same
   * ids and types. Lookups run strictly in field order and stop at the first null. With day and
   * month both absent, only day is reported because its lookup comes first; fixing it and running
   * again then reveals month.
   */
  @NonNull
  public static FragmentDevelopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The labeled block stands in for a chain of nested ifs. Every break lands just after the
    // block and skips the constructor call, while a full run leaves through the return inside it,
    // so the code after the block runs only on failure.
    missingId: {
      // id is overwritten before each lookup and read only after a break, so each assignment must
      // stay above the lookup it describes. Moving one below its findChildViewById would make the
      // error name the previous view instead.
      id = R.id.IntimateAgeStatusMeasureBtn;
      // findChildViewById returns the view with this id found under rootView, or null when there
      // is none. Its generic return type is what turns this assignment into a cast to Button.
      Button IntimateAgeStatusMeasureBtn = ViewBindings.findChildViewById(rootView, id);
      if (IntimateAgeStatusMeasureBtn == null) {
        break missingId;
      }

      // Every later lookup repeats the same three steps, and only the id and target type change.
      // The order of these blocks decides which missing view is reported first.
      id = R.id.applyProgressCheatBtn;
      ProgressButton applyProgressCheatBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyProgressCheatBtn == null) {
        break missingId;
      }

      id = R.id.clearAllVideosAsLooked;
      MaterialButton clearAllVideosAsLooked = ViewBindings.findChildViewById(rootView, id);
      if (clearAllVideosAsLooked == null) {
        break missingId;
      }

      id = R.id.clearIntimateAgeRecapDataBtn;
      Button clearIntimateAgeRecapDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearIntimateAgeRecapDataBtn == null) {
        break missingId;
      }

      id = R.id.clearIntimateAgeUserAgeDataBtn;
      Button clearIntimateAgeUserAgeDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearIntimateAgeUserAgeDataBtn == null) {
        break missingId;
      }

      id = R.id.clearNetworkQueueBtn;
      Button clearNetworkQueueBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearNetworkQueueBtn == null) {
        break missingId;
      }

      id = R.id.day;
      AppCompatTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.deleteWebSubsAndAddonsData;
      Button deleteWebSubsAndAddonsData = ViewBindings.findChildViewById(rootView, id);
      if (deleteWebSubsAndAddonsData == null) {
        break missingId;
      }

      id = R.id.developClearCoursesProgressBtn;
      Button developClearCoursesProgressBtn = ViewBindings.findChildViewById(rootView, id);
      if (developClearCoursesProgressBtn == null) {
        break missingId;
      }

      id = R.id.developClearOpenedListBtn;
      Button developClearOpenedListBtn = ViewBindings.findChildViewById(rootView, id);
      if (developClearOpenedListBtn == null) {
        break missingId;
      }

      // Only null triggers the break. A view found under this id but of another class throws
      // ClassCastException at this assignment instead of producing the missing-view message.
      id = R.id.developCompleteAlmostAllActivitiesBtn;
      ProgressButton developCompleteAlmostAllActivitiesBtn = ViewBindings.findChildViewById(rootView, id);
      if (developCompleteAlmostAllActivitiesBtn == null) {
        break missingId;
      }

      id = R.id.developDisableSubscriptionIn1MinBtn;
      Button developDisableSubscriptionIn1MinBtn = ViewBindings.findChildViewById(rootView, id);
      if (developDisableSubscriptionIn1MinBtn == null) {
        break missingId;
      }

      id = R.id.developGoToCompleteThirdSession;
      Button developGoToCompleteThirdSession = ViewBindings.findChildViewById(rootView, id);
      if (developGoToCompleteThirdSession == null) {
        break missingId;
      }

      id = R.id.developGoToOneStepCloser;
      Button developGoToOneStepCloser = ViewBindings.findChildViewById(rootView, id);
      if (developGoToOneStepCloser == null) {
        break missingId;
      }

      id = R.id.developToggleBillingStatusBtn;
      Button developToggleBillingStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (developToggleBillingStatusBtn == null) {
        break missingId;
      }

      id = R.id.iaRecapFourteenActiveBtn;
      Button iaRecapFourteenActiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaRecapFourteenActiveBtn == null) {
        break missingId;
      }

      id = R.id.iaRecapFourteenInactiveBtn;
      Button iaRecapFourteenInactiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaRecapFourteenInactiveBtn == null) {
        break missingId;
      }

      id = R.id.iaRecapSevenActiveBtn;
      Button iaRecapSevenActiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaRecapSevenActiveBtn == null) {
        break missingId;
      }

      id = R.id.iaRecapSevenInactiveBtn;
      Button iaRecapSevenInactiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaRecapSevenInactiveBtn == null) {
        break missingId;
      }

      id = R.id.iaRecountAvailableBtn;
      Button iaRecountAvailableBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaRecountAvailableBtn == null) {
        break missingId;
      }

      id = R.id.iaResetRecountStateBtn;
      Button iaResetRecountStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaResetRecountStateBtn == null) {
        break missingId;
      }

      id = R.id.iaSetAgeRecountAnalyzingBtn;
      Button iaSetAgeRecountAnalyzingBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaSetAgeRecountAnalyzingBtn == null) {
        break missingId;
      }

      id = R.id.iaSetAgeRecountMeasureBtn;
      Button iaSetAgeRecountMeasureBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaSetAgeRecountMeasureBtn == null) {
        break missingId;
      }

      id = R.id.iaSetAgeRecountSurveyBtn;
      Button iaSetAgeRecountSurveyBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaSetAgeRecountSurveyBtn == null) {
        break missingId;
      }

      id = R.id.iaSetUnlockAnalyzingBtn;
      Button iaSetUnlockAnalyzingBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaSetUnlockAnalyzingBtn == null) {
        break missingId;
      }

      id = R.id.iaSetUnlockMeasureBtn;
      Button iaSetUnlockMeasureBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaSetUnlockMeasureBtn == null) {
        break missingId;
      }

      id = R.id.iaSetUnlockSurveyBtn;
      Button iaSetUnlockSurveyBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaSetUnlockSurveyBtn == null) {
        break missingId;
      }

      id = R.id.iaSetUnlockedFeatureBtn;
      Button iaSetUnlockedFeatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaSetUnlockedFeatureBtn == null) {
        break missingId;
      }

      id = R.id.iaSurveyAnswerBtn;
      Button iaSurveyAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (iaSurveyAnswerBtn == null) {
        break missingId;
      }

      id = R.id.markExercisesAsViewedCheckbox;
      MaterialCheckBox markExercisesAsViewedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (markExercisesAsViewedCheckbox == null) {
        break missingId;
      }

      id = R.id.minusDay;
      MaterialButton minusDay = ViewBindings.findChildViewById(rootView, id);
      if (minusDay == null) {
        break missingId;
      }

      id = R.id.minusMonth;
      MaterialButton minusMonth = ViewBindings.findChildViewById(rootView, id);
      if (minusMonth == null) {
        break missingId;
      }

      id = R.id.minusProgress;
      MaterialButton minusProgress = ViewBindings.findChildViewById(rootView, id);
      if (minusProgress == null) {
        break missingId;
      }

      id = R.id.minusSession;
      MaterialButton minusSession = ViewBindings.findChildViewById(rootView, id);
      if (minusSession == null) {
        break missingId;
      }

      // Reaching this point means every view from IntimateAgeStatusMeasureBtn through minusSession
      // was found. A null month then leaves id holding R.id.month, and the message ends with the
      // entry name month.
      id = R.id.month;
      AppCompatTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.openAllChecklists;
      MaterialButton openAllChecklists = ViewBindings.findChildViewById(rootView, id);
      if (openAllChecklists == null) {
        break missingId;
      }

      id = R.id.openFirstCompleteBtn;
      Button openFirstCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (openFirstCompleteBtn == null) {
        break missingId;
      }

      id = R.id.openIntimateAgeIntroBtn;
      Button openIntimateAgeIntroBtn = ViewBindings.findChildViewById(rootView, id);
      if (openIntimateAgeIntroBtn == null) {
        break missingId;
      }

      id = R.id.openIntimateAgeStoriesBtn;
      Button openIntimateAgeStoriesBtn = ViewBindings.findChildViewById(rootView, id);
      if (openIntimateAgeStoriesBtn == null) {
        break missingId;
      }

      id = R.id.openSecondCompleteBtn;
      Button openSecondCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (openSecondCompleteBtn == null) {
        break missingId;
      }

      id = R.id.openSurveyBtn;
      Button openSurveyBtn = ViewBindings.findChildViewById(rootView, id);
      if (openSurveyBtn == null) {
        break missingId;
      }

      id = R.id.plusDay;
      MaterialButton plusDay = ViewBindings.findChildViewById(rootView, id);
      if (plusDay == null) {
        break missingId;
      }

      id = R.id.plusMonth;
      MaterialButton plusMonth = ViewBindings.findChildViewById(rootView, id);
      if (plusMonth == null) {
        break missingId;
      }

      id = R.id.plusProgress;
      MaterialButton plusProgress = ViewBindings.findChildViewById(rootView, id);
      if (plusProgress == null) {
        break missingId;
      }

      id = R.id.plusSession;
      MaterialButton plusSession = ViewBindings.findChildViewById(rootView, id);
      if (plusSession == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatTextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressCheatStatusText;
      AppCompatTextView progressCheatStatusText = ViewBindings.findChildViewById(rootView, id);
      if (progressCheatStatusText == null) {
        break missingId;
      }

      id = R.id.resetIntimateAgeRecapShownMilestoneBtn;
      Button resetIntimateAgeRecapShownMilestoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetIntimateAgeRecapShownMilestoneBtn == null) {
        break missingId;
      }

      id = R.id.resetIntimateAgeStatusBtn;
      Button resetIntimateAgeStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetIntimateAgeStatusBtn == null) {
        break missingId;
      }

      id = R.id.seedNetworkQueueBtn;
      Button seedNetworkQueueBtn = ViewBindings.findChildViewById(rootView, id);
      if (seedNetworkQueueBtn == null) {
        break missingId;
      }

      id = R.id.session;
      AppCompatTextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      id = R.id.setAllVideosAsLooked;
      MaterialButton setAllVideosAsLooked = ViewBindings.findChildViewById(rootView, id);
      if (setAllVideosAsLooked == null) {
        break missingId;
      }

      id = R.id.showFailBtn;
      Button showFailBtn = ViewBindings.findChildViewById(rootView, id);
      if (showFailBtn == null) {
        break missingId;
      }

      id = R.id.showReminderNotification;
      Button showReminderNotification = ViewBindings.findChildViewById(rootView, id);
      if (showReminderNotification == null) {
        break missingId;
      }

      id = R.id.showRemindersBtn;
      Button showRemindersBtn = ViewBindings.findChildViewById(rootView, id);
      if (showRemindersBtn == null) {
        break missingId;
      }

      id = R.id.startTrainingChecklist;
      Button startTrainingChecklist = ViewBindings.findChildViewById(rootView, id);
      if (startTrainingChecklist == null) {
        break missingId;
      }

      id = R.id.tempButton;
      MaterialButton tempButton = ViewBindings.findChildViewById(rootView, id);
      if (tempButton == null) {
        break missingId;
      }

      id = R.id.testButton;
      MaterialButton testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every preceding check passed, which is the
      // only condition under which the constructor runs.
      id = R.id.webSubsAndAddonsDataStatus;
      TextView webSubsAndAddonsDataStatus = ViewBindings.findChildViewById(rootView, id);
      if (webSubsAndAddonsDataStatus == null) {
        break missingId;
      }

      // None of the lookups check rootView's own class. If the layout's root is not a
      // NestedScrollView, this cast throws ClassCastException here, after all the child lookups
      // have succeeded. The arguments follow the constructor's parameter order exactly.
      return new FragmentDevelopBinding((NestedScrollView) rootView, IntimateAgeStatusMeasureBtn,
          applyProgressCheatBtn, clearAllVideosAsLooked, clearIntimateAgeRecapDataBtn,
          clearIntimateAgeUserAgeDataBtn, clearNetworkQueueBtn, day, deleteWebSubsAndAddonsData,
          developClearCoursesProgressBtn, developClearOpenedListBtn,
          developCompleteAlmostAllActivitiesBtn, developDisableSubscriptionIn1MinBtn,
          developGoToCompleteThirdSession, developGoToOneStepCloser, developToggleBillingStatusBtn,
          iaRecapFourteenActiveBtn, iaRecapFourteenInactiveBtn, iaRecapSevenActiveBtn,
          iaRecapSevenInactiveBtn, iaRecountAvailableBtn, iaResetRecountStateBtn,
          iaSetAgeRecountAnalyzingBtn, iaSetAgeRecountMeasureBtn, iaSetAgeRecountSurveyBtn,
          iaSetUnlockAnalyzingBtn, iaSetUnlockMeasureBtn, iaSetUnlockSurveyBtn,
          iaSetUnlockedFeatureBtn, iaSurveyAnswerBtn, markExercisesAsViewedCheckbox, minusDay,
          minusMonth, minusProgress, minusSession, month, openAllChecklists, openFirstCompleteBtn,
          openIntimateAgeIntroBtn, openIntimateAgeStoriesBtn, openSecondCompleteBtn, openSurveyBtn,
          plusDay, plusMonth, plusProgress, plusSession, progress, progressCheatStatusText,
          resetIntimateAgeRecapShownMilestoneBtn, resetIntimateAgeStatusBtn, seedNetworkQueueBtn,
          session, setAllVideosAsLooked, showFailBtn, showReminderNotification, showRemindersBtn,
          startTrainingChecklist, tempButton, testButton, webSubsAndAddonsDataStatus);
    }
    // At this point id still holds the value assigned just before the failed lookup, so it names
    // the missing view. getResourceName returns the full "package:type/entry" form, for example
    // "com.fensanix.kegel:id/day".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with gaps. The local
    // string named missingId does not clash with the label of the same name, because Java keeps
    // labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
