/*
 * Builds the app's exercise catalogue and FAQ content as plain Kotlin objects when a KegelData is
 * constructed, and hands out fixed asset URIs for three videos. Each Exercise pairs a
 * companion-object name string and a localized string id with an ordered list of Steps and a
 * repeat count. Each Step is assembled by createStep, which first wraps the vibration settings in
 * a Vibro through createVibro and then passes it to the Step constructor. Property initializers
 * run top to bottom at construction. The builders read no instance state, so their position below
 * the properties does not matter.
 */
package com.fensanix.kegel.framework.managers.exercise

import com.fensanix.kegel.R
import com.fensanix.kegel.model.Exercise
import com.fensanix.kegel.model.ExerciseStepType
import com.fensanix.kegel.model.FAQ
import com.fensanix.kegel.model.Step
import com.fensanix.kegel.model.Vibro

/**
 * Every construction rebuilds all FAQ entries, exercises, steps and vibration arrays. Two
 * instances share no Exercise, Step, Vibro or array objects, because each constructor call and
 * each arrayOf literal yields a new object. The class takes no constructor arguments and declares
 * only val properties, so every instance starts with equal content. All duration values below are
 * plain Long numbers whose unit is not fixed here; the worked sums in these comments add them as
 * given.
 */
class KegelData {

    /**
     * FAQ entries in list order. Only the first sets additionalDescription; the rest rely on FAQ's
     * default for that parameter. Every id is a compile-time R.string reference, so removing a
     * string resource breaks the build instead of failing at run time.
     */
    val faqData: List<FAQ> = listOf(
        FAQ(
            title = R.string.q_and_a_title_1,
            description = R.string.q_and_a_subtitle_1,
            additionalDescription = R.string.q_and_a_subtitle_1_2
        ),
        FAQ(
            title = R.string.q_and_a_title_2,
            description = R.string.q_and_a_subtitle_2
        ),
        FAQ(
            title = R.string.q_and_a_title_3,
            description = R.string.q_and_a_subtitle_3,
        ),
        FAQ(
            title = R.string.q_and_a_title_4,
            description = R.string.q_and_a_subtitle_4
        ),
        FAQ(
            title = R.string.q_and_a_title_5,
            description = R.string.q_and_a_subtitle_5
        ),
        FAQ(
            title = R.string.q_and_a_title_6,
            description = R.string.q_and_a_subtitle_6
        ),
        FAQ(
            title = R.string.q_and_a_title_7,
            description = R.string.q_and_a_subtitle_7
        ),
        FAQ(
            title = R.string.q_and_a_title_8,
            description = R.string.q_and_a_subtitle_8
        ),
        FAQ(
            title = R.string.q_and_a_title_9,
            description = R.string.q_and_a_subtitle_9
        ),
        FAQ(
            title = R.string.q_and_a_title_10,
            description = R.string.q_and_a_subtitle_10
        ),
        FAQ(
            title = R.string.q_and_a_title_11,
            description = R.string.q_and_a_subtitle_11
        ),
        FAQ(
            title = R.string.q_and_a_title_12,
            description = R.string.q_and_a_subtitle_12
        ),
        FAQ(
            title = R.string.q_and_a_title_13,
            description = R.string.q_and_a_subtitle_13
        ),
        FAQ(
            title = R.string.q_and_a_title_14,
            description = R.string.q_and_a_subtitle_14
        ),
        FAQ(
            title = R.string.q_and_a_title_15,
            description = R.string.q_and_a_subtitle_15
        ),
        FAQ(
            title = R.string.q_and_a_title_16,
            description = R.string.kegel_FAQ_18_subtitle
        ),
        FAQ(
            title = R.string.q_and_a_title_17,
            description = R.string.q_and_a_subtitle_17
        ),
        FAQ(
            title = R.string.q_and_a_title_18,
            description = R.string.q_and_a_subtitle_18
        )
    )

    /**
     * Same form as getOneStepCloserVideoPath, for the onboarding try-training video.
     */
    val tryTrainingVideoPath: String = "file:///android_asset/try_training.mp4"

    fun getOneStepCloserVideoPath(): String {
        // The literal is a constant, so every call returns an equal string; making this a function
        // rather than a val changes nothing about the value.
        return "file:///android_asset/one_step_closer.mp4"
    }

