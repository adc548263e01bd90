/*
 * Turns saveLineHeightStyleMode into a Function2 object; invoke passes the SaverScope and
 * LineHeightStyle.Mode through and returns the result.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.LineHeightStyle

class LineHeightStyleModeSaveFunction : Function2<SaverScope, LineHeightStyle.Mode, Any?> {
    override fun invoke(p1: SaverScope, p2: LineHeightStyle.Mode) = saveLineHeightStyleMode(p1, p2)
}
