/*
 * Stores picker state, a Modifier, colors and two Ints, and each two-argument call forwards them
 * in that order, then the Composer and Int casts of p1 and p2.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class `TimePickerKt$$ExternalSyntheticLambda18`(
    public val `f$0`: TimePickerState,
    public val `f$1`: Modifier,
    public val `f$2`: TimePickerColors,
    public val `f$3`: Int,
    public val `f$4`: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return `$r8$lambda$_eCZvfroc2NCmzqGk_2l3QrIHfU`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            p1 as Composer?,
            p2 as Int?,
        )
    }
}
