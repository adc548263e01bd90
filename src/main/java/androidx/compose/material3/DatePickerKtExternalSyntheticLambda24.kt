/*
 * Holds one MutableState, and each invocation passes that same state object to lambda24.
 */
package androidx.compose.material3

import androidx.compose.runtime.MutableState

class DatePickerKtExternalSyntheticLambda24(val state: MutableState<*>)
        : Function0<Any?> {
    override fun invoke(): Any? {
        return lambda24(state)
    }
}
