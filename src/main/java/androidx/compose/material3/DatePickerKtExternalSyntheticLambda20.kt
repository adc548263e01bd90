/*
 * Zero-argument function that calls lambda20 and returns its result.
 */
package androidx.compose.material3

class DatePickerKtExternalSyntheticLambda20 : Function0<Any?> {
    override fun invoke(): Any? {
        return lambda20()
    }
}
