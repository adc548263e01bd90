/*
 * A semantics block holding a String and a Function0<Unit>. For each receiver it calls
 * `$r8$lambda$HFxLAr0i7IQe6rzrpZwoQC4uMw0` with both values, then the receiver. The Function0 is
 * handed on, not called here.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class `NavigationDrawerKt$$ExternalSyntheticLambda27`(
    @JvmField val `f$0`: String,
    @JvmField val `f$1`: Function0<Unit>,
) : Function1<SemanticsPropertyReceiver, Any?> {
    override operator fun invoke(p1: SemanticsPropertyReceiver): Any? =
        `$r8$lambda$HFxLAr0i7IQe6rzrpZwoQC4uMw0`(`f$0`, `f$1`, p1)
}
