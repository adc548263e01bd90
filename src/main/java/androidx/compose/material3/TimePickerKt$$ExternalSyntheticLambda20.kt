/*
 * Captures a String, and when applied to a receiver passes the string first and the receiver cast
 * to SemanticsPropertyReceiver second to the target.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public class `TimePickerKt$$ExternalSyntheticLambda20`(
    public val `f$0`: String,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return `$r8$lambda$sCCSg8jOvYm9iNh_05bw0WA_02A`(
            `f$0`,
            p1 as SemanticsPropertyReceiver?,
        )
    }
}
