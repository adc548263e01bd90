/*
 * Binds two Ints and a Boolean, and each no-argument call passes them in that order to
 * `$r8$lambda$SEzKaGhUYffQPBzKZ4EnioPnwjo`.
 */
package androidx.compose.material3

public class `TimePickerKt$$ExternalSyntheticLambda25`(
    public val `f$0`: Int,
    public val `f$1`: Int,
    public val `f$2`: Boolean,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return `$r8$lambda$SEzKaGhUYffQPBzKZ4EnioPnwjo`(
            `f$0`,
            `f$1`,
            `f$2`,
        )
    }
}
