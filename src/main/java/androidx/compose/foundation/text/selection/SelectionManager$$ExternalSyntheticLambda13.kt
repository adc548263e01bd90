/*
 * Wraps a SelectionManager as a four-argument function that casts a Boolean, LayoutCoordinates,
 * Offset and SelectionAdjustment and forwards them with the manager to a static SelectionManager
 * method.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class `SelectionManager$$ExternalSyntheticLambda13`(manager: SelectionManager) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField
    val `f$0`: SelectionManager = manager

    override fun invoke(flag: Any?, coordinates: Any?, offset: Any?, adjustment: Any?): Any? {
        // The values are passed on in the order received. A null or mistyped argument fails its
        // cast and throws.
        return SelectionManager.`$r8$lambda$5f2BeCr_smvP3ZGhSZHlQnu7jEc`(
            `f$0`, flag as Boolean, coordinates as LayoutCoordinates,
            offset as Offset, adjustment as SelectionAdjustment
        )
    }
}
