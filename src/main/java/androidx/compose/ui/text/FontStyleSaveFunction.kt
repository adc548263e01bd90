/*
 * Forwards the SaverScope and FontStyle to saveFontStyle and returns whatever that call yields.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.font.FontStyle

class FontStyleSaveFunction : Function2<SaverScope, FontStyle, Any?> {
    override fun invoke(p1: SaverScope, p2: FontStyle) = saveFontStyle(p1, p2)
}
