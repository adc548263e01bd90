/*
 * Binds two float holders and a TopAppBarState to an AppBarKt helper, exposing the result as a
 * function of one animation scope.
 */
package androidx.compose.material3

import androidx.compose.animation.core.AnimationScope
import kotlin.jvm.internal.Ref

class `AppBarKt$$ExternalSyntheticLambda18`(
    floatRef: Ref.FloatRef,
    topAppBarState: TopAppBarState,
    floatRef2: Ref.FloatRef
) : Function1<Any?, Any?> {
    /**
     * This is a mutable holder shared by reference, so any write made through it is seen by every
     * other holder of the same object.
     */
    @JvmField
    val `f$0`: Ref.FloatRef = floatRef

    @JvmField
    val `f$1`: TopAppBarState = topAppBarState

    @JvmField
    val `f$2`: Ref.FloatRef = floatRef2

    // kotlin.jvm.functions.Function1
    override fun invoke(obj: Any?): Any? {
        // The arguments follow field order f$0, f$1, f$2, and then the cast scope.
        return AppBarKt.`$r8$lambda$bkLFBm4hQ6T2iz73L7LakmLrEWQ`(this.`f$0`, this.`f$1`, this.`f$2`, obj as AnimationScope<*, *>?)
    }
}
