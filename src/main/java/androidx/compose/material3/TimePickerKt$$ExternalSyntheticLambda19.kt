/*
 * A two-argument call sends the TimePickerState, the colors and the stored Int, then the cast
 * Composer and Int, to `$r8$lambda$vzX2ItSqJyAWpWpOyGdG2m5LxuA`, and returns its result.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer

public class `TimePickerKt$$ExternalSyntheticLambda19`(
    public val `f$0`: TimePickerState,
    public val `f$1`: TimePickerColors,
    public val `f$2`: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return `$r8$lambda$vzX2ItSqJyAWpWpOyGdG2m5LxuA`(
            `f$0`,
            `f$1`,
            `f$2`,
            p1 as Composer?,
            p2 as Int?,
        )
    }
}
