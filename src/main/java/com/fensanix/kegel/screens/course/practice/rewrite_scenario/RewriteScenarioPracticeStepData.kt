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
    val body : NativeText,
    val buttonTitle : NativeText?,
    val type: String,
    var isFinished: Boolean?,
    var practiceId : String?,
    val stepNumber : Int,
    val positiveButtonTitle: NativeText? = null,
    val negativeButtonTitle: NativeText? = null
) : Parcelable {
    /**
     * Maps to the shared step model with fixed values: centred text, the button title in both
     * button slots and zero counters. A null isFinished counts as unfinished, and a null
     * practiceId becomes empty.
     */
    fun toPracticeStepData() = PracticeStepData(
            stepNumber,
            title,
            null,
            buttonTitle.orEmpty(),
            null,
            null,
            body,
            "center",
            type,
            null,
            null,
            buttonTitle,
            buttonTitle,
            0,
            (isFinished==true),
            false,
            practiceId.orEmpty(),
            0,
            null,
            false
    )

    /**
     * The stepNumber parameter is used instead of the property of the same name.
     */
    fun toChooseStepData(stepNumber: Int): ChooseStepData = ChooseStepData(
        title,
        body,
        positiveButtonTitle,
        negativeButtonTitle,
        stepNumber,
        false
    )
}
