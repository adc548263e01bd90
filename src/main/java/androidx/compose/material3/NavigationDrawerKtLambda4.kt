/*
 * A no-argument callback storing a Float, a DrawerState and a MutableFloatState, and invoking it
 * hands all three to `$r8$lambda$2cFRZjCDubnczwaiTb74HQRp9YI`. The Float is fixed when the object
 * is built, while the state object can change between calls.
 */
package androidx.compose.material3

import androidx.compose.runtime.MutableFloatState

internal class `NavigationDrawerKt$$ExternalSyntheticLambda4`(
    @JvmField val `f$0`: Float,
    @JvmField val `f$1`: DrawerState,
    @JvmField val `f$2`: MutableFloatState,
) : Function0<Any?> {
    override operator fun invoke(): Any? = `$r8$lambda$2cFRZjCDubnczwaiTb74HQRp9YI`(`f$0`, `f$1`, `f$2`)
}
