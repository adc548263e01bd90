/*
 * Holds six values fixed at construction. Each no-argument call passes them, in declared order, to
 * lambda1 and returns its result.
 */
package androidx.compose.material3

import java.util.Locale
import kotlin.ranges.IntRange

class DatePickerKtExternalSyntheticLambda1(
    val first: Long?,
    val second: Long?,
    val range: IntRange,
    val value: Int,
    val selectableDates: SelectableDates,
    val locale: Locale
) : Function0<Any?> {
    override fun invoke(): Any? {
        return lambda1(first, second, range, value, selectableDates, locale)
    }
}
