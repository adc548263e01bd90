/*
 * Captures the same CoroutineScope and LazyListState pair as lambda21's holder, but invokes
 * lambda23 instead.
 */
package androidx.compose.material3

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class DatePickerKtExternalSyntheticLambda23(
    val scope: CoroutineScope,
    val state: LazyListState
) : Function0<Any?> {
    override fun invoke(): Any? {
        return lambda23(scope, state)
    }
}
