/*
 * Captures one TimePickerState and passes it to `$r8$lambda$6MD31F1Cgib6ljgNrUDNaTko3LU` on each
 * no-argument call, returning that result.
 */
package androidx.compose.material3

public class `TimePickerKt$$ExternalSyntheticLambda11`(
    public val `f$0`: TimePickerState,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return `$r8$lambda$6MD31F1Cgib6ljgNrUDNaTko3LU`(
            `f$0`,
        )
    }
}
