/*
 * Wraps a menu session as a no-argument function whose invoke closes that session.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession

class DropdownLambda11(
    val session: TextContextMenuSession
) : Function0<Unit> {
    override fun invoke() {
        session.close()
    }
}
