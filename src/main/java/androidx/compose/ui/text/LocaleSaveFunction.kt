/*
 * Forwards the SaverScope and Locale to saveLocale and returns that call's result as Any?.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.intl.Locale

class LocaleSaveFunction : Function2<SaverScope, Locale, Any?> {
    override fun invoke(p1: SaverScope, p2: Locale) = saveLocale(p1, p2)
}
