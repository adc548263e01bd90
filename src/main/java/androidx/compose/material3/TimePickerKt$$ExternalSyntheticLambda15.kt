/*
 * Pairs analog picker state with colors, and when called with a ContentDrawScope passes all three
 * to `$r8$lambda$vAiwMB8M8rS_4Ltanj6_cW46m5k`.
 */
package androidx.compose.material3

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

public class `TimePickerKt$$ExternalSyntheticLambda15`(
    public val `f$0`: AnalogTimePickerState,
    public val `f$1`: TimePickerColors,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The scope is cast to a nullable type, so a null scope reaches the target unchanged.
        return `$r8$lambda$vAiwMB8M8rS_4Ltanj6_cW46m5k`(
            `f$0`,
            `f$1`,
            p1 as ContentDrawScope?,
        )
    }
}
