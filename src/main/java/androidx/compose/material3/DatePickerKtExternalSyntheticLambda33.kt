/*
 * Composable-shaped function forwarding an action, a flag, a Modifier and content to lambda33.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DatePickerKtExternalSyntheticLambda33(
    val action: Function0<Unit>,
    val flag: Boolean,
    val modifier: Modifier,
    val content: Function2<*, *, Unit>,
    val number: Int,
    val otherNumber: Int
) : Function2<Composer, Int, Unit> {
    /**
     * number and otherNumber go before composer and changed, in that order.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        return lambda33(
            action, flag, modifier, content, number, otherNumber,
            composer, changed)
    }
}
