/*
 * Exposes saveAnnotatedStringRange as a function object, forwarding the SaverScope and annotation
 * range unchanged and returning its result.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope

class AnnotatedStringRangeSaveFunction : Function2<SaverScope, AnnotatedString.Range<out Any>, Any?> {
    override fun invoke(p1: SaverScope, p2: AnnotatedString.Range<out Any>) =
        saveAnnotatedStringRange(p1, p2)
}
