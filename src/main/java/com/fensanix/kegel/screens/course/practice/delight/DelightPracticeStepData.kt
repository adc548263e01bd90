/*
 * Holds one practice step's texts, progress and finished flag, and maps them to PracticeStepData
 * or ChooseStepData for a given step number. Parcelable is implemented by hand: writeToParcel
 * writes the fields in constructor order, and Creator.createFromParcel reads them back in that
 * same order, so the two must change together. The CREATOR field exposes Creator for Android's
 * Parcelable lookup.
 */
package com.fensanix.kegel.screens.course.practice.delight

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.ChooseStepData

/**
 * body, progress, finished flag, button titles and alignment are var, so they can change after
 * construction, and data-class equals and hashCode include their current values.
 */
data class DelightPracticeStepData(
    val title: NativeText,
    val buttonTitle: NativeText = NativeText.Empty,
    var body: NativeText,
    val type: String,
    val info: NativeText? = null,
    var practiceProgress: Int,
    var isFinished: Boolean,
    val practiceId: String,
    var positiveBtnTitle: NativeText? = null,
    var negativeBtnTitle: NativeText? = null,
    var alignment: String? = null
) : Parcelable {
    /**
     * Arguments are positional, so they depend on PracticeStepData's parameter order. buttonTitle
     * fills three slots; the positive and negative button titles are not passed.
     */
    fun toPracticeStepData(stepNumber: Int) = PracticeStepData(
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
        false
    )

    /**
     * Only title, body, the two button titles and stepNumber carry over; type, info, progress and
     * practiceId are dropped.
     */
    fun toChooseStepData(stepNumber: Int) = ChooseStepData(
        title = title,
        body = body,
        positiveButtonTitle = positiveBtnTitle,
        negativeButtonTitle = negativeBtnTitle,
        stepNumber = stepNumber,
        false
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(buttonTitle, flags)
        parcel.writeParcelable(body, flags)
        parcel.writeString(type)
        parcel.writeParcelable(info, flags)
        parcel.writeInt(practiceProgress)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0 and read back as a
        // nonzero check.
        parcel.writeInt(if (isFinished) 1 else 0)
        parcel.writeString(practiceId)
        parcel.writeParcelable(positiveBtnTitle, flags)
        parcel.writeParcelable(negativeBtnTitle, flags)
        parcel.writeString(alignment)
    }

    /**
     * Returning 0 declares that no file descriptors are contained.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DelightPracticeStepData> {
        override fun createFromParcel(parcel: Parcel): DelightPracticeStepData {
            // Non-null fields use !!, so a parcel holding null in those slots throws
            // NullPointerException. info, the button titles and alignment are read as nullable.
            return DelightPracticeStepData(
                parcel.readParcelable(DelightPracticeStepData::class.java.classLoader)!!,
                parcel.readParcelable(DelightPracticeStepData::class.java.classLoader)!!,
                parcel.readParcelable(DelightPracticeStepData::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(DelightPracticeStepData::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readParcelable(DelightPracticeStepData::class.java.classLoader),
                parcel.readParcelable(DelightPracticeStepData::class.java.classLoader),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls that callers fill.
         */
        override fun newArray(size: Int): Array<DelightPracticeStepData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DelightPracticeStepData> = Creator()
    }
}
