/*
 * Makes saveTextGeometricTransform callable as a Function2 object, forwarding the SaverScope and
 * TextGeometricTransform and returning whatever the call yields.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.TextGeometricTransform

class TextGeometricTransformSaveFunction : Function2<SaverScope, TextGeometricTransform, Any?> {
    override fun invoke(p1: SaverScope, p2: TextGeometricTransform) = saveTextGeometricTransform(p1, p2)
}
