package androidx.compose.material3

import androidx.compose.animation.core.AnimationScope

/**
 * Binds a BottomAppBarState to an AppBarKt helper as a function of one animation scope, returning
 * the helper's result.
 */
class `AppBarKt$$ExternalSyntheticLambda24`(bottomAppBarState: BottomAppBarState) : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: BottomAppBarState = bottomAppBarState

    // kotlin.jvm.functions.Function1
    override fun invoke(obj: Any?): Any? {
        // A null scope passes the cast as null.
        return AppBarKt.`$r8$lambda$Mmwd_UtxaPcZJKd1pwH5i_TeIf8`(this.`f$0`, obj as AnimationScope<*, *>?)
    }
}
