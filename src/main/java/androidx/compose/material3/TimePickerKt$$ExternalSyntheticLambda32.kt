/*
 * Stores a TimePickerState, colors and an Int, and passes them, then the Composer and Int casts of
 * p1 and p2, to `$r8$lambda$TJSiVXQyM9eA4CTAoHg2ean5Lho`.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer

public class `TimePickerKt$$ExternalSyntheticLambda32`(
    public val `f$0`: TimePickerState,
    public val `f$1`: TimePickerColors,
    public val `f$2`: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return `$r8$lambda$TJSiVXQyM9eA4CTAoHg2ean5Lho`(
            `f$0`,
            `f$1`,
            `f$2`,
            p1 as Composer?,
            p2 as Int?,
        )
    }
}
