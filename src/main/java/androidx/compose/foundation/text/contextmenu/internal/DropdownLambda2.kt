/*
 * Captures a session, provider, action and Int, then forwards them to dropdownLambda2 with the
 * Composer and changed Int, keeping the captured values first in declaration order.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.runtime.Composer

class DropdownLambda2(
    val session: TextContextMenuSession,
    val provider: TextContextMenuDataProvider,
    val action: Function0<*>,
    val flags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The Composer may be null and is passed on without a check.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        dropdownLambda2(session, provider, action, flags, composer, changed)
    }
}
