/*
 * Captures one TimePickerState and passes it to `$r8$lambda$DPRS8mxOMg7bbQfSXFDNgEZxxe8` on every
 * no-argument call.
 */
package androidx.compose.material3

public class `TimePickerKt$$ExternalSyntheticLambda22`(
    public val `f$0`: TimePickerState,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return `$r8$lambda$DPRS8mxOMg7bbQfSXFDNgEZxxe8`(
            `f$0`,
        )
    }
}
