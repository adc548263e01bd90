/*
 * Captures a data provider and a menu session, and each invoke passes them to dropdownLambda1,
 * followed by the Composer and changed Int it receives.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.runtime.Composer

class DropdownLambda1(
    val provider: TextContextMenuDataProvider,
    val session: TextContextMenuSession
) : Function2<Composer?, Int, Unit> {
    /**
     * Nothing is stored between calls, so every invocation forwards the same provider and session
     * that were given at construction.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        dropdownLambda1(provider, session, composer, changed)
    }
}
