/*
 * Wraps saveHyphens in a Function2 class, handing the scope and Hyphens value over unchanged.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.Hyphens

class HyphensSaveFunction : Function2<SaverScope, Hyphens, Any?> {
    override fun invoke(p1: SaverScope, p2: Hyphens) = saveHyphens(p1, p2)
}
