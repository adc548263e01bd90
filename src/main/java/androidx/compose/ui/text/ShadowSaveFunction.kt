/*
 * Exposes saveShadow as a Function2 object, forwarding the SaverScope and Shadow unchanged.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.Shadow

class ShadowSaveFunction : Function2<SaverScope, Shadow, Any?> {
    override fun invoke(p1: SaverScope, p2: Shadow) = saveShadow(p1, p2)
}
