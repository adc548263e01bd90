package androidx.compose.material3

import androidx.compose.animation.core.AnimationScope

/**
 * Binds a TopAppBarState to an AppBarKt helper as a function of one animation scope, returning the
 * helper's result.
 */
class `AppBarKt$$ExternalSyntheticLambda19`(topAppBarState: TopAppBarState) : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: TopAppBarState = topAppBarState

    // kotlin.jvm.functions.Function1
    override fun invoke(obj: Any?): Any? {
        // A null scope passes the cast as null.
        return AppBarKt.`$r8$lambda$A8sQq0de_AphP3g_pa0lyYqG_q4`(this.`f$0`, obj as AnimationScope<*, *>?)
    }
}
