/*
 * Keeps a TimePickerState, colors and an Int, and on a two-argument call forwards them, followed
 * by the cast Composer and Int.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer

public class `TimePickerKt$$ExternalSyntheticLambda12`(
    public val `f$0`: TimePickerState,
    public val `f$1`: TimePickerColors,
    public val `f$2`: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A non-null p1 that is not a Composer, or a non-null p2 that is not an Int, throws
        // ClassCastException here.
        return `$r8$lambda$eEjHkM7Uy__jg0RT_VRxKAFuGW8`(
            `f$0`,
            `f$1`,
            `f$2`,
            p1 as Composer?,
            p2 as Int?,
        )
    }
}
