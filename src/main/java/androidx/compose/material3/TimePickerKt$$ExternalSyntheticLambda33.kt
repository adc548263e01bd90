/*
 * Captures a String, and when applied to a receiver forwards the string and the receiver cast to
 * SemanticsPropertyReceiver to `$r8$lambda$4xAT_8Gsl1WGkz4YEJjdoMDQY0s`.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public class `TimePickerKt$$ExternalSyntheticLambda33`(
    public val `f$0`: String,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return `$r8$lambda$4xAT_8Gsl1WGkz4YEJjdoMDQY0s`(
            `f$0`,
            p1 as SemanticsPropertyReceiver?,
        )
    }
}
