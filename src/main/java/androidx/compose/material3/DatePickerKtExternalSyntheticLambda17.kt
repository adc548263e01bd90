/*
 * Captures a String and, as a semantics block, passes it together with the receiver to lambda17.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class DatePickerKtExternalSyntheticLambda17(val text: String)
        : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit {
        return lambda17(text, receiver)
    }
}
