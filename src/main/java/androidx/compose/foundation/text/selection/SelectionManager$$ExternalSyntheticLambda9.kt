/*
 * Has the same shape as Lambda6, taking one LayoutCoordinates with the manager, but forwards them
 * to a different static SelectionManager method.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.layout.LayoutCoordinates

class `SelectionManager$$ExternalSyntheticLambda9`(manager: SelectionManager) : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: SelectionManager = manager

    override fun invoke(coordinates: Any?): Any? {
        return SelectionManager.`$r8$lambda$HfsDaoxQYROn8cgaTeCYnXFj2kc`(`f$0`, coordinates as LayoutCoordinates)
    }
}
