/*
 * Captures number and passes it before each Int argument to lambda9.
 */
package androidx.compose.material3

class DatePickerKtExternalSyntheticLambda9(val number: Int) : Function1<Int, Any?> {
    override fun invoke(value: Int): Any? {
        return lambda9(number, value)
    }
}
