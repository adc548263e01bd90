/*
 * A semantics block that stores one String and, for each receiver, calls
 * `$r8$lambda$Wgylwr0W24M4aapenv1S_GkrHLY` with that String and then the receiver.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class `NavigationDrawerKt$$ExternalSyntheticLambda19`(
    @JvmField val `f$0`: String,
) : Function1<SemanticsPropertyReceiver, Any?> {
    override operator fun invoke(p1: SemanticsPropertyReceiver): Any? =
        `$r8$lambda$Wgylwr0W24M4aapenv1S_GkrHLY`(`f$0`, p1)
}
