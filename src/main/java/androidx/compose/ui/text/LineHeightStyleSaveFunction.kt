/*
 * Forwards a SaverScope and LineHeightStyle to saveLineHeightStyle, exposing that call as a
 * reusable Function2 instance.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.LineHeightStyle

class LineHeightStyleSaveFunction : Function2<SaverScope, LineHeightStyle, Any?> {
    override fun invoke(p1: SaverScope, p2: LineHeightStyle) = saveLineHeightStyle(p1, p2)
}
