/*
 * Delegates to saveLineHeightStyleAlignment, so a LineHeightStyle.Alignment and its SaverScope can
 * be passed through a plain Function2 object instance.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.LineHeightStyle

class LineHeightStyleAlignmentSaveFunction : Function2<SaverScope, LineHeightStyle.Alignment, Any?> {
    override fun invoke(p1: SaverScope, p2: LineHeightStyle.Alignment) = saveLineHeightStyleAlignment(p1, p2)
}
