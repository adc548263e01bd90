/*
 * Wraps saveList as a Function2 object that accepts a list whose elements may be null.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope

class ListSaveFunction : Function2<SaverScope, List<out Any?>, Any?> {
    override fun invoke(p1: SaverScope, p2: List<out Any?>) = saveList(p1, p2)
}
