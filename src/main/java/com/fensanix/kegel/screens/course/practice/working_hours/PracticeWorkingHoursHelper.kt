/*
 * Builds the display data for each screen of a multi-step working-hours practice. Each getter
 * pairs fixed string and drawable resource ids and a step type with the stored practice's
 * progress, finished flag and id. If the stored practice is null, it falls back to orZero, false
 * and orEmpty. The nested data class carries that description and converts it into either generic
 * PracticeStepData or WorkingHoursScreenStepData for display. It implements Parcelable by hand, so
 * writeToParcel and createFromParcel must handle the same fields in the same order.
 */
package com.fensanix.kegel.screens.course.practice.working_hours

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.kegel.R
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.views.chart.BarChartData

class PracticeWorkingHoursHelper {

  /**
   * Delegates to the your-working-hours screen, so the initial screen and STEP_1 produce equal
   * objects.
   */
  fun getInitScreen(practiceStorageData: PracticeStorageData?) = getYourWorkingHoursScreen(practiceStorageData)

  fun getYourWorkingHoursScreen(practiceStorageData: PracticeStorageData?) = WorkingHoursPracticeStepData(
    title = R.string.working_hours_your_working_title,
    buttonTitle = R.string.continue__en,
    body = R.string.working_hours_your_working_body,
    type = PracticeStepType.WORKING_HOURS_STEP.practiceType,
    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
    isFinished = practiceStorageData?.isFinished ?: false,
    practiceId = practiceStorageData?.practiceId.orEmpty(),
    iconId = R.drawable.ic_practice_work
  )

  fun getYourChoresScreen(practiceStorageData: PracticeStorageData?) = WorkingHoursPracticeStepData(
    title = R.string.working_hours_your_hours_title,
    buttonTitle = R.string.continue__en,
    body = R.string.working_hours_your_hours_body,
    type = PracticeStepType.WORKING_HOURS_STEP.practiceType,
    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
    isFinished = practiceStorageData?.isFinished ?: false,
    practiceId = practiceStorageData?.practiceId.orEmpty(),
    iconId = R.drawable.ic_practice_housework
  )

  fun getYourChildcareScreen(practiceStorageData: PracticeStorageData?) = WorkingHoursPracticeStepData(
    title = R.string.working_hours_your_childcare_title,
    buttonTitle = R.string.continue__en,
    body = R.string.working_hours_our_childcare_body,
    type = PracticeStepType.WORKING_HOURS_STEP.practiceType,
    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
    isFinished = practiceStorageData?.isFinished ?: false,
    practiceId = practiceStorageData?.practiceId.orEmpty(),
    iconId = R.drawable.ic_practice_kids
  )

  /**
   * Uses the TEXT_BOLD type and sets no iconId, so the icon stays null and later becomes orZero of
   * null in toWorkingHoursScreenStepData.
   */
  fun getAskYouPartnerScreen(practiceStorageData: PracticeStorageData?) = WorkingHoursPracticeStepData(
    title = R.string.working_hours_ask_title,
    buttonTitle = R.string.i_got_it_en,
    body = R.string.working_hours_ask_body,
    type = PracticeStepType.TEXT_BOLD.practiceType,
    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
    isFinished = practiceStorageData?.isFinished ?: false,
    practiceId = practiceStorageData?.practiceId.orEmpty()
  )

  fun getPartnerWorkingScreen(practiceStorageData: PracticeStorageData?) = WorkingHoursPracticeStepData(
    title = R.string.working_hours_partner_working_title,
    buttonTitle = R.string.continue__en,
    body = R.string.working_hours_partner_working_body,
    type = PracticeStepType.WORKING_HOURS_STEP.practiceType,
    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
    isFinished = practiceStorageData?.isFinished ?: false,
    practiceId = practiceStorageData?.practiceId.orEmpty(),
    iconId = R.drawable.ic_practice_work
  )

  fun getPartnerChoresScreen(practiceStorageData: PracticeStorageData?) = WorkingHoursPracticeStepData(
    title = R.string.working_hours_partner_hours_title,
    buttonTitle = R.string.continue__en,
    body = R.string.working_hours_hours_body,
    type = PracticeStepType.WORKING_HOURS_STEP.practiceType,
    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
    isFinished = practiceStorageData?.isFinished ?: false,
    practiceId = practiceStorageData?.practiceId.orEmpty(),
    iconId = R.drawable.ic_practice_housework
  )

  fun getPartnerChildcareScreen(practiceStorageData: PracticeStorageData?) = WorkingHoursPracticeStepData(
    title = R.string.working_hours_partner_childcare_title,
    buttonTitle = R.string.continue__en,
    body = R.string.working_hours_childcare_body,
    type = PracticeStepType.WORKING_HOURS_STEP.practiceType,
    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
    isFinished = practiceStorageData?.isFinished ?: false,
    practiceId = practiceStorageData?.practiceId.orEmpty(),
    iconId = R.drawable.ic_practice_kids
  )

