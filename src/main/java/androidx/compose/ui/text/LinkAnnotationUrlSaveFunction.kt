/*
 * Forwards a SaverScope and LinkAnnotation.Url to saveLinkAnnotationUrl and returns its result.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope

class LinkAnnotationUrlSaveFunction : Function2<SaverScope, LinkAnnotation.Url, Any?> {
    override fun invoke(p1: SaverScope, p2: LinkAnnotation.Url) = saveLinkAnnotationUrl(p1, p2)
}
