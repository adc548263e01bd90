/*
 * A no-argument callback that, each time it is invoked, passes its stored DrawerState and
 * CoroutineScope, in that order, to `$r8$lambda$Qpe_DqzaXJkuWvuRaKVlF4rO_L4`.
 */
package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope

internal class `NavigationDrawerKt$$ExternalSyntheticLambda1`(
    @JvmField val `f$0`: DrawerState,
    @JvmField val `f$1`: CoroutineScope,
) : Function0<Any?> {
    override operator fun invoke(): Any? = `$r8$lambda$Qpe_DqzaXJkuWvuRaKVlF4rO_L4`(`f$0`, `f$1`)
}
