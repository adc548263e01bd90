/*
 * Makes saveFontSynthesis usable as a Function2 object that takes a SaverScope and FontSynthesis
 * and returns the call's result.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.font.FontSynthesis

class FontSynthesisSaveFunction : Function2<SaverScope, FontSynthesis, Any?> {
    override fun invoke(p1: SaverScope, p2: FontSynthesis) = saveFontSynthesis(p1, p2)
}
