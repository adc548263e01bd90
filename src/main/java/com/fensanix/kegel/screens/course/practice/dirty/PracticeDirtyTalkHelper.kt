/*
 * Builds the screen models for each step of a phrase-rehearsal practice as parcelable
 * DirtyTalkPracticeStepData values. Each factory method fills fixed string resources and a step
 * type, and copies progress, the finished flag and the practice id from optional stored practice
 * data, falling back to defaults when that data or a field is null. The model can be written to
 * and read back from a Parcel in one fixed field order. It can be turned into either a general
 * PracticeStepData or a ChooseStepData, the latter carrying only the title, body and yes/no button
 * titles.
 */
package com.fensanix.kegel.screens.course.practice.dirty

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.kegel.R
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.common.text.TextArg
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.model.sexology.PracticeStorageData
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.PracticeStepType
import com.fensanix.kegel.screens.course.practice.StepBlueData
import com.fensanix.kegel.screens.course.practice.step.ChooseStepData

/**
 * Holds no state: every method builds a new model from its argument alone, so the methods can be
 * called in any order and repeatedly.
 */
class PracticeDirtyTalkHelper {
    /**
     * The only screen typed as DIRTY_TALK and the only one that passes isBackButtonVisible. It
     * passes false, which equals the default, so every screen built here ends up with the back
     * button hidden.
     */
    fun getInitScreen(practiceStorageData: PracticeStorageData?) = DirtyTalkPracticeStepData(
            title = NativeText.Resource(R.string.write_down_phrases_title),
            buttonTitle = NativeText.Resource(R.string.continue__en),
            body = NativeText.Resource(R.string.write_down_phrases_body),
            type = PracticeStepType.DIRTY_TALK.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished ?: false,
            practiceId = practiceStorageData?.practiceId ?: "",
            isBackButtonVisible = false,
            phrases = emptyList()
    )

    /**
     * Leaves info unset, so it stays NativeText.Empty, unlike stages 2 and 3, which add an info
     * line.
     */
    fun getStage1Screen(practiceStorageData: PracticeStorageData?) = DirtyTalkPracticeStepData(
            title = NativeText.Resource(R.string.rehearse_in_front_of_the_mirror_title),
            buttonTitle = NativeText.Resource(R.string.i_did_it),
            body = NativeText.Resource(R.string.rehearse_in_front_of_the_mirror_body),
            type = PracticeStepType.GREEN_LIST.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished ?: false,
            practiceId = practiceStorageData?.practiceId ?: "",
            phrases = emptyList()
    )

    /**
     * Same step type as stage 1, but with a start button and an extra info text.
     */
    fun getStage2Screen(practiceStorageData: PracticeStorageData?) = DirtyTalkPracticeStepData(
            title = NativeText.Resource(R.string.rehearse_while_masturbating_title),
            buttonTitle = NativeText.Resource(R.string.start_en),
            body = NativeText.Resource(R.string.rehearse_while_masturbating_body),
            type = PracticeStepType.GREEN_LIST.practiceType,
            info = NativeText.Resource(R.string.info_start_the_practice_now),
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished ?: false,
            practiceId = practiceStorageData?.practiceId ?: "",
            phrases = emptyList()
    )

    /**
     * Same shape as stage 2: only the title and body resources differ.
     */
    fun getStage3Screen(practiceStorageData: PracticeStorageData?) = DirtyTalkPracticeStepData(
            title = NativeText.Resource(R.string.say_phrases_during_sex_title),
            buttonTitle = NativeText.Resource(R.string.start_en),
            body = NativeText.Resource(R.string.say_phrases_during_sex_body),
            type = PracticeStepType.GREEN_LIST.practiceType,
            info = NativeText.Resource(R.string.info_start_the_practice_now),
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished ?: false,
            practiceId = practiceStorageData?.practiceId ?: "",
            phrases = emptyList()
    )

    /**
     * Checkpoint screens set no buttonTitle, so it stays NativeText.Empty, and fill the positive
     * and negative titles that toChooseStepData reads.
     */
    fun getCheckpoint1Screen(practiceStorageData: PracticeStorageData?) = DirtyTalkPracticeStepData(
            title = NativeText.Resource(R.string.checkpoint),
            body = NativeText.Resource(R.string.checkpoint_1_question),
            type = PracticeStepType.CHOOSE.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished ?: false,
            practiceId = practiceStorageData?.practiceId ?: "",
            positiveBtnTitle = NativeText.Resource(R.string.yes_i_do),
            negativeBtnTitle = NativeText.Resource(R.string.no_i_do_not),
            phrases = emptyList()
    )

