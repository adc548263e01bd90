/*
 * Picks the composable for one recap story slide by matching its variant and passing along only
 * the fields that screen needs. Variants that carry data are matched with is and unpacked; the
 * four inactive info slides without fields are matched by equality and take no arguments. Some
 * screens receive the whole slide, while others get converted values, such as counts turned into
 * strings or a label resource resolved to text during composition. The inactive rank slide reuses
 * the personal title layout, and both the final and inactive last slides pass their daysLeft as
 * daysUntilUnlock.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStorySlide
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.IntimateAgeRecapContractionsByTypeScreen
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.IntimateAgeRecapContractionsScreen
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.IntimateAgeRecapFinalScreen
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.IntimateAgeRecapNewExercisesScreen
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.IntimateAgeRecapPersonalTitleScreen
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.IntimateAgeRecapRhythmScreen
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.IntimateAgeRecapRhythmSecondWeekScreen
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.IntimateAgeRecapTopExerciseScreen
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.IntimateAgeRecapTrainingsChartScreen
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.IntimateAgeRecapTrainingsScreen
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.inactive.IntimateAgeRecapInactiveHowRecapsWork
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.inactive.IntimateAgeRecapInactiveLastScreen
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.inactive.IntimateAgeRecapInactiveNotEnoughActivity
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.inactive.IntimateAgeRecapInactiveRanks
import com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.inactive.IntimateAgeRecapInactiveTinyCatch

/**
 * Holds no state of its own; what is drawn follows only from the slide passed in, and a different
 * slide swaps the whole child screen.
 */
@Composable
internal fun IntimateAgeRecapStoryScreen(
    slide: IntimateAgeRecapStorySlide
) {
    // Each branch renders exactly one screen, so a new slide variant needs its own branch here;
    // for example a Trainings slide with completedDays 12 passes the text "12" to its screen.
    when (slide) {
        is IntimateAgeRecapStorySlide.PersonalTitle -> IntimateAgeRecapPersonalTitleScreen(
            imageRes = slide.imageRes,
            titleRes = slide.titleRes,
            descriptionRes = slide.descriptionRes
        )
        is IntimateAgeRecapStorySlide.Trainings -> IntimateAgeRecapTrainingsScreen(
            completedDays = slide.completedDays.toString(),
            totalSessions = slide.totalSessions.toString()
        )
        is IntimateAgeRecapStorySlide.TrainingsChart -> IntimateAgeRecapTrainingsChartScreen(
            slide = slide
        )
        is IntimateAgeRecapStorySlide.Rhythm -> IntimateAgeRecapRhythmScreen(
            labelId = stringResource(slide.labelId),
            dayList = slide.dayList
        )
        is IntimateAgeRecapStorySlide.Contractions -> IntimateAgeRecapContractionsScreen(
            totalContractions = slide.totalContractions
        )
        is IntimateAgeRecapStorySlide.ContractionsByType -> IntimateAgeRecapContractionsByTypeScreen(
            slide = slide
        )
        is IntimateAgeRecapStorySlide.Exercises -> IntimateAgeRecapNewExercisesScreen(slide = slide)
        is IntimateAgeRecapStorySlide.Final -> IntimateAgeRecapFinalScreen(daysUntilUnlock = slide.daysLeft)
        is IntimateAgeRecapStorySlide.FourteenRhythm -> IntimateAgeRecapRhythmSecondWeekScreen(
            firstWeekDayList = slide.firstWeekDayList,
            secondWeekDayList = slide.secondWeekDayList
        )
        is IntimateAgeRecapStorySlide.TopExercise -> IntimateAgeRecapTopExerciseScreen(
            topExerciseRepeats = slide.topExerciseRepeats,
            exercise = slide.exercise
        )
        // These variants carry no fields and are compared by equality, so each of their screens
        // builds its content without any slide data.
        IntimateAgeRecapStorySlide.InactiveHowRecapsWork -> IntimateAgeRecapInactiveHowRecapsWork()
        IntimateAgeRecapStorySlide.InactiveTinyCatch -> IntimateAgeRecapInactiveTinyCatch()
        IntimateAgeRecapStorySlide.InactiveNotEnoughActivity -> IntimateAgeRecapInactiveNotEnoughActivity()
        // The inactive rank slide that follows does carry its own image, title and description,
        // which is why it uses the is form and the personal title screen.
        IntimateAgeRecapStorySlide.InactiveRanks -> IntimateAgeRecapInactiveRanks()
        is IntimateAgeRecapStorySlide.InactiveRank -> IntimateAgeRecapPersonalTitleScreen(
            imageRes = slide.imageRes,
            titleRes = slide.titleRes,
            descriptionRes = slide.descriptionRes,
        )
        is IntimateAgeRecapStorySlide.InactiveLastScreen -> IntimateAgeRecapInactiveLastScreen(daysUntilUnlock = slide.daysLeft)
    }
}
