/*
 * Adapts lambda7 to a one-argument Int function and returns its result.
 */
package androidx.compose.material3

class DatePickerKtExternalSyntheticLambda7 : Function1<Int, Any?> {
    override fun invoke(value: Int): Any? {
        return lambda7(value)
    }
}
