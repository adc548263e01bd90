/*
 * Composable-shaped function holding four content slots of one type, plus colors, a TextStyle and
 * a Float size.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class DatePickerKtExternalSyntheticLambda30(
    val modifier: Modifier,
    val firstContent: Function2<*, *, Unit>,
    val secondContent: Function2<*, *, Unit>,
    val thirdContent: Function2<*, *, Unit>,
    val colors: DatePickerColors,
    val textStyle: TextStyle,
    val size: Float,
    val fourthContent: Function2<*, *, Unit>,
    val number: Int
) : Function2<Composer, Int, Unit> {
    /**
     * fourthContent comes after size, not beside the other three slots. Because the slots share a
     * type, reordering them here compiles silently but changes which content lambda30 places
     * where.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        return lambda30(
            modifier, firstContent, secondContent, thirdContent, colors, textStyle, size, fourthContent, number,
            composer,
            changed)
    }
}
