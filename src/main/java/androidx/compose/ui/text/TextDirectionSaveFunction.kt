/*
 * Adapts saveTextDirection to the Function2 interface; invoke passes the scope and TextDirection
 * along and returns the result.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.TextDirection

class TextDirectionSaveFunction : Function2<SaverScope, TextDirection, Any?> {
    override fun invoke(p1: SaverScope, p2: TextDirection) = saveTextDirection(p1, p2)
}