    /**
     * Same asset-URI form as getOneStepCloserVideoPath, for the dark billing video. Renaming that
     * asset means editing this literal by hand, since nothing ties the string to the file.
     */
    fun getDarkBillingVideoPath(): String {
        // Built from a single literal, so repeated calls give equal results and no state is read.
        return "file:///android_asset/dark_billing.mp4"
    }

    /**
     * Three steps. A 500 ramp to EXPAND_100 carries a single vibration value of 100, an 8000
     * HOLD_100 follows, and a 500 COLLAPSE_0 ends the pass; its vibration value falls back to
     * createStep's default of 0. One pass sums to 500 + 8000 + 500 = 9000, and repeatCount is 1.
     * It shares the HOLDING name with four other exercises in this class, so name alone does not
     * tell them apart. Among these holding variants, only the hold length differs between this
     * field and the next two.
     */
    val checklistExerciseHoldingPartOne = Exercise(
        name = HOLDING,
        nameLocalized = R.string.holding,
        steps = listOf(
            createStep(
                stepNameId = R.string.squeeze_and_hold,
                type = ExerciseStepType.EXPAND.EXPAND_100,
                duration = 500,
                x1 = 0.6785f,
                y1 = 0f,
                x2 = 0.4325f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true,
                value = 100
            ),
            createStep(
                stepNameId = R.string.squeeze_and_hold,
                type = ExerciseStepType.HOLD.HOLD_100,
                duration = 8000,
                x1 = 1f,
                y1 = 1f,
                x2 = 1f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true,
                value = 100
            ),
            createStep(
                stepNameId = R.string.relax,
                type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                duration = 500,
                x1 = 0.6785f,
                y1 = 0f,
                x2 = 0.4325f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true
            )
        ),
        repeatCount = 1
    )

    /**
     * Same steps as checklistExerciseHoldingPartOne except that the hold lasts 7000, so one pass
     * totals 500 + 7000 + 500 = 8000. It is a separate object with its own Steps, so editing one
     * part leaves the other unchanged.
     */
    val checklistExerciseHoldingPartTwo = Exercise(
        name = HOLDING,
        nameLocalized = R.string.holding,
        steps = listOf(
            createStep(
                stepNameId = R.string.squeeze_and_hold,
                type = ExerciseStepType.EXPAND.EXPAND_100,
                duration = 500,
                x1 = 0.6785f,
                y1 = 0f,
                x2 = 0.4325f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true,
                value = 100
            ),
            createStep(
                stepNameId = R.string.squeeze_and_hold,
                type = ExerciseStepType.HOLD.HOLD_100,
                duration = 7000,
                x1 = 1f,
                y1 = 1f,
                x2 = 1f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true,
                value = 100
            ),
            createStep(
                stepNameId = R.string.relax,
                type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                duration = 500,
                x1 = 0.6785f,
                y1 = 0f,
                x2 = 0.4325f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true
            )
        ),
        repeatCount = 1
    )

    /**
     * The data here is a holding exercise. It uses name HOLDING, the holding label and the same
     * expand, hold and collapse shape, with a 3500 hold giving 500 + 3500 + 500 = 4500 per pass
     * and repeatCount 1. Shortening or lengthening it only touches the middle step's duration.
     */
    val checklistExerciseTremblingExplanation = Exercise(
        name = HOLDING,
        nameLocalized = R.string.holding,
        steps = listOf(
            createStep(
                stepNameId = R.string.squeeze_and_hold,
                type = ExerciseStepType.EXPAND.EXPAND_100,
                duration = 500,
                x1 = 0.6785f,
                y1 = 0f,
                x2 = 0.4325f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true,
                value = 100
            ),
            createStep(
                stepNameId = R.string.squeeze_and_hold,
                type = ExerciseStepType.HOLD.HOLD_100,
                duration = 3500,
                x1 = 1f,
                y1 = 1f,
                x2 = 1f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true,
                value = 100
            ),
            createStep(
                stepNameId = R.string.relax,
                type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                duration = 500,
                x1 = 0.6785f,
                y1 = 0f,
                x2 = 0.4325f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true
            )
        ),
        repeatCount = 1
    )

