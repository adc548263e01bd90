/*
 * Adapts saveLocaleList to the Function2 interface, passing the SaverScope and LocaleList straight
 * through.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.intl.LocaleList

class LocaleListSaveFunction : Function2<SaverScope, LocaleList, Any?> {
    override fun invoke(p1: SaverScope, p2: LocaleList) = saveLocaleList(p1, p2)
}
