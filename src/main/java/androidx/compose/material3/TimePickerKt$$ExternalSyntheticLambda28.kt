/*
 * Captures a CoroutineScope, analog picker state, a Float, a Boolean and two MutableState holders,
 * and passes all six to `$r8$lambda$uAMvsMD7uBPAvEPUN0kJEU30eKA` on each no-argument call.
 */
package androidx.compose.material3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The two MutableState fields share a star-projected type, so swapping them still compiles.
 */
public class `TimePickerKt$$ExternalSyntheticLambda28`(
    public val `f$0`: CoroutineScope,
    public val `f$1`: AnalogTimePickerState,
    public val `f$2`: Float,
    public val `f$3`: Boolean,
    public val `f$4`: MutableState<*>,
    public val `f$5`: MutableState<*>,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return `$r8$lambda$uAMvsMD7uBPAvEPUN0kJEU30eKA`(
            `f$0`,
            `f$1`,
            `f$2`,
            `f$3`,
            `f$4`,
            `f$5`,
        )
    }
}
