/*
 * Captures a single Boolean, and for each receiver it is called with, passes the flag and the
 * receiver cast to SemanticsPropertyReceiver to the target function.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public class `TimePickerKt$$ExternalSyntheticLambda16`(
    public val `f$0`: Boolean,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return `$r8$lambda$nRmO8B2g5G4_dtIx3KtXsGVj_RE`(
            `f$0`,
            p1 as SemanticsPropertyReceiver?,
        )
    }
}
