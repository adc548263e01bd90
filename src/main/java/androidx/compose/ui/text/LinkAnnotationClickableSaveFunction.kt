/*
 * Exposes saveLinkAnnotationClickable as a Function2 object, forwarding the SaverScope and
 * Clickable annotation unchanged.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope

class LinkAnnotationClickableSaveFunction : Function2<SaverScope, LinkAnnotation.Clickable, Any?> {
    override fun invoke(p1: SaverScope, p2: LinkAnnotation.Clickable) = saveLinkAnnotationClickable(p1, p2)
}
