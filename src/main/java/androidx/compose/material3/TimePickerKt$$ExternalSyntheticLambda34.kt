/*
 * Holds no values and takes one argument: its input is cast to SemanticsPropertyReceiver and
 * handed to `$r8$lambda$zgXvPDhHWZ0mjjjhjjbWtBFJRGw`, whose result it returns.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public class `TimePickerKt$$ExternalSyntheticLambda34` : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return `$r8$lambda$zgXvPDhHWZ0mjjjhjjbWtBFJRGw`(
            p1 as SemanticsPropertyReceiver?,
        )
    }
}