    /**
     * Differs from checkpoints 1 and 3 only in its question and its easy/hard answer labels.
     */
    fun getCheckpoint2Screen(practiceStorageData: PracticeStorageData?) = DirtyTalkPracticeStepData(
            title = NativeText.Resource(R.string.checkpoint),
            body = NativeText.Resource(R.string.checkpoint_2_question),
            type = PracticeStepType.CHOOSE.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished ?: false,
            practiceId = practiceStorageData?.practiceId ?: "",
            positiveBtnTitle = NativeText.Resource(R.string.yes_it_was_easy),
            negativeBtnTitle = NativeText.Resource(R.string.no_it_was_hard),
            phrases = emptyList()
    )

    /**
     * Uses the same yes/no labels as checkpoint 1, with a different question.
     */
    fun getCheckpoint3Screen(practiceStorageData: PracticeStorageData?) = DirtyTalkPracticeStepData(
            title = NativeText.Resource(R.string.checkpoint),
            body = NativeText.Resource(R.string.checkpoint_3_question),
            type = PracticeStepType.CHOOSE.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished ?: false,
            practiceId = practiceStorageData?.practiceId ?: "",
            positiveBtnTitle = NativeText.Resource(R.string.yes_i_do),
            negativeBtnTitle = NativeText.Resource(R.string.no_i_do_not),
            phrases = emptyList()
    )

    /**
     * TEXT_BOLD screens reuse one layout: a title, a body and a continue-style button, with no
     * info text.
     */
    fun getStayOnTrack1Screen(practiceStorageData: PracticeStorageData?) = DirtyTalkPracticeStepData(
            title = NativeText.Resource(R.string.keep_going_en),
            buttonTitle = NativeText.Resource(R.string.continue__en),
            body = NativeText.Resource(R.string.stay_on_track_1),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished ?: false,
            practiceId = practiceStorageData?.practiceId ?: "",
            phrases = emptyList()
    )

    /**
     * Delegates to getStayOnTrack1Screen, so both screens show identical text; each call still
     * returns a separate instance.
     */
    fun getStayOnTrack2Screen(practiceStorageData: PracticeStorageData?) = getStayOnTrack1Screen(practiceStorageData)

    /**
     * Differs from stay-on-track 1 in its title resource and its body text.
     */
    fun getStayOnTrack3Screen(practiceStorageData: PracticeStorageData?) = DirtyTalkPracticeStepData(
            title = NativeText.Resource(R.string.stay_on_track),
            buttonTitle = NativeText.Resource(R.string.continue__en),
            body = NativeText.Resource(R.string.stay_on_track_3),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished ?: false,
            practiceId = practiceStorageData?.practiceId ?: "",
            phrases = emptyList()
    )

    /**
     * The title is a formatted resource with the stage number passed as the string argument "2",
     * rather than a separate resource for each stage.
     */
    fun getMoveToStage2Screen(practiceStorageData: PracticeStorageData?) = DirtyTalkPracticeStepData(
            title = NativeText.Arguments(R.string.move_to_stage_arg, listOf(TextArg.Str("2"))),
            buttonTitle = NativeText.Resource(R.string.continue__en),
            body = NativeText.Resource(R.string.move_to_stage_2_dirty_talk),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished ?: false,
            practiceId = practiceStorageData?.practiceId ?: "",
            phrases = emptyList()
    )

    /**
     * Same as getMoveToStage2Screen, with the argument "3" and its own body resource.
     */
    fun getMoveToStage3Screen(practiceStorageData: PracticeStorageData?) = DirtyTalkPracticeStepData(
            title = NativeText.Arguments(R.string.move_to_stage_arg, listOf(TextArg.Str("3"))),
            buttonTitle = NativeText.Resource(R.string.continue__en),
            body = NativeText.Resource(R.string.move_to_stage_3_dirty_talk),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished ?: false,
            practiceId = practiceStorageData?.practiceId ?: "",
            phrases = emptyList()
    )

