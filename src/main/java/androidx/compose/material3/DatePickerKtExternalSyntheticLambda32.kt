package androidx.compose.material3

import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composer

/**
 * Composable-shaped function that binds colors, a calendar model and number. It passes them,
 * followed by composer and changed, to lambda32.
 */
class DatePickerKtExternalSyntheticLambda32(
    val colors: DatePickerColors,
    val calendarModel: CalendarModel,
    val number: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        return lambda32(colors, calendarModel, number, composer, changed)
    }
}
