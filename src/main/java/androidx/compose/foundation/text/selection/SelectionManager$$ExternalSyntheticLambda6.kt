package androidx.compose.foundation.text.selection

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Wraps a SelectionManager as a function of one LayoutCoordinates, forwarding the manager and the
 * cast value to a static SelectionManager method.
 */
class `SelectionManager$$ExternalSyntheticLambda6`(manager: SelectionManager) : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: SelectionManager = manager

    override fun invoke(coordinates: Any?): Any? {
        return SelectionManager.`$r8$lambda$LSfnV0vw1F0FZ_13R6FfszpV1d0`(`f$0`, coordinates as LayoutCoordinates)
    }
}