    /**
     * A two-step cycle. It contracts for 500 to EXPAND_100 at vibration 100 using the (1, 0, 0, 1)
     * float set, then relaxes for 500 to COLLAPSE_0 at vibration 0 using (0.6785, 0, 0.4325, 1).
     * One pass is 1000, and repeatCount is 25. Its values match the first exercisesData entry
     * field for field, but the two are distinct objects, so a change must be made in both places
     * to keep them alike.
     */
    val checklistExerciseTrembling = Exercise(
        name = TREMBLING,
        nameLocalized = R.string.trembling,
        steps = listOf(
            createStep(
                stepNameId = R.string.contract,
                type = ExerciseStepType.EXPAND.EXPAND_100,
                duration = 500,
                x1 = 1f,
                y1 = 0f,
                x2 = 0f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true,
                value = 100
            ),
            createStep(
                stepNameId = R.string.relax,
                type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                duration = 500,
                x1 = 0.6785f,
                y1 = 0f,
                x2 = 0.4325f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true
            )
        ),
        repeatCount = 25
    )

    /**
     * Four steps: expand 500, hold 4500 at 100, collapse 500, then a RELAX step of 4500. The RELAX
     * step uses the all-ones float set like the hold and carries vibration value 0. It makes the
     * rest as long as the hold, giving 500 + 4500 + 500 + 4500 = 10000 per pass, repeated 3 times.
     * The same steps appear in the SHORT_HOLDING entry of exercisesData as a separate instance.
     */
    val checklistExerciseShortHolding = Exercise(
        name = SHORT_HOLDING,
        nameLocalized = R.string.shortHolding,
        steps = listOf(
            createStep(
                stepNameId = R.string.squeeze_and_hold,
                type = ExerciseStepType.EXPAND.EXPAND_100,
                duration = 500,
                x1 = 0.6785f,
                y1 = 0f,
                x2 = 0.4325f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true,
                value = 100
            ),
            createStep(
                stepNameId = R.string.squeeze_and_hold,
                type = ExerciseStepType.HOLD.HOLD_100,
                duration = 4500,
                x1 = 1f,
                y1 = 1f,
                x2 = 1f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true,
                value = 100
            ),
            createStep(
                stepNameId = R.string.relax,
                type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                duration = 500,
                x1 = 0.6785f,
                y1 = 0f,
                x2 = 0.4325f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true
            ),
            createStep(
                stepNameId = R.string.relax,
                type = ExerciseStepType.RELAX,
                duration = 4500,
                x1 = 1f,
                y1 = 1f,
                x2 = 1f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true
            )
        ),
        repeatCount = 3
    )

    /**
     * Only two steps: a 10-unit EXPAND_50 followed by a 350000-unit HOLD_50. There is no collapse
     * or relax step, so the step list ends while still in the hold. One pass is 10 + 350000 =
     * 350010, and repeatCount is 1. Both steps pass isSingle true with vibration value 100. The
     * name is written as KegelData.HOLDING, which resolves to the same companion constant as the
     * bare HOLDING used by the other holding exercises.
     */
    val progressTrackerMeasurementExercise = Exercise(
        name = KegelData.HOLDING,
        nameLocalized = R.string.holding,
        steps = listOf(
            createStep(
                stepNameId = R.string.squeeze_and_hold,
                type = ExerciseStepType.EXPAND.EXPAND_50,
                duration = 10,
                x1 = 0.6785f,
                y1 = 0f,
                x2 = 0.4325f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true,
                value = 100
            ),
            createStep(
                stepNameId = R.string.squeeze_and_hold,
                type = ExerciseStepType.HOLD.HOLD_50,
                duration = 350000,
                x1 = 1f,
                y1 = 1f,
                x2 = 1f,
                y2 = 1f,
                valueArray = arrayOf(),
                isSingle = true,
                value = 100
            )
        ),
        repeatCount = 1
    )

