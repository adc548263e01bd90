/*
 * Adapts saveBaselineShift to the Function2 interface, so a BaselineShift and its SaverScope can
 * be handed over as one object.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.BaselineShift

class BaselineShiftSaveFunction : Function2<SaverScope, BaselineShift, Any?> {
    override fun invoke(p1: SaverScope, p2: BaselineShift) = saveBaselineShift(p1, p2)
}
