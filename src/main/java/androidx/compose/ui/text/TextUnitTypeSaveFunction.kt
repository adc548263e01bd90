/*
 * Exposes saveTextUnitType as a Function2 object that hands over the scope and TextUnitType
 * unchanged.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.unit.TextUnitType

class TextUnitTypeSaveFunction : Function2<SaverScope, TextUnitType, Any?> {
    override fun invoke(p1: SaverScope, p2: TextUnitType) = saveTextUnitType(p1, p2)
}
