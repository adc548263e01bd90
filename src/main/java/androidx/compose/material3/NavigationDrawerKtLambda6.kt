/*
 * A semantics block capturing a String, a DrawerState and a CoroutineScope. Each invoke forwards
 * these three in order, followed by the SemanticsPropertyReceiver, to
 * `$r8$lambda$L0hTwk4eUGPMbWVomicPPIbhIfU`.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.coroutines.CoroutineScope

internal class `NavigationDrawerKt$$ExternalSyntheticLambda6`(
    @JvmField val `f$0`: String,
    @JvmField val `f$1`: DrawerState,
    @JvmField val `f$2`: CoroutineScope,
) : Function1<SemanticsPropertyReceiver, Any?> {
    override operator fun invoke(p1: SemanticsPropertyReceiver): Any? =
        `$r8$lambda$L0hTwk4eUGPMbWVomicPPIbhIfU`(`f$0`, `f$1`, `f$2`, p1)
}
