package androidx.compose.material3

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Binds a no-argument function to an AppBarKt helper, giving a function of one graphics layer
 * scope.
 */
class `AppBarKt$$ExternalSyntheticLambda22`(function0: Function0<*>) : Function1<Any?, Any?> {
    /**
     * This function is stored and forwarded but never invoked in this class.
     */
    @JvmField
    val `f$0`: Function0<*> = function0

    // kotlin.jvm.functions.Function1
    override fun invoke(obj: Any?): Any? {
        return AppBarKt.`$r8$lambda$B0K4qtB5T8ErmflgCtlIvdrwmCA`(this.`f$0`, obj as GraphicsLayerScope?)
    }
}