    /**
     * Also a TEXT_BOLD screen, with a different button label.
     */
    fun getRecommendationScreen(practiceStorageData: PracticeStorageData?) = DirtyTalkPracticeStepData(
            title = NativeText.Resource(R.string.recommendation),
            buttonTitle = NativeText.Resource(R.string.i_got_it_en),
            body = NativeText.Resource(R.string.dirty_talk_recommendation),
            type = PracticeStepType.TEXT_BOLD.practiceType,
            practiceProgress = practiceStorageData?.practiceProgress.orZero(),
            isFinished = practiceStorageData?.isFinished ?: false,
            practiceId = practiceStorageData?.practiceId ?: "",
            phrases = emptyList()
    )

    /**
     * Most fields are var, so callers may change a built screen in place. phrases is non-null, and
     * every factory here passes an empty list.
     */
    data class DirtyTalkPracticeStepData(
            val title: NativeText,
            var buttonTitle: NativeText = NativeText.Empty,
            var body: NativeText,
            val type: String,
            var info: NativeText = NativeText.Empty,
            var practiceProgress: Int,
            var isFinished: Boolean,
            val practiceId: String,
            var positiveBtnTitle: NativeText?=null,
            var negativeBtnTitle: NativeText? =null,
            var alignment: String? = null,
            var isBackButtonVisible: Boolean = false,
            var phrases: List<String>,
    ): Parcelable {
        // Must read fields in exactly the order writeToParcel writes them. The !! calls throw if a
        // non-null field comes back null. Only the two button titles and alignment may be null,
        // and booleans are decoded as any non-zero int meaning true.
        constructor(parcel: Parcel) : this(
                parcel.readParcelable(DirtyTalkPracticeStepData::class.java.classLoader)!!,
                parcel.readParcelable(DirtyTalkPracticeStepData::class.java.classLoader)!!,
                parcel.readParcelable(DirtyTalkPracticeStepData::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(DirtyTalkPracticeStepData::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
            parcel.readParcelable(DirtyTalkPracticeStepData::class.java.classLoader),
            parcel.readParcelable(DirtyTalkPracticeStepData::class.java.classLoader),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!
        )
        // Fills PracticeStepData by position, so its parameter order must match. buttonTitle goes
        // into three slots. phrases is copied with toMutableList, so changes to the StepBlueData
        // list do not reach this model.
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
                StepBlueData(phrases.toMutableList()),
                isBackButtonVisible,
        )


        // Uses only the title, body and the two button titles. The back button is always hidden
        // here, whatever isBackButtonVisible holds.
        fun toChooseStepData(stepNumber: Int) = ChooseStepData(
                title = title,
                body = body,
                positiveButtonTitle = positiveBtnTitle,
                negativeButtonTitle = negativeBtnTitle,
                stepNumber = stepNumber,
                isBackButtonVisible = false
        )

        // Any change to this order, or an added field, needs the same change in the Parcel
        // constructor, or reads will shift into the wrong fields.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(title, flags)
            parcel.writeParcelable(buttonTitle, flags)
            parcel.writeParcelable(body, flags)
            parcel.writeString(type)
            parcel.writeParcelable(info, flags)
            parcel.writeInt(practiceProgress)
            // Booleans are stored as 1 or 0 because they are read back with readInt.
            parcel.writeInt(if (isFinished) 1 else 0)
            parcel.writeString(practiceId)
            // These titles may be null; Parcel.writeParcelable writes a null marker, which
            // readParcelable turns back into null.
            parcel.writeParcelable(positiveBtnTitle, flags)
            parcel.writeParcelable(negativeBtnTitle, flags)
            parcel.writeString(alignment)
            parcel.writeInt(if (isBackButtonVisible) 1 else 0)
            // Paired with createStringArrayList in the constructor, which rebuilds the list as an
            // ArrayList.
            parcel.writeStringList(phrases)
        }

        // Returns 0 because no field holds a file descriptor.
        override fun describeContents(): Int {
            return 0
        }

        // Android finds the creator through the static CREATOR field, so the companion object must
        // keep this name.
        companion object CREATOR : Parcelable.Creator<DirtyTalkPracticeStepData> {
            override fun createFromParcel(parcel: Parcel): DirtyTalkPracticeStepData {
                return DirtyTalkPracticeStepData(parcel)
            }

            /**
             * Returns an array of nulls for the framework to fill when it unparcels arrays of this
             * type.
             */
            override fun newArray(size: Int): Array<DirtyTalkPracticeStepData?> {
                return arrayOfNulls(size)
            }
        }

    }
}
