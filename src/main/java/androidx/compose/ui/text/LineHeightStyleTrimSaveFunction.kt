/*
 * Wraps saveLineHeightStyleTrim as a Function2 object whose invoke hands over the scope and Trim
 * value and returns the result.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.LineHeightStyle

class LineHeightStyleTrimSaveFunction : Function2<SaverScope, LineHeightStyle.Trim, Any?> {
    override fun invoke(p1: SaverScope, p2: LineHeightStyle.Trim) = saveLineHeightStyleTrim(p1, p2)
}
