/*
 * Captures one TimePickerState and passes it to `$r8$lambda$ugat9kPCc9ZODxlhe3RX2Vu52BM` on every
 * no-argument call.
 */
package androidx.compose.material3

public class `TimePickerKt$$ExternalSyntheticLambda23`(
    public val `f$0`: TimePickerState,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return `$r8$lambda$ugat9kPCc9ZODxlhe3RX2Vu52BM`(
            `f$0`,
        )
    }
}
