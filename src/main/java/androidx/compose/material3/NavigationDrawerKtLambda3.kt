/*
 * A no-argument callback holding a Boolean, a DrawerState and a CoroutineScope. Each time it is
 * invoked, it forwards them in that order to `$r8$lambda$1sN4yWpD0pX3wSAGBhXidKsd2Mk`.
 */
package androidx.compose.material3

import kotlinx.coroutines.CoroutineScope

internal class `NavigationDrawerKt$$ExternalSyntheticLambda3`(
    @JvmField val `f$0`: Boolean,
    @JvmField val `f$1`: DrawerState,
    @JvmField val `f$2`: CoroutineScope,
) : Function0<Any?> {
    override operator fun invoke(): Any? = `$r8$lambda$1sN4yWpD0pX3wSAGBhXidKsd2Mk`(`f$0`, `f$1`, `f$2`)
}
