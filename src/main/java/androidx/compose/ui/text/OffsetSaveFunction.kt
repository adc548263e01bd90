/*
 * Wraps saveOffset as a Function2 object that passes the scope and Offset through unchanged.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset

class OffsetSaveFunction : Function2<SaverScope, Offset, Any?> {
    override fun invoke(p1: SaverScope, p2: Offset) = saveOffset(p1, p2)
}
