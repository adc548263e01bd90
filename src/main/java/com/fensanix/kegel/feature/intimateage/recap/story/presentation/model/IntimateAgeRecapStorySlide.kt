/*
 * Models every slide of a recap story as a closed hierarchy of immutable values, so code that
 * builds or draws slides can match them exhaustively with `when`. The exercise slides and the
 * contraction-by-type slides each come in variants One to Four, and the variant fixes how many
 * items the slide holds and names each one by its place, such as center, left/right or top/bottom.
 * Slides carry only counts and Android resource ids, so text and images are resolved when the
 * slide is shown. The nested value types Exercise, Segment, WeekBarSpec and Comparison are the
 * pieces these slides share.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList

sealed class IntimateAgeRecapStorySlide {

    /**
     * The variant is picked by item count: three exercises use Three, with the third in the bottom
     * slot. No variant holds zero or more than four items.
     */
    sealed class Exercises : IntimateAgeRecapStorySlide() {
        data class One(val center: Exercise) : Exercises()

        data class Two(
            val left: Exercise,
            val right: Exercise
        ) : Exercises()

        data class Three(
            val topLeft: Exercise,
            val topRight: Exercise,
            val bottom: Exercise
        ) : Exercises()

        data class Four(
            val topLeft: Exercise,
            val topRight: Exercise,
            val bottomLeft: Exercise,
            val bottomRight: Exercise
        ) : Exercises()
    }

    sealed class ContractionsByType : IntimateAgeRecapStorySlide() {
        /**
         * total sits on the parent so a reader can get it without matching the variant; no code
         * here ties it to the sum of the segment counts.
         */
        abstract val total: Int

        data class One(
            override val total: Int,
            val segment: Segment
        ) : ContractionsByType()

        data class Two(
            override val total: Int,
            val left: Segment,
            val right: Segment
        ) : ContractionsByType()

        data class Three(
            override val total: Int,
            val topLeft: Segment,
            val topRight: Segment,
            val bottom: Segment
        ) : ContractionsByType()

        data class Four(
            override val total: Int,
            val topLeft: Segment,
            val topRight: Segment,
            val bottomLeft: Segment,
            val bottomRight: Segment
        ) : ContractionsByType()

        /**
         * Segment is not a slide; it pairs a count with the string resource for its label.
         */
        data class Segment(
            val count: Int,
            @StringRes val labelRes: Int
        )
    }

    data class Contractions(
        val totalContractions: Int
    ) : IntimateAgeRecapStorySlide()

    data class TopExercise(
        val topExerciseRepeats: Int,
        val exercise: Exercise
    ) : IntimateAgeRecapStorySlide()

    data class Trainings(
        val completedDays: Int,
        val totalSessions: Int
    ) : IntimateAgeRecapStorySlide()

    data class PersonalTitle(
        @DrawableRes val imageRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int
    ) : IntimateAgeRecapStorySlide()

    /**
     * Each data object has no payload, so there is one instance and it matches by type alone.
     */
    data object InactiveNotEnoughActivity : IntimateAgeRecapStorySlide()

    data object InactiveRanks : IntimateAgeRecapStorySlide()

    data object InactiveTinyCatch : IntimateAgeRecapStorySlide()

    data object InactiveHowRecapsWork : IntimateAgeRecapStorySlide()

    data class InactiveRank(
        @DrawableRes val imageRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int
    ) : IntimateAgeRecapStorySlide()

    data class InactiveLastScreen(
        val daysLeft: Int
    ) : IntimateAgeRecapStorySlide()

    data class Final(
        val daysLeft: Int
    ) : IntimateAgeRecapStorySlide()

    data class Rhythm(
        @StringRes val labelId: Int,
        val dayList: ImmutableList<DayActivity>,
    ) : IntimateAgeRecapStorySlide()

    /**
     * The two weeks are kept in separate lists, and nothing here checks their lengths.
     */
    data class FourteenRhythm(
        val firstWeekDayList: ImmutableList<DayActivity>,
        val secondWeekDayList: ImmutableList<DayActivity>,
    ) : IntimateAgeRecapStorySlide()

    data class TrainingsChart(
        val lastWeekDays: Int,
        val thisWeekDays: Int,
        val totalCompletedDays: Int,
        val totalSessions: Int,
        val comparison: Comparison,
        val lastWeekBar: WeekBarSpec,
        val thisWeekBar: WeekBarSpec
    ) : IntimateAgeRecapStorySlide() {

        // Tone colours both the comparison accent and the week bars.
        enum class Tone {
            Positive,
            Negative
        }

        // tone is nullable, so a bar may carry no tone at all; fillFraction is not bounded here.
        data class WeekBarSpec(
            val fillFraction: Float,
            val tone: Tone?
        )

        // Better and Worse must be given a percent, while Same fixes it to null, so code that
        // reads percent through Comparison has to handle null.
        sealed class Comparison {
            abstract val titleRes: Int
            abstract val accentTextRes: Int
            abstract val accentTone: Tone
            abstract val percent: Int?

            data class Better(
                override val titleRes: Int,
                override val accentTextRes: Int,
                override val accentTone: Tone,
                override val percent: Int,
            ) : Comparison()

            data class Same(
                override val titleRes: Int,
                override val accentTextRes: Int,
                override val accentTone: Tone,
            ) : Comparison() {
                // percent is declared in the body, not the constructor, so it is left out of
                // Same's equals, hashCode and copy.
                override val percent: Int? = null
            }

            data class Worse(
                override val titleRes: Int,
                override val accentTextRes: Int,
                override val accentTone: Tone,
                override val percent: Int,
            ) : Comparison()
        }
    }

    /**
     * Exercise is a plain value, not a slide, and it is reused by the Exercises and TopExercise
     * slides.
     */
    data class Exercise(
        @StringRes val nameResId: Int,
        @DrawableRes val imageResId: Int
    )
}
