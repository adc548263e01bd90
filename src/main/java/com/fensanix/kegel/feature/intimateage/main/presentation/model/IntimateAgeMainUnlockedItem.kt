/*
 * Models the items of the unlocked intimate-age main screen as a closed set of value objects that
 * a list can render by type. Cards that open up implement Expandable, whose expand returns a copy
 * with isExpanded set to true instead of changing the item, so the caller swaps the old item in
 * its list for the result. The four AddonModule variants share one shape: two counts, fixed label,
 * icon and title resources, a badge and a summary. No member shown here returns a collapsed copy,
 * so expansion only goes one way.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fensanix.kegel.R
import kotlinx.collections.immutable.PersistentList

/**
 * Because the class is sealed, a when over an item can be exhaustive, and adding a subtype forces
 * every such when to handle it.
 */
sealed class IntimateAgeMainUnlockedItem {
    /**
     * The case itself carries the direction. Older and Younger hold years as a Float, so a
     * fractional difference such as 1.5 survives, while Same carries no number.
     */
    sealed class AgeTitle {
        data object Same : AgeTitle()
        data class Older(val years: Float) : AgeTitle()
        data class Younger(val years: Float) : AgeTitle()
    }

    data class IntimateAge(
        val title: AgeTitle,
        val realAge: Int,
        val ageLimitValue: Int,
        val progressAge: Float,
        val progressValue: Float,
        val daysUntilUnlock: Int,
    ) : IntimateAgeMainUnlockedItem()
    /**
     * This is a singleton marker with no fields. Two references to it are always equal, so a list
     * can keep a stable key for it.
     */
    data object IntimateAgeRecount : IntimateAgeMainUnlockedItem()

    data class AgeTrends(
        val chart: AgeTrendChartUiData,
        val summary: String,
        override val isExpanded: Boolean = false
    ) : IntimateAgeMainUnlockedItem(), Expandable {
        /**
         * The data class copy keeps chart and summary and changes only the flag. Calling it on an
         * item that is already expanded yields an equal item.
         */
        override fun expand() = copy(isExpanded = true)
    }

    data class KegelTraining(
        val trainingDays: Int,
        val trainingSessions: Int,
        val daysPercent: Int,
        val badge: IntimateAgeUnlockedBadge,
        val summary: String,
        override val isExpanded: Boolean = false
    ) : IntimateAgeMainUnlockedItem(), Expandable {
        override fun expand() = copy(isExpanded = true)
    }

    data class Measurement(
        val badge: IntimateAgeUnlockedBadge,
        val trend: IntimateAgeMainMeasurementTrend,
        val percent: Int,
        val last: IntimateAgeMainMeasurementColumn,
        val now: IntimateAgeMainMeasurementColumn,
        val summary: String,
        override val isExpanded: Boolean = false
    ) : IntimateAgeMainUnlockedItem(), Expandable {
        override fun expand() = copy(isExpanded = true)
    }

    data class InsightMessage(
        val titleRes: Int,
        val iconRes: Int,
        val message: String,
        override val isExpanded: Boolean = false
    ) : IntimateAgeMainUnlockedItem(), Expandable {
        override fun expand() = copy(isExpanded = true)
    }

    data class SurveyResults(
        val items: PersistentList<IntimateAgeMainUnlockedSurveyResultsItem>,
    ) : IntimateAgeMainUnlockedItem()

    /**
     * Expandable is declared on the sealed parent, so every variant must supply isExpanded and
     * expand. The resource ids are set in each variant's body, not in its constructor, so they are
     * left out of the generated equals, hashCode and copy.
     */
    sealed class AddonModule : IntimateAgeMainUnlockedItem(), Expandable {
        @get:DrawableRes
        abstract val iconRes: Int

        @get:StringRes
        abstract val titleRes: Int

        abstract val summary: String

        abstract val firstValue: Int
        abstract val firstLabelRes: Int

        abstract val secondValue: Int
        abstract val secondLabelRes: Int

        abstract val badge: IntimateAgeUnlockedBadge

        data class Meditations(
            override val firstValue: Int,
            override val secondValue: Int,
            override val badge: IntimateAgeUnlockedBadge,
            override val summary: String,
            override val isExpanded: Boolean = false
        ) : AddonModule() {
            override val iconRes: Int = R.drawable.ic_intimate_age_unlock_meditations
            override val titleRes: Int = R.string.ia_cell_title_meditations
            override val firstLabelRes: Int = R.string.ia_cell_meditations
            override val secondLabelRes: Int = R.string.minutes

            /**
             * copy takes only constructor parameters. The body-declared resource ids are set again
             * to the same constants, so they cannot drift.
             */
            override fun expand() = copy(isExpanded = true)
        }

        data class Stretching(
            override val firstValue: Int,
            override val secondValue: Int,
            override val badge: IntimateAgeUnlockedBadge,
            override val summary: String,
            override val isExpanded: Boolean = false
        ) : AddonModule() {
            override val iconRes: Int = R.drawable.ic_intimate_age_unlock_stretching
            override val titleRes: Int = R.string.stretching_main_title
            /**
             * Stretching and Fitness use the same two label resources and differ only in icon and
             * title.
             */
            override val firstLabelRes: Int = R.string.sessions
            override val secondLabelRes: Int = R.string.days_in_a_row

            override fun expand() = copy(isExpanded = true)
        }

        data class Fitness(
            override val firstValue: Int,
            override val secondValue: Int,
            override val badge: IntimateAgeUnlockedBadge,
            override val summary: String,
            override val isExpanded: Boolean = false
        ) : AddonModule() {
            override val iconRes: Int = R.drawable.ic_intimate_age_unlock_fitness
            override val titleRes: Int = R.string.groin_fitness
            override val firstLabelRes: Int = R.string.sessions
            override val secondLabelRes: Int = R.string.days_in_a_row

            override fun expand() = copy(isExpanded = true)
        }

        data class Sexology(
            override val firstValue: Int,
            override val secondValue: Int,
            override val badge: IntimateAgeUnlockedBadge,
            override val summary: String,
            override val isExpanded: Boolean = false
        ) : AddonModule() {
            override val iconRes: Int = R.drawable.ic_intimate_age_unlock_sexology
            override val titleRes: Int = R.string.sexology
            override val firstLabelRes: Int = R.string.courses
            override val secondLabelRes: Int = R.string.practices

            override fun expand() = copy(isExpanded = true)
        }
    }

    data object Disclaimer : IntimateAgeMainUnlockedItem()

    /**
     * expand returns the base item type, not the implementer's own type. The result can therefore
     * go straight back into a list of items without a cast.
     */
    sealed interface Expandable {
        val isExpanded: Boolean
        fun expand(): IntimateAgeMainUnlockedItem
    }
}
