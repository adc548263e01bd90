/*
 * Binds a component to a session as a no-argument callback, and invoking it calls dropdownLambda7
 * with both, in that order.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession

class DropdownLambda7(
    val component: TextContextMenuComponent,
    val session: TextContextMenuSession
) : Function0<Unit> {
    override fun invoke() {
        dropdownLambda7(component, session)
    }
}
