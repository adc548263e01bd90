/*
 * Binds a Placeable to an AppBarKt helper, giving a function of one placement scope.
 */
package androidx.compose.material3

import androidx.compose.ui.layout.Placeable

class `AppBarKt$$ExternalSyntheticLambda27`(placeable: Placeable) : Function1<Any?, Any?> {
    /**
     * Set once at construction and passed first on each call.
     */
    @JvmField
    val `f$0`: Placeable = placeable

    // kotlin.jvm.functions.Function1
    override fun invoke(obj: Any?): Any? {
        return AppBarKt.`$r8$lambda$e2_GWdzmLtJhzUP_0IRrymM2gWw`(this.`f$0`, obj as Placeable.PlacementScope?)
    }
}
