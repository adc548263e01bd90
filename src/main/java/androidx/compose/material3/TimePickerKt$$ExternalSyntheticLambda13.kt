/*
 * Holds no values and takes one argument: it casts the argument to SemanticsPropertyReceiver and
 * returns whatever `$r8$lambda$n6Ylf5RxI9Nb0eaSJTY_L3ffwos` returns for it.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public class `TimePickerKt$$ExternalSyntheticLambda13` : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return `$r8$lambda$n6Ylf5RxI9Nb0eaSJTY_L3ffwos`(
            p1 as SemanticsPropertyReceiver?,
        )
    }
}
