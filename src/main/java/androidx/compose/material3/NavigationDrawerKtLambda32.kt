/*
 * A no-argument callback that calls `$r8$lambda$g34I73gs7f1mfvGytsECmFyVKM4` with a stored
 * DrawerValue and a DrawerValue-to-Boolean function, in that order.
 */
package androidx.compose.material3

internal class `NavigationDrawerKt$$ExternalSyntheticLambda32`(
    @JvmField val `f$0`: DrawerValue,
    @JvmField val `f$1`: Function1<DrawerValue, Boolean>,
) : Function0<Any?> {
    override operator fun invoke(): Any? = `$r8$lambda$g34I73gs7f1mfvGytsECmFyVKM4`(`f$0`, `f$1`)
}
