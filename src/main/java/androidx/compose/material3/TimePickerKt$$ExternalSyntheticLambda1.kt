/*
 * Binds an Int and a TimePickerState, and each call with no arguments passes both, Int first, to
 * the target and returns its result.
 */
package androidx.compose.material3

public class `TimePickerKt$$ExternalSyntheticLambda1`(
    public val `f$0`: Int,
    public val `f$1`: TimePickerState,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return `$r8$lambda$6wpnJA_v1umHFTsERjF2G_sdrPk`(
            `f$0`,
            `f$1`,
        )
    }
}
