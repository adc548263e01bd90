/*
 * Wraps saveTextAlign in a Function2 class that hands the scope and TextAlign straight through.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.TextAlign

class TextAlignSaveFunction : Function2<SaverScope, TextAlign, Any?> {
    override fun invoke(p1: SaverScope, p2: TextAlign) = saveTextAlign(p1, p2)
}
