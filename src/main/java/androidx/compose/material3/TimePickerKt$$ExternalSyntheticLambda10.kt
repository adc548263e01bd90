/*
 * Holds a Modifier and an Int, and when invoked hands them on, followed by the call's Composer and
 * Int, to `$r8$lambda$DXJGJh4shb5jzxS1Wsi_3_VcG90`.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class `TimePickerKt$$ExternalSyntheticLambda10`(
    public val `f$0`: Modifier,
    public val `f$1`: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Argument order is fixed: stored values first, then p1 and p2 after their casts.
        return `$r8$lambda$DXJGJh4shb5jzxS1Wsi_3_VcG90`(
            `f$0`,
            `f$1`,
            p1 as Composer?,
            p2 as Int?,
        )
    }
}
