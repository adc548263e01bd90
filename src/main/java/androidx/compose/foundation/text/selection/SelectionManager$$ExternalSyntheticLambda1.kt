/*
 * Wraps a SelectionManager as a six-argument function. Each call casts the arguments and forwards
 * them, with the manager first, to a static SelectionManager method.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class `SelectionManager$$ExternalSyntheticLambda1`(manager: SelectionManager) :
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    @JvmField
    val `f$0`: SelectionManager = manager

    override fun invoke(
        firstFlag: Any?,
        coordinates: Any?,
        firstOffset: Any?,
        secondOffset: Any?,
        secondFlag: Any?,
        adjustment: Any?
    ): Any? {
        // The arguments keep the order they arrived in. A null or wrongly typed value fails its
        // cast and throws before the static method runs.
        return SelectionManager.`$r8$lambda$ZDQLZb9LJigT2BDB86S_Ok9UVew`(
            `f$0`, firstFlag as Boolean, coordinates as LayoutCoordinates,
            firstOffset as Offset, secondOffset as Offset, secondFlag as Boolean, adjustment as SelectionAdjustment
        )
    }
}
