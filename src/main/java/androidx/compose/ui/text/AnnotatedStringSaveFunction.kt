/*
 * Wraps saveAnnotatedString as a two-argument function object, passing the scope and string
 * straight through.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope

class AnnotatedStringSaveFunction : Function2<SaverScope, AnnotatedString, Any?> {
    override fun invoke(p1: SaverScope, p2: AnnotatedString) = saveAnnotatedString(p1, p2)
}
