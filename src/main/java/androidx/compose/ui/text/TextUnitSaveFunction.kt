/*
 * Forwards the SaverScope and TextUnit to saveTextUnit and returns that call's result.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.unit.TextUnit

class TextUnitSaveFunction : Function2<SaverScope, TextUnit, Any?> {
    override fun invoke(p1: SaverScope, p2: TextUnit) = saveTextUnit(p1, p2)
}
