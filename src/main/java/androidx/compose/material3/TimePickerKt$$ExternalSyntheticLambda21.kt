/*
 * Captures one TimePickerState and passes it to `$r8$lambda$4q_ZMil9VVU3vr_a9SYngCzfylk` on every
 * no-argument call.
 */
package androidx.compose.material3

public class `TimePickerKt$$ExternalSyntheticLambda21`(
    public val `f$0`: TimePickerState,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return `$r8$lambda$4q_ZMil9VVU3vr_a9SYngCzfylk`(
            `f$0`,
        )
    }
}
