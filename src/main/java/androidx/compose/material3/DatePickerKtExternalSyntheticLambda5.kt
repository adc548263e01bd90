package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Composable-shaped function with eleven captured values, including five Booleans. The action sits
 * between the first and second Boolean.
 */
class DatePickerKtExternalSyntheticLambda5(
    val text: String,
    val modifier: Modifier,
    val first: Boolean,
    val action: Function0<Unit>,
    val second: Boolean,
    val third: Boolean,
    val fourth: Boolean,
    val fifth: Boolean,
    val description: String,
    val colors: DatePickerColors,
    val number: Int
) : Function2<Composer, Int, Unit> {
    /**
     * All eleven go to lambda5 in declared order, then composer and changed. Swapping any two
     * Booleans compiles but changes their meaning.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        return lambda5(
            text, modifier, first, action, second, third, fourth, fifth, description, colors, number,
            composer,
            changed)
    }
}
