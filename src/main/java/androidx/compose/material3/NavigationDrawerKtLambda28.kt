/*
 * A draw block that keeps a Long and a Function0<Unit>. On every invoke it passes both, then the
 * DrawScope, to `$r8$lambda$6ogBABEQV33bjjUHjWNj_gRH3x4`.
 */
package androidx.compose.material3

import androidx.compose.ui.graphics.drawscope.DrawScope

internal class `NavigationDrawerKt$$ExternalSyntheticLambda28`(
    @JvmField val `f$0`: Long,
    @JvmField val `f$1`: Function0<Unit>,
) : Function1<DrawScope, Any?> {
    override operator fun invoke(p1: DrawScope): Any? = `$r8$lambda$6ogBABEQV33bjjUHjWNj_gRH3x4`(`f$0`, `f$1`, p1)
}
