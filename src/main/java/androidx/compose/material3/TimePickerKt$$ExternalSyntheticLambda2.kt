/*
 * Captures a Modifier, an Int, picker state, another Int, colors and a third Int, and forwards all
 * six plus the cast Composer and Int when called.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class `TimePickerKt$$ExternalSyntheticLambda2`(
    public val `f$0`: Modifier,
    public val `f$1`: Int,
    public val `f$2`: TimePickerState,
    public val `f$3`: Int,
    public val `f$4`: TimePickerColors,
    public val `f$5`: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The three Int values sit at different positions, so only constructor order decides which
        // value lands in each target parameter.
        return `$r8$lambda$iQLcKTj4njd5DI5EameMXNIKKdw`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            p1 as Composer?,
            p2 as Int?,
        )
    }
}
