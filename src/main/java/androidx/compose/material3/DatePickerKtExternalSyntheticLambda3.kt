/*
 * Composable-shaped function carrying a Modifier, a Long, a callback, selectable dates, a calendar
 * model, an IntRange, colors and number.
 */
package androidx.compose.material3

import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.ranges.IntRange

class DatePickerKtExternalSyntheticLambda3(
    val modifier: Modifier,
    val value: Long,
    val callback: Function1<*, Unit>,
    val selectableDates: SelectableDates,
    val calendarModel: CalendarModel,
    val range: IntRange,
    val colors: DatePickerColors,
    val number: Int
) : Function2<Composer, Int, Unit> {
    /**
     * These eight go to lambda3 in declared order, then composer and changed. The result is Unit.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        return lambda3(
            modifier, value, callback, selectableDates, calendarModel, range, colors, number,
            composer,
            changed)
    }
}
