/*
 * Captures a session, menu data and an Int, and invoke forwards them to dropdownLambda4, followed
 * by the Composer and changed Int.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.runtime.Composer

class DropdownLambda4(
    val session: TextContextMenuSession,
    val data: TextContextMenuData,
    val flags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The session comes before the data here, the reverse of the order DropdownLambda3 uses.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        dropdownLambda4(session, data, flags, composer, changed)
    }
}
