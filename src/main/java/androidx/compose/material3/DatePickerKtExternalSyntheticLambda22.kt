/*
 * Binds a callback and a Long so that lambda22 receives both when invoked.
 */
package androidx.compose.material3

class DatePickerKtExternalSyntheticLambda22(
    val callback: Function1<*, Unit>,
    val value: Long
) : Function0<Any?> {
    override fun invoke(): Any? {
        return lambda22(callback, value)
    }
}
