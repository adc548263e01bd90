/*
 * Bundles a Modifier, picker state, colors, a MeasurePolicy, two Shapes and an Int, and forwards
 * those seven values plus the cast Composer and Int on each two-argument call.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy

public class `TimePickerKt$$ExternalSyntheticLambda24`(
    public val `f$0`: Modifier,
    public val `f$1`: TimePickerState,
    public val `f$2`: TimePickerColors,
    public val `f$3`: MeasurePolicy,
    public val `f$4`: Shape,
    public val `f$5`: Shape,
    public val `f$6`: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The two Shape fields share a type, so `f$4` and `f$5` must be built in the order the
        // target expects, and a swap still compiles.
        return `$r8$lambda$9V7R9psqZPiirCIb_7dGSOcfLp8`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
            `f$6`,
            p1 as Composer?,
            p2 as Int?,
        )
    }
}
