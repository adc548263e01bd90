package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Composable-shaped function that forwards an action, an icon, a description, a Modifier and a
 * flag to lambda28.
 */
class DatePickerKtExternalSyntheticLambda28(
    val action: Function0<Unit>,
    val icon: ImageVector,
    val description: String,
    val modifier: Modifier,
    val flag: Boolean,
    val number: Int,
    val otherNumber: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Two trailing Ints, number and then otherNumber, precede composer and changed, and both are
     * passed untouched.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        return lambda28(
            action, icon, description, modifier, flag, number, otherNumber,
            composer,
            changed)
    }
}
