package androidx.compose.material3

import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composer
import kotlin.ranges.IntRange

/**
 * Carries ten values for a composable call, among them a nullable selected Long beside a non-null
 * Long.
 */
class DatePickerKtExternalSyntheticLambda25(
    val selected: Long?,
    val value: Long,
    val firstCallback: Function1<*, Unit>,
    val secondCallback: Function1<*, Unit>,
    val calendarModel: CalendarModel,
    val range: IntRange,
    val formatter: DatePickerFormatter,
    val selectableDates: SelectableDates,
    val colors: DatePickerColors,
    val number: Int
) : Function2<Composer, Int, Unit> {
    /**
     * All ten go to lambda25 in declared order, then composer and changed. firstCallback and
     * secondCallback share a type, so swapping them compiles without error.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        return lambda25(
            selected, value, firstCallback, secondCallback, calendarModel, range, formatter, selectableDates, colors, number,
            composer,
            changed)
    }
}