    /**
     * Ordered catalogue of 18 exercises. Each of the 18 companion name constants is used exactly
     * once here, so name is unique within this list, unlike across the checklist fields. List
     * position is the only ordering; the companion constants are declared in a different order.
     * Every step with isSingle false carries a five-level valueArray, either 0, 25, 50, 75, 100
     * for slow squeezes or the reverse for slow relaxes. Every other step uses isSingle true. Hold
     * and relax steps use the all-ones float set, and ramps use one of four other sets.
     */
    val exercisesData: List<Exercise> = listOf(
        Exercise(
            name = TREMBLING,
            nameLocalized = R.string.trembling,
            steps = listOf(
                createStep(
                    stepNameId = R.string.contract,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 500,
                    x1 = 1f,
                    y1 = 0f,
                    x2 = 0f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                )
            ),
            repeatCount = 25
        ),
        Exercise(
            name = HOLDING,
            nameLocalized = R.string.holding,
            steps = listOf(
                createStep(
                    stepNameId = R.string.squeeze_and_hold,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.squeeze_and_hold,
                    type = ExerciseStepType.HOLD.HOLD_100,
                    duration = 11000,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                )
            ),
            repeatCount = 1
        ),
        Exercise(
            name = REVERSE_CLAMP,
            nameLocalized = R.string.reverseClamp,
            steps = listOf(
                createStep(
                    stepNameId = R.string.squeeze,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 500,
                    x1 = 1f,
                    y1 = 0f,
                    x2 = 0f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax_slowly,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 2500,
                    x1 = 0.783f,
                    y1 = 0f,
                    x2 = 0.847f,
                    y2 = 1f,
                    valueArray = arrayOf(100, 75, 50, 25, 0),
                    isSingle = false
                )
            ),
            repeatCount = 10
        ),
        Exercise(
            name = FRONT_CLAMP,
            nameLocalized = R.string.frontClamp,
            steps = listOf(
                createStep(
                    stepNameId = R.string.squeeze_slowly,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 3000,
                    x1 = 0.783f,
                    y1 = 0f,
                    x2 = 0.847f,
                    y2 = 1f,
                    valueArray = arrayOf(0, 25, 50, 75, 100),
                    isSingle = false
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 500,
                    x1 = 0.67f,
                    y1 = 0f,
                    x2 = 0.8f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                )
            ),
            repeatCount = 10
        ),
        Exercise(
            name = FLASH,
            nameLocalized = R.string.flash,
            steps = listOf(
                createStep(
                    stepNameId = R.string.contractFast,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 250,
                    x1 = 1f,
                    y1 = 0f,
                    x2 = 0f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.contractFast,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 250,
                    x1 = 1f,
                    y1 = 0f,
                    x2 = 0f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                )
            ),
            repeatCount = 20
        ),
        Exercise(
            name = STEADY_TREMBLING,
            nameLocalized = R.string.steadyTrembling,
            steps = listOf(
                createStep(
                    stepNameId = R.string.squeeze_and_hold,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 500,
                    x1 = 1f,
                    y1 = 0f,
                    x2 = 0f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.squeeze_and_hold,
                    type = ExerciseStepType.HOLD.HOLD_100,
                    duration = 1500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                )
            ),
            repeatCount = 10
        ),
        Exercise(
            name = CLAMP,
            nameLocalized = R.string.clamp,
            steps = listOf(
                createStep(
                    stepNameId = R.string.squeeze_slowly,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 3000,
                    x1 = 0.783f,
                    y1 = 0f,
                    x2 = 0.847f,
                    y2 = 1f,
                    valueArray = arrayOf(0, 25, 50, 75, 100),
                    isSingle = false
                ),
                createStep(
                    stepNameId = R.string.relax_slowly,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 3000,
                    x1 = 0.783f,
                    y1 = 0f,
                    x2 = 0.847f,
                    y2 = 1f,
                    valueArray = arrayOf(100, 75, 50, 25, 0),
                    isSingle = false
                ),
            ),
            repeatCount = 5
        ),
        Exercise(
            name = SHORT_HOLDING,
            nameLocalized = R.string.shortHolding,
            steps = listOf(
                createStep(
                    stepNameId = R.string.squeeze_and_hold,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.squeeze_and_hold,
                    type = ExerciseStepType.HOLD.HOLD_100,
                    duration = 4500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.RELAX,
                    duration = 4500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                ),
            ),
            repeatCount = 3
        ),
        Exercise(
            name = STARTER,
            nameLocalized = R.string.starter,
            steps = listOf(
                createStep(
                    stepNameId = R.string.contract,
                    type = ExerciseStepType.EXPAND.EXPAND_50,
                    duration = 500,
                    x1 = 1f,
                    y1 = 0f,
                    x2 = 0f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 50
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 500,
                    x1 = 1f,
                    y1 = 0f,
                    x2 = 0f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                ),
                createStep(
                    stepNameId = R.string.squeeze_and_hold,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 500,
                    x1 = 1f,
                    y1 = 0f,
                    x2 = 0f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.squeeze_and_hold,
                    type = ExerciseStepType.HOLD.HOLD_100,
                    duration = 3000,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 500,
                    x1 = 1f,
                    y1 = 0f,
                    x2 = 0f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                )
            ),
            repeatCount = 6
        ),
        Exercise(
            name = WAVES,
            nameLocalized = R.string.waves,
            steps = listOf(
                createStep(
                    stepNameId = R.string.squeeze_halfway,
                    type = ExerciseStepType.EXPAND.EXPAND_50,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 50
                ),
                createStep(
                    stepNameId = R.string.squeeze_halfway,
                    type = ExerciseStepType.HOLD.HOLD_50,
                    duration = 1000,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 50
                ),
                createStep(
                    stepNameId = R.string.squeeze_fully,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.squeeze_fully,
                    type = ExerciseStepType.HOLD.HOLD_100,
                    duration = 1000,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.RELAX,
                    duration = 1000,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                )
            ),
            repeatCount = 6
        ),
        Exercise(
            name = PULSATION,
            nameLocalized = R.string.pulsation,
            steps = listOf(
                createStep(
                    stepNameId = R.string.contract_halfway,
                    type = ExerciseStepType.EXPAND.EXPAND_50,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 50
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                ),
                createStep(
                    stepNameId = R.string.squeeze_fully,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.squeeze_fully,
                    type = ExerciseStepType.HOLD.HOLD_100,
                    duration = 1000,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                )
            ),
            repeatCount = 12
        ),
        Exercise(
            name = UPSTAIRS,
            nameLocalized = R.string.upstairs,
            steps = listOf(
                createStep(
                    stepNameId = R.string.squeeze_slightly,
                    type = ExerciseStepType.EXPAND.EXPAND_25,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 25
                ),
                createStep(
                    stepNameId = R.string.squeeze_slightly,
                    type = ExerciseStepType.HOLD.HOLD_25,
                    duration = 2500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 25
                ),
                createStep(
                    stepNameId = R.string.squeeze_halfway,
                    type = ExerciseStepType.EXPAND.EXPAND_50,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 50
                ),
                createStep(
                    stepNameId = R.string.squeeze_halfway,
                    type = ExerciseStepType.HOLD.HOLD_50,
                    duration = 2500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 50
                ),
                createStep(
                    stepNameId = R.string.squeeze_more,
                    type = ExerciseStepType.EXPAND.EXPAND_75,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 75
                ),
                createStep(
                    stepNameId = R.string.squeeze_more,
                    type = ExerciseStepType.HOLD.HOLD_75,
                    duration = 2500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 75
                ),
                createStep(
                    stepNameId = R.string.squeeze_fully,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.squeeze_fully,
                    type = ExerciseStepType.HOLD.HOLD_100,
                    duration = 2500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 1000,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 25
                )
            ),
            repeatCount = 2
        ),
        Exercise(
            name = DOWNSTAIRS,
            nameLocalized = R.string.downstairs,
            steps = listOf(
                createStep(
                    stepNameId = R.string.squeeze,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 500,
                    x1 = 1f,
                    y1 = 0f,
                    x2 = 0f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax_slightly,
                    type = ExerciseStepType.HOLD.HOLD_100,
                    duration = 2500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax_halfway,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_75,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 75
                ),
                createStep(
                    stepNameId = R.string.relax_halfway,
                    type = ExerciseStepType.HOLD.HOLD_75,
                    duration = 2500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 75
                ),
                createStep(
                    stepNameId = R.string.relax_more,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_50,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 50
                ),
                createStep(
                    stepNameId = R.string.relax_more,
                    type = ExerciseStepType.HOLD.HOLD_50,
                    duration = 2500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 50
                ),
                createStep(
                    stepNameId = R.string.relax_fully,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_25,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 25
                ),
                createStep(
                    stepNameId = R.string.relax_fully,
                    type = ExerciseStepType.HOLD.HOLD_25,
                    duration = 2500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 25
                ),
                createStep(
                    stepNameId = R.string.relax_fully,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 1000,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                )
            ),
            repeatCount = 2
        ),
        Exercise(
            name = STEADY_CLAMP,
            nameLocalized = R.string.steadyClamp,
            steps = listOf(
                createStep(
                    stepNameId = R.string.squeeze_slowly,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 3000,
                    x1 = 0.783f,
                    y1 = 0f,
                    x2 = 0.847f,
                    y2 = 1f,
                    valueArray = arrayOf(0, 25, 50, 75, 100),
                    isSingle = false
                ),
                createStep(
                    stepNameId = R.string.hold,
                    type = ExerciseStepType.HOLD.HOLD_100,
                    duration = 5000,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax_slowly,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 2500,
                    x1 = 0.783f,
                    y1 = 0f,
                    x2 = 0.847f,
                    y2 = 1f,
                    valueArray = arrayOf(100, 75, 50, 25, 0),
                    isSingle = false
                ),
            ),
            repeatCount = 3
        ),
        Exercise(
            name = LONG_STEADY_CLAMP,
            nameLocalized = R.string.longSteadyClamp,
            steps = listOf(
                createStep(
                    stepNameId = R.string.squeeze_slowly,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 3000,
                    x1 = 0.783f,
                    y1 = 0f,
                    x2 = 0.847f,
                    y2 = 1f,
                    valueArray = arrayOf(0, 25, 50, 75, 100),
                    isSingle = false
                ),
                createStep(
                    stepNameId = R.string.hold,
                    type = ExerciseStepType.HOLD.HOLD_100,
                    duration = 8000,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax_slowly,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 2500,
                    x1 = 0.783f,
                    y1 = 0f,
                    x2 = 0.847f,
                    y2 = 1f,
                    valueArray = arrayOf(100, 75, 50, 25, 0),
                    isSingle = false
                ),
            ),
            repeatCount = 2
        ),
        Exercise(
            name = PUSH,
            nameLocalized = R.string.push,
            steps = listOf(
                createStep(
                    stepNameId = R.string.push,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.push,
                    type = ExerciseStepType.HOLD.HOLD_100,
                    duration = 4500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                ),
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.RELAX,
                    duration = 4500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                ),
            ),
            repeatCount = 3
        ),
        Exercise(
            name = ELEVATOR,
            nameLocalized = R.string.elevator,
            steps = listOf(
                createStep(
                    stepNameId = R.string.squeeze_slightly,
                    type = ExerciseStepType.EXPAND.EXPAND_25,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 25
                ),
                createStep(
                    stepNameId = R.string.squeeze_slightly,
                    type = ExerciseStepType.HOLD.HOLD_25,
                    duration = 3500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 25
                ),
                createStep(
                    stepNameId = R.string.squeeze_halfway,
                    type = ExerciseStepType.EXPAND.EXPAND_50,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 50
                ),
                createStep(
                    stepNameId = R.string.squeeze_halfway,
                    type = ExerciseStepType.HOLD.HOLD_50,
                    duration = 3500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 50
                ),
                createStep(
                    stepNameId = R.string.squeeze_more,
                    type = ExerciseStepType.EXPAND.EXPAND_75,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 75
                ),
                createStep(
                    stepNameId = R.string.squeeze_more,
                    type = ExerciseStepType.HOLD.HOLD_75,
                    duration = 3500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 75
                ),
                createStep(
                    stepNameId = R.string.squeeze_fully,
                    type = ExerciseStepType.EXPAND.EXPAND_100,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.squeeze_fully,
                    type = ExerciseStepType.HOLD.HOLD_100,
                    duration = 3500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 100
                ),
                createStep(
                    stepNameId = R.string.relax_slightly,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_75,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 75
                ),
                createStep(
                    stepNameId = R.string.relax_slightly,
                    type = ExerciseStepType.HOLD.HOLD_75,
                    duration = 3500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 75
                ),
                createStep(
                    stepNameId = R.string.relax_halfway,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_50,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 50
                ),
                createStep(
                    stepNameId = R.string.relax_halfway,
                    type = ExerciseStepType.HOLD.HOLD_50,
                    duration = 3500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 50
                ),
                createStep(
                    stepNameId = R.string.relax_more,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_25,
                    duration = 500,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 25
                ),
                createStep(
                    stepNameId = R.string.relax_more,
                    type = ExerciseStepType.HOLD.HOLD_25,
                    duration = 3500,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true,
                    value = 25
                ),
                createStep(
                    stepNameId = R.string.relax_fully,
                    type = ExerciseStepType.COLLAPSE.COLLAPSE_0,
                    duration = 1000,
                    x1 = 0.6785f,
                    y1 = 0f,
                    x2 = 0.4325f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                )
            ),
            repeatCount = 1
        ),
        Exercise(
            name = REST,
            nameLocalized = R.string.rest,
            steps = listOf(
                createStep(
                    stepNameId = R.string.relax,
                    type = ExerciseStepType.TRAIN_RELAX,
                    duration = 6000,
                    x1 = 1f,
                    y1 = 1f,
                    x2 = 1f,
                    y2 = 1f,
                    valueArray = arrayOf(),
                    isSingle = true
                )
            ),
            repeatCount = 1
        )
    )

    /**
     * Builds one Step from flat arguments. The vibration settings are bundled into a Vibro first,
     * then passed with the type, duration, four floats and string id into Step. isSingle has no
     * default, so every call must state it. valueArray defaults to an empty array, and Kotlin
     * evaluates that default per call, so each call gets its own array. value defaults to 0. Every
     * RELAX and TRAIN_RELAX step and most COLLAPSE_0 steps omit value, so their Vibro carries 0.
     */
    private fun createStep(
        stepNameId: Int,
        type: ExerciseStepType,
        duration: Long,
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        isSingle:Boolean,
        valueArray: Array<Int> = arrayOf(),
        value: Int = 0
    ): Step {
        // Built before the Step because Step takes the finished Vibro. The same valueArray object
        // the caller passed is handed on here; no copy is made at this point.
        val vibro = createVibro(isSingle = isSingle, valueArray = valueArray, value = value)
        // Named arguments map stepNameId onto Step's stepName and vibro onto vibration; type
        // becomes stepType, and the rest pass through under their own names. duration is a Long,
        // so integer literals such as 350000 are accepted at the call sites without conversion.
        return Step(
            stepType = type,
            duration = duration,
            x1 = x1,
            y1 = y1,
            x2 = x2,
            y2 = y2,
            vibration = vibro,
            stepName = stepNameId
        )
    }

    /**
     * Forwards its three arguments to the Vibro constructor by name, with the same defaults as
     * createStep: an empty array per call and 0. It reads no instance fields, so it is usable
     * while properties are still initializing.
     */
    private fun createVibro(
        isSingle:Boolean,
        valueArray: Array<Int> = arrayOf(),
        value: Int = 0
    ): Vibro {
        // Runs once per createStep call, so every Step owns its own Vibro instance even when two
        // steps have identical settings.
        return Vibro(
            isSingle = isSingle,
            valueArray = valueArray,
            value = value
        )
    }

    /**
     * Compile-time string constants assigned to Exercise.name. Each is a const val, so Kotlin
     * inlines the literal at every use site, and changing a literal changes the name carried by
     * every exercise that uses it. They are fixed literals, separate from the nameLocalized
     * resource ids, so string-resource translations do not affect them.
     */
    companion object {
        /**
         * Used by the first exercisesData entry and by checklistExerciseTrembling. Each contracts
         * for 500 and relaxes for 500, giving 1000 per pass, repeated 25 times.
         */
        const val TREMBLING = "Trembling"
        /**
         * Shared by five exercises. Three are the checklist holding fields, with holds of 8000,
         * 7000 and 3500. The fourth is progressTrackerMeasurementExercise, a 350000 hold at level
         * 50. The fifth is the second exercisesData entry, whose 11000 hold gives 500 + 11000 +
         * 500 = 12000 per pass.
         */
        const val HOLDING = "Holding"
        /**
         * A quick 500 squeeze to 100 with the (1, 0, 0, 1) float set, then a slow 2500 relax whose
         * vibration steps down through 100, 75, 50, 25, 0 with isSingle false. That gives 3000 per
         * pass, repeated 10 times.
         */
        const val REVERSE_CLAMP = "Reverse Clamp"
        /**
         * Expand 500, hold 1500 at 100, collapse 500, giving 2500 per pass over 10 passes. Unlike
         * the holding exercises, its expand step uses the (1, 0, 0, 1) float set instead of
         * (0.6785, 0, 0.4325, 1).
         */
        const val STEADY_TREMBLING = "Steady Trembling"
        /**
         * A slow 3000 squeeze with vibration rising 0, 25, 50, 75, 100, then a 500 relax. The
         * relax uses the (0.67, 0, 0.8, 1) float set, which no other step in the class uses. That
         * gives 3500 per pass, repeated 10 times.
         */
        const val FRONT_CLAMP = "Front Clamp"
        /**
         * The shortest steps in exercisesData: 250 up to EXPAND_100 and 250 down to COLLAPSE_0.
         * Both use the contractFast label and the (1, 0, 0, 1) float set, giving 500 per pass over
         * 20 passes.
         */
        const val FLASH = "Flash"
        /**
         * Two stepped ramps of 3000 each, rising from 0 to 100 and then falling from 100 to 0,
         * with no hold between. That gives 6000 per pass, repeated 5 times.
         */
        const val CLAMP = "Clamp"
        /**
         * Five steps. A half contraction (EXPAND_50 at 50) and its release come first, then a full
         * contraction (EXPAND_100 at 100) held for 3000 before release. That gives 500 + 500 + 500
         * + 3000 + 500 = 5000 per pass over 6 passes. Every ramp here, the collapses included,
         * uses the (1, 0, 0, 1) float set.
         */
        const val STARTER = "Starter"
        /**
         * Climbs to 50 and holds 1000, climbs to 100 and holds 1000, then collapses and rests 1000
         * with a RELAX step. That gives 500 + 1000 + 500 + 1000 + 500 + 1000 = 4500 per pass,
         * repeated 6 times.
         */
        const val WAVES = "Waves"
        /**
         * Used by exercisesData and by checklistExerciseShortHolding with identical steps: expand,
         * hold 4500, collapse, RELAX 4500. That gives 10000 per pass over 3 passes.
         */
        const val SHORT_HOLDING = "Short Holding"
        /**
         * A half contraction and release, then a full contraction held 1000 and released, with no
         * RELAX step. That gives 500 + 500 + 500 + 1000 + 500 = 3000 per pass, repeated 12 times.
         */
        const val PULSATION = "Pulsation"
        /**
         * Four rising levels, 25, 50, 75 and 100, each a 500 expand followed by a 2500 hold at
         * that level, then one 1000 collapse to 0. That gives 4 × 3000 + 1000 = 13000 per pass
         * over 2 passes, with nine steps in all.
         */
        const val UPSTAIRS = "Upstairs"
        /**
         * A quick 500 squeeze to 100 and a 2500 hold come first. Three collapses to 75, 50 and 25
         * follow, each with a 2500 hold at that level, and a final 1000 collapse reaches 0. That
         * gives 3000 + 3 × 3000 + 1000 = 13000 per pass over 2 passes, the same total as UPSTAIRS.
         */
        const val DOWNSTAIRS = "Downstairs"
        /**
         * A stepped 3000 squeeze up to 100, a 5000 hold, then a stepped 2500 relax down to 0. That
         * gives 3000 + 5000 + 2500 = 10500 per pass, repeated 3 times.
         */
        const val STEADY_CLAMP = "Steady Clamp"
        /**
         * Same shape as STEADY_CLAMP with the hold stretched to 8000. That gives 3000 + 8000 +
         * 2500 = 13500 per pass over 2 passes.
         */
        const val LONG_STEADY_CLAMP = "Long Steady Clamp"
        /**
         * Same timing as SHORT_HOLDING: expand 500, hold 4500, collapse 500, RELAX 4500, over 3
         * passes. Its expand and hold steps use the push label, which is also the exercise's
         * nameLocalized id.
         */
        const val PUSH = "Push"
        /**
         * The exercisesData entry with the most steps, 15 in all. It climbs through 25, 50, 75 and
         * 100, then comes back down through 75, 50 and 25, each level a 500 ramp plus a 3500 hold,
         * and ends with a 1000 collapse to 0. Seven levels × 4000 + 1000 = 29000 in its single
         * pass.
         */
        const val ELEVATOR = "Elevator"
        /**
         * The only exercise with a single step and the only user of TRAIN_RELAX. It is a 6000
         * relax with the all-ones float set and vibration value 0, run once.
         */
        const val REST = "Rest"
    }
}
