/*
 * Maps each dirty talk action to the screen data for that step, keeping the practice set through
 * setPractice and handing it to the helper on every call. getInitPart and getNextPart both read
 * that stored practice, so setPractice should come first; until then the helper receives null.
 * Some branches take the helper's result and adjust it in place, showing the back button or
 * swapping the button title, before returning it.
 */
package com.fensanix.kegel.screens.course.practice.dirty

import com.fensanix.kegel.R
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.model.sexology.PracticeStorageData

class PracticeDirtyTalkManagerImpl(private val dirtyTalkHelper: PracticeDirtyTalkHelper) : PracticeDirtyTalkManager {

    /**
     * Held between calls and may be null, either before setPractice is called or when null is
     * passed to it.
     */
    private var practiceStorageData: PracticeStorageData? = null

    override fun setPractice(practiceStorageData: PracticeStorageData?) {
        this.practiceStorageData = practiceStorageData
    }

    override fun getInitPart(): PracticeDirtyTalkHelper.DirtyTalkPracticeStepData {
        return dirtyTalkHelper.getInitScreen(practiceStorageData)
    }

    override fun getNextPart(nextAction: DirtyTalkAction): PracticeDirtyTalkHelper.DirtyTalkPracticeStepData {
        // Used as an expression, this when must cover every action, so a new action value will not
        // compile until it gets a branch here.
        return when (nextAction) {
            // Writing phrases maps back to the opening screen, the same data getInitPart returns.
            DirtyTalkAction.STEP_WRITE_PHRASES -> getInitPart()
            DirtyTalkAction.STEP_1_INSTRUCTION -> dirtyTalkHelper.getStage1Screen(practiceStorageData).also {
                it.isBackButtonVisible = true
            }
            DirtyTalkAction.STEP_1_CHECKPOINT -> dirtyTalkHelper.getCheckpoint1Screen(practiceStorageData)
            DirtyTalkAction.STEP_1_STAY_ON_TRACK -> dirtyTalkHelper.getStayOnTrack1Screen(practiceStorageData)
            // The same stage 1 screen serves both repeat and repeat init; only the button title
            // differs, start_en for this one and i_did_it for the next.
            DirtyTalkAction.STEP_1_INSTRUCTION_REPEAT -> changeToStartButton(dirtyTalkHelper.getStage1Screen(practiceStorageData))
            DirtyTalkAction.STEP_1_INSTRUCTION_REPEAT_INIT -> changeToIDidItButton(dirtyTalkHelper.getStage1Screen(practiceStorageData))
            DirtyTalkAction.STEP_1_MOVE_TO_STAGE_2 -> dirtyTalkHelper.getMoveToStage2Screen(practiceStorageData)
            DirtyTalkAction.STEP_1_INSTRUCTION_2 -> dirtyTalkHelper.getStage2Screen(practiceStorageData)
            DirtyTalkAction.STEP_2_INSTRUCTION -> changeToIDidItButton(dirtyTalkHelper.getStage2Screen(practiceStorageData))
            DirtyTalkAction.STEP_2_CHECKPOINT -> dirtyTalkHelper.getCheckpoint2Screen(practiceStorageData)
            DirtyTalkAction.STEP_2_STAY_ON_TRACK -> dirtyTalkHelper.getStayOnTrack2Screen(practiceStorageData)
            DirtyTalkAction.STEP_2_INSTRUCTION_REPEAT -> dirtyTalkHelper.getStage2Screen(practiceStorageData)
            DirtyTalkAction.STEP_2_MOVE_TO_STAGE_3 -> dirtyTalkHelper.getMoveToStage3Screen(practiceStorageData)
            DirtyTalkAction.STEP_2_INSTRUCTION_3 -> dirtyTalkHelper.getStage3Screen(practiceStorageData)
            DirtyTalkAction.STEP_3_INSTRUCTION -> changeToIDidItButton(dirtyTalkHelper.getStage3Screen(practiceStorageData))
            DirtyTalkAction.STEP_3_CHECKPOINT -> dirtyTalkHelper.getCheckpoint3Screen(practiceStorageData)
            DirtyTalkAction.STEP_3_STAY_ON_TRACK -> dirtyTalkHelper.getStayOnTrack3Screen(practiceStorageData)
            DirtyTalkAction.STEP_3_INSTRUCTION_2 -> dirtyTalkHelper.getStage2Screen(practiceStorageData)
            DirtyTalkAction.STEP_3_RECOMMENDATION -> dirtyTalkHelper.getRecommendationScreen(practiceStorageData)
        }
    }

    private fun changeToStartButton(data: PracticeDirtyTalkHelper.DirtyTalkPracticeStepData): PracticeDirtyTalkHelper.DirtyTalkPracticeStepData {
        // Mutates the given object and returns that same instance, not a copy.
        data.apply { buttonTitle = NativeText.Resource(R.string.start_en) }
        return data
    }

    private fun changeToIDidItButton(data: PracticeDirtyTalkHelper.DirtyTalkPracticeStepData): PracticeDirtyTalkHelper.DirtyTalkPracticeStepData {
        data.apply { buttonTitle = NativeText.Resource(R.string.i_did_it) }
        return data
    }
}
