/*
 * Holds a Modifier, a Float, a two-argument function and two Ints, and passes them with the call's
 * Composer and Int to `$r8$lambda$koEiW_TH48yBBo8GQ3DWtENpQro`.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * `f$2` is star-projected, so this class does not check its argument types.
 */
public class `TimePickerKt$$ExternalSyntheticLambda26`(
    public val `f$0`: Modifier,
    public val `f$1`: Float,
    public val `f$2`: Function2<*, *, *>,
    public val `f$3`: Int,
    public val `f$4`: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return `$r8$lambda$koEiW_TH48yBBo8GQ3DWtENpQro`(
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
