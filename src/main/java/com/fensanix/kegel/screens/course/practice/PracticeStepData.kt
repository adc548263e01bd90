/*
 * Carries what one practice step screen shows or tracks, such as texts, media links, progress and
 * back-button visibility, and lets it pass between Android components as a Parcelable. The
 * secondary constructor rebuilds an instance by reading fields in exactly the order writeToParcel
 * writes them, so adding, removing or reordering a field means changing both together. The CREATOR
 * companion is what Android calls to read the data back.
 */
package com.fensanix.kegel.screens.course.practice

import android.os.Parcel
import android.os.Parcelable

import com.fensanix.kegel.common.text.NativeText

/**
 * Several properties are var, so holders can change title, body, progress, completion flags and
 * blue data after creation, and the generated equals and hashCode then use the new values.
 */
data class PracticeStepData(
    val stepNumber: Int,
    var title: NativeText?,
    val audioTitle: NativeText? = null,
    var buttonTitle: NativeText,
    val url: String? = null,
    val imageName: NativeText? = null,
    var body: NativeText? = null,
    val alignment: String? = null,
    val type: String,
    val imageUrl: String? = null,
    val info: NativeText? = null,
    val startButtonTitle: NativeText? = null,
    val endButtonTitle: NativeText? = null,
    var practiceProgress: Int,
    var isFinished: Boolean,
    var isGreenFirstStepCompleted: Boolean = false,
    var practiceId: String,
    var duration: Int = 0,
    var blueData: StepBlueData?,
    val isBackButtonVisible: Boolean = true,
    val subtitle: NativeText? = null,
    val hint: NativeText? = null,
    var forceBackButtonVisible: Boolean = false
) : Parcelable {
    /**
     * Reads values back in write order; type and practiceId use !!, so a parcel holding null for
     * either throws here, and each NativeText is loaded with this class's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable<Parcelable>(PracticeStepData::class.java.classLoader) as NativeText?,
        parcel.readParcelable<Parcelable>(PracticeStepData::class.java.classLoader) as NativeText?,
        parcel.readParcelable<Parcelable>(PracticeStepData::class.java.classLoader) as NativeText,
        parcel.readString(),
        parcel.readParcelable<Parcelable>(PracticeStepData::class.java.classLoader) as NativeText?,
        parcel.readParcelable<Parcelable>(PracticeStepData::class.java.classLoader) as NativeText?,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelable<Parcelable>(PracticeStepData::class.java.classLoader) as NativeText?,
        parcel.readParcelable<Parcelable>(PracticeStepData::class.java.classLoader) as NativeText?,
        parcel.readParcelable<Parcelable>(PracticeStepData::class.java.classLoader) as NativeText?,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        // A leading flag tells whether blue data follows
        if (parcel.readInt() == 0) null else StepBlueData.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readParcelable<Parcelable>(PracticeStepData::class.java.classLoader) as NativeText?,
        parcel.readParcelable<Parcelable>(PracticeStepData::class.java.classLoader) as NativeText?,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stepNumber)
        parcel.writeParcelable(title as Parcelable?, flags)
        parcel.writeParcelable(audioTitle as Parcelable?, flags)
        parcel.writeParcelable(buttonTitle as Parcelable?, flags)
        parcel.writeString(url)
        parcel.writeParcelable(imageName as Parcelable?, flags)
        parcel.writeParcelable(body as Parcelable?, flags)
        parcel.writeString(alignment)
        parcel.writeString(type)
        parcel.writeString(imageUrl)
        parcel.writeParcelable(info as Parcelable?, flags)
        parcel.writeParcelable(startButtonTitle as Parcelable?, flags)
        parcel.writeParcelable(endButtonTitle as Parcelable?, flags)
        parcel.writeInt(practiceProgress)
        parcel.writeInt(if (isFinished) 1 else 0)
        parcel.writeInt(if (isGreenFirstStepCompleted) 1 else 0)
        parcel.writeString(practiceId)
        parcel.writeInt(duration)
        // Copying the mutable property into a local lets the null check smart-cast it for the call
        // below.
        val blueData = blueData
        // Writes 0 when there is no blue data, or 1 followed by its fields inline, matching the
        // flag the constructor checks before calling StepBlueData.CREATOR.
        if (blueData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            blueData.writeToParcel(parcel, flags)
        }
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isBackButtonVisible) 1 else 0)
        parcel.writeParcelable(subtitle as Parcelable?, flags)
        parcel.writeParcelable(hint as Parcelable?, flags)
        parcel.writeInt(if (forceBackButtonVisible) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PracticeStepData> {
        override fun createFromParcel(parcel: Parcel): PracticeStepData {
            return PracticeStepData(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, so size 3 gives [null, null,
         * null].
         */
        override fun newArray(size: Int): Array<PracticeStepData?> {
            return arrayOfNulls(size)
        }
    }
}
