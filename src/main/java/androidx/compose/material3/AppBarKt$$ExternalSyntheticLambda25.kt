/*
 * Exposes a no-argument AppBarKt helper as a function returning its result.
 */
package androidx.compose.material3

class `AppBarKt$$ExternalSyntheticLambda25` : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return AppBarKt.`$r8$lambda$UQ1CqnyFDQykZO4_2z5CSr6t7Wc`()
    }
}
