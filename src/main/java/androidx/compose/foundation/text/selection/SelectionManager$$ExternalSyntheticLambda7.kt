package androidx.compose.foundation.text.selection

import androidx.compose.ui.focus.FocusState

/**
 * Wraps a SelectionManager as a function of one FocusState. It forwards the manager and the cast
 * focus state to a static SelectionManager method.
 */
class `SelectionManager$$ExternalSyntheticLambda7`(manager: SelectionManager) : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: SelectionManager = manager

    override fun invoke(focusState: Any?): Any? {
        return SelectionManager.`$r8$lambda$ya2iFtGGV3aCI2yBc05zMZmEqCk`(`f$0`, focusState as FocusState)
    }
}
