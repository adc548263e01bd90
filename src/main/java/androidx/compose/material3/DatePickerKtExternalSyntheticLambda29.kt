/*
 * Wraps lambda29 as a semantics block that keeps no state and forwards only the receiver.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class DatePickerKtExternalSyntheticLambda29 : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit {
        return lambda29(receiver)
    }
}
