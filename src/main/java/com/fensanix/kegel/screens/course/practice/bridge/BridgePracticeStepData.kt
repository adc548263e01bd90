/*
 * Holds one parcelable step of a bridge practice and turns it into three other step models. Each
 * converter passes this object's fields by position into the target constructor, reading the
 * current values of the var fields at call time. toPracticeStepData and toChooseStepData take the
 * step number from the caller, while toDelightStepData takes none.
 */
package com.fensanix.kegel.screens.course.practice.bridge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.delight.DelightPracticeStepData
import com.fensanix.kegel.screens.course.practice.step.ChooseStepData

@Parcelize
data class BridgePracticeStepData(
    val title: NativeText,
    val buttonTitle: NativeText = NativeText.Empty,
    var body: NativeText = NativeText.Empty,
    val type: String,
    val info: NativeText = NativeText.Empty,
    var practiceProgress: Int,
    var isFinished: Boolean,
    val practiceId: String,
    var positiveBtnTitle: NativeText? = null,
    var negativeBtnTitle: NativeText? = null,
    var alignment: String? = null,
    var isBackButtonVisible: Boolean = false,
    var isInstruction: Boolean = false
) : Parcelable {

    /**
     * Constructor slots with no matching field here get null, true or 0. Alignment and
     * isBackButtonVisible are passed through, but positiveBtnTitle and negativeBtnTitle are not.
     */
    fun toPracticeStepData(stepNumber: Int): PracticeStepData {
        // The button title is reused for the step's other button captions
        return PracticeStepData(
            stepNumber,
            title,
            null,
            buttonTitle,
            null,
            null,
            body,
            alignment,
            type,
            null,
            info,
            buttonTitle,
            buttonTitle,
            practiceProgress,
            isFinished,
            true,
            practiceId,
            0,
            null,
            isBackButtonVisible
        )
    }

    fun toChooseStepData(stepNumber: Int): ChooseStepData {
        // Both button captions may be null, and the last argument is always false.
        return ChooseStepData(
            title,
            body,
            positiveBtnTitle,
            negativeBtnTitle,
            stepNumber,
            false
        )
    }

    fun toDelightStepData(): DelightPracticeStepData {
        // Fields are forwarded in their declaration order, from title through alignment, with no
        // step number.
        return DelightPracticeStepData(
            title,
            buttonTitle,
            body,
            type,
            info,
            practiceProgress,
            isFinished,
            practiceId,
            positiveBtnTitle,
            negativeBtnTitle,
            alignment
        )
    }
}
