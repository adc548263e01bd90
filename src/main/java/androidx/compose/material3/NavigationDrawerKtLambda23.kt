/*
 * A semantics block capturing a String, a DrawerState and a CoroutineScope. Each invoke forwards
 * these three in order, followed by the SemanticsPropertyReceiver, to
 * `$r8$lambda$Qf8xSefAgD_tovuLMi8qX_Z2tlQ`.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.coroutines.CoroutineScope

internal class `NavigationDrawerKt$$ExternalSyntheticLambda23`(
    @JvmField val `f$0`: String,
    @JvmField val `f$1`: DrawerState,
    @JvmField val `f$2`: CoroutineScope,
) : Function1<SemanticsPropertyReceiver, Any?> {
    override operator fun invoke(p1: SemanticsPropertyReceiver): Any? =
        `$r8$lambda$Qf8xSefAgD_tovuLMi8qX_Z2tlQ`(`f$0`, `f$1`, `f$2`, p1)
}
