/*
 * Holds a LazyListState and passes it to lambda26 whenever the no-argument function runs.
 */
package androidx.compose.material3

import androidx.compose.foundation.lazy.LazyListState

class DatePickerKtExternalSyntheticLambda26(val state: LazyListState)
        : Function0<Any?> {
    override fun invoke(): Any? {
        return lambda26(state)
    }
}
