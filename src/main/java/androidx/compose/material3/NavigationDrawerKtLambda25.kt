/*
 * A no-argument callback that, whenever invoked, passes its DrawerState and CoroutineScope, in
 * that order, to `$r8$lambda$cwaLXob9mfS_gTJHitUauInj3qM`.
 */
package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope

internal class `NavigationDrawerKt$$ExternalSyntheticLambda25`(
    @JvmField val `f$0`: DrawerState,
    @JvmField val `f$1`: CoroutineScope,
) : Function0<Any?> {
    override operator fun invoke(): Any? = `$r8$lambda$cwaLXob9mfS_gTJHitUauInj3qM`(`f$0`, `f$1`)
}
