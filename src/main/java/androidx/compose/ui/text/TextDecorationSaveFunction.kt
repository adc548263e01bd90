/*
 * Forwards a SaverScope and TextDecoration to saveTextDecoration, exposing that call as a
 * Function2 object instance.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.TextDecoration

class TextDecorationSaveFunction : Function2<SaverScope, TextDecoration, Any?> {
    override fun invoke(p1: SaverScope, p2: TextDecoration) = saveTextDecoration(p1, p2)
}
