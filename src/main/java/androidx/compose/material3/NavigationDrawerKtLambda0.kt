/*
 * Holds a Function0<Unit> and, when invoked, passes it to `$r8$lambda$iHncqXq18T68QEpRlgtJcWMeudM`
 * and returns that call's result.
 */
package androidx.compose.material3

internal class `NavigationDrawerKt$$ExternalSyntheticLambda0`(
    @JvmField val `f$0`: Function0<Unit>,
) : Function0<Any?> {
    override operator fun invoke(): Any? = `$r8$lambda$iHncqXq18T68QEpRlgtJcWMeudM`(`f$0`)
}
