/*
 * Holds one parcelable step of a rewrite-scenario practice and maps it onto the two step models
 * the practice screens use, PracticeStepData and ChooseStepData.
 */
package com.fensanix.kegel.screens.course.practice.rewrite_scenario

import android.os.Parcelable
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.common.text.orEmpty
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.ChooseStepData
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewriteScenarioPracticeStepData(
    val title : NativeText,
    val content : NativeText,
    val buttonText : NativeText?,
    val adapterType: String,
    var isFinished: Boolean?,
    var practiceId : String?,
    val stepNumber : Int,
    val positiveButtonText: NativeText? = null,
    val negativeButtonText: NativeText? = null
) : Parcelable {
    /**
     * The arguments are positional. buttonText fills one slot with an empty-text fallback and two
     * slots as it is. A null isFinished counts as false, and a null practiceId becomes an empty
     * string.
     */
    fun toPracticeStepData() = PracticeStepData(
            stepNumber,
            title,
            null,
            buttonText.orEmpty(),
            null,
            null,
            content,
            "center",
            adapterType,
            null,
            null,
            buttonText,
            buttonText,
            0,
            (isFinished==true),
            false,
            practiceId.orEmpty(),
            0,
            null,
            false
    )

    /**
     * The parameter shadows the stepNumber property, so the caller's number is used instead of the
     * stored one.
     */
    fun toChooseStepData(stepNumber: Int): ChooseStepData = ChooseStepData(
        title,
        content,
        positiveButtonText,
        negativeButtonText,
        stepNumber,
        false
    )
}
