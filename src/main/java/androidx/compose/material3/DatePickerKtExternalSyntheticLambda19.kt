/*
 * Composable-shaped function that forwards a Modifier, an Int, a callback, colors and number,
 * followed by composer and changed, to lambda19 and returns nothing.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DatePickerKtExternalSyntheticLambda19(
    val modifier: Modifier,
    val value: Int,
    val callback: Function1<*, Unit>,
    val colors: DatePickerColors,
    val number: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        return lambda19(
            modifier, value, callback, colors, number,
            composer,
            changed)
    }
}
