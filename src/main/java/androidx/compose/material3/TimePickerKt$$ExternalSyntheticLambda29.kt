/*
 * Holds no values and takes one argument: it casts the input to SemanticsPropertyReceiver and
 * returns the result of `$r8$lambda$DbTI2rFOmyGjOzRviy1QYLXthj0` for it.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public class `TimePickerKt$$ExternalSyntheticLambda29` : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return `$r8$lambda$DbTI2rFOmyGjOzRviy1QYLXthj0`(
            p1 as SemanticsPropertyReceiver?,
        )
    }
}
