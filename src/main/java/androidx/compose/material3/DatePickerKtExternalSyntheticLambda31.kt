/*
 * Captures a Pair and, as a semantics block, passes it together with the receiver to lambda31.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class DatePickerKtExternalSyntheticLambda31(val pair: Pair<*, *>)
        : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit {
        return lambda31(pair, receiver)
    }
}
