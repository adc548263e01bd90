/*
 * Binds three floats to an AppBarKt helper, giving a no-argument function that returns the
 * helper's result.
 */
package androidx.compose.material3

class `AppBarKt$$ExternalSyntheticLambda34`(f: Float, f2: Float, f3: Float) : Function0<Any?> {
    @JvmField
    val `f$0`: Float = f

    @JvmField
    val `f$1`: Float = f2

    @JvmField
    val `f$2`: Float = f3

    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        // The values are passed in constructor order, and the helper is called again on each
        // invoke.
        return AppBarKt.`$r8$lambda$HIxcSSW7LZPZ3aym6Wd6D9oQ0Dw`(this.`f$0`, this.`f$1`, this.`f$2`)
    }
}
