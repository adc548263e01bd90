package androidx.compose.material3

import androidx.compose.animation.core.AnimationScope
import kotlin.jvm.internal.Ref

/**
 * Binds two float holders and a BottomAppBarState to an AppBarKt helper, exposing the result as a
 * function of one animation scope.
 */
class `AppBarKt$$ExternalSyntheticLambda23`(
    floatRef: Ref.FloatRef,
    bottomAppBarState: BottomAppBarState,
    floatRef2: Ref.FloatRef
) : Function1<Any?, Any?> {
    /**
     * This is a mutable holder shared by reference, so any write made through it is seen by every
     * other holder of the same object.
     */
    @JvmField
    val `f$0`: Ref.FloatRef = floatRef

    @JvmField
    val `f$1`: BottomAppBarState = bottomAppBarState

    @JvmField
    val `f$2`: Ref.FloatRef = floatRef2

    // kotlin.jvm.functions.Function1
    override fun invoke(obj: Any?): Any? {
        // The arguments follow field order f$0, f$1, f$2, and then the cast scope.
        return AppBarKt.`$r8$lambda$9h_NZ71gZwKoVSWP2BtJGGm9NOo`(this.`f$0`, this.`f$1`, this.`f$2`, obj as AnimationScope<*, *>?)
    }
}
