package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Has the Composer and Int shape of a composable lambda. Nine captured values, then composer and
 * changed, go to lambda18.
 */
class DatePickerKtExternalSyntheticLambda18(
    val text: String,
    val modifier: Modifier,
    val first: Boolean,
    val second: Boolean,
    val action: Function0<Unit>,
    val third: Boolean,
    val description: String,
    val colors: DatePickerColors,
    val number: Int
) : Function2<Composer, Int, Unit> {
    /**
     * changed is passed as received; it is not combined with the captured number.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        return lambda18(
            text, modifier, first, second, action, third, description, colors, number,
            composer,
            changed)
    }
}