  /**
   * The chart step is built with hoursList left null; it only holds bars if something assigns the
   * var after creation.
   */
  fun getAnalyseResultsScreen(practiceStorageData: PracticeStorageData?) = WorkingHoursPracticeStepData(
    title = R.string.working_hours_analyse_title,
    buttonTitle = R.string.i_got_it_en,
    body = R.string.working_hours_analyse_body,
    type = PracticeStepType.WORKING_HOURS_CHART_STEP.practiceType,
    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
    isFinished = practiceStorageData?.isFinished ?: false,
    practiceId = practiceStorageData?.practiceId.orEmpty()
  )

  fun getRecommendationScreen(practiceStorageData: PracticeStorageData?) = WorkingHoursPracticeStepData(
    title = R.string.recommendation,
    buttonTitle = R.string.i_got_it_en,
    body = R.string.working_hours_recommendation_body,
    type = PracticeStepType.TEXT_BOLD.practiceType,
    practiceProgress = practiceStorageData?.practiceProgress.orZero(),
    isFinished = practiceStorageData?.isFinished ?: false,
    practiceId = practiceStorageData?.practiceId.orEmpty()
  )

  /**
   * The fields title, type and practiceId are fixed at construction. The rest are vars and can be
   * changed on an existing instance, which also changes what the parcel and conversion methods
   * produce.
   */
  data class WorkingHoursPracticeStepData(
    val title: Int,
    var buttonTitle: Int,
    var body: Int,
    val type: String,
    var practiceProgress: Int,
    var isFinished: Boolean,
    val practiceId: String,
    var alignment: String? = null,
    var iconId: Int? = null,
    var hoursList: List<BarChartData>? = null
  ) : Parcelable {
    // The bare null, true and 0 arguments fill PracticeStepData parameters by position, so
    // reordering that constructor would silently shift them. One buttonTitle resource is reused
    // for the main, start and end buttons.
    fun toPracticeStepData(stepNumber: Int) =  PracticeStepData(
      stepNumber = stepNumber,
      title = NativeText.Resource(title),
      null,
      buttonTitle = NativeText.Resource(buttonTitle),
      null,
      null,
      body = NativeText.Resource(body),
      alignment = alignment,
      type = type,
      null,
      null,
      startButtonTitle = NativeText.Resource(buttonTitle),
      endButtonTitle = NativeText.Resource(buttonTitle),
      practiceProgress = practiceProgress,
      isFinished = isFinished,
      true,
      practiceId = practiceId,
      0,
      null,
      true,
    )

    // A missing iconId is passed through orZero, so text-only screens still yield an Int icon.
    fun toWorkingHoursScreenStepData(stepNumber: Int) = WorkingHoursScreenStepData(
      title = title,
      body = body,
      icon = iconId.orZero(),
      buttonTitle = buttonTitle,
      stepNumber = stepNumber,
      true
    )

    override fun describeContents(): Int {
      return 0
    }

    // The write order here must mirror createFromParcel exactly. The boolean is stored as 1 or 0.
    // Each nullable field is preceded by a 0/1 presence marker. The list is written as its size
    // followed by each bar's own writeToParcel.
    override fun writeToParcel(
      dest: Parcel, flags: Int
    ) {
      dest.writeInt(title)
      dest.writeInt(buttonTitle)
      dest.writeInt(body)
      dest.writeString(type)
      dest.writeInt(practiceProgress)
      dest.writeInt(if (isFinished) 1 else 0)
      dest.writeString(practiceId)
      dest.writeString(alignment)
      if (iconId == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(iconId!!)
      }
      if (hoursList == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(hoursList!!.size)
        hoursList?.forEach { it.writeToParcel(dest, flags) }
      }
    }

    companion object CREATOR : Parcelable.Creator<WorkingHoursPracticeStepData> {
      override fun createFromParcel(source: Parcel): WorkingHoursPracticeStepData {
        // Reads the fields in write order. The casts on type and practiceId throw if their strings
        // come back null, while alignment may be null. For example, iconId 5 with a null hoursList
        // is written as 1, 5, 0 and read back as 5 and null.
        return WorkingHoursPracticeStepData(
          source.readInt(),
          source.readInt(),
          source.readInt(),
          source.readString() as String,
          source.readInt(),
          source.readInt() != 0,
          source.readString() as String,
          source.readString(),
          if (source.readInt() != 0) source.readInt() else null,
          if (source.readInt() != 0) MutableList(source.readInt()) {
            // MutableList calls the creator once per index in turn, so each bar consumes its own
            // fields from the parcel sequentially.
            BarChartData.CREATOR.createFromParcel(source)
          } else null,
        )
      }

      /**
       * Fills the typed array with nulls, as the Parcelable.Creator contract requires.
       */
      override fun newArray(size: Int): Array<WorkingHoursPracticeStepData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
