/*
 * Wraps saveTextRange as a Function2 object, passing the scope and TextRange straight through.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope

class TextRangeSaveFunction : Function2<SaverScope, TextRange, Any?> {
    override fun invoke(p1: SaverScope, p2: TextRange) = saveTextRange(p1, p2)
}
