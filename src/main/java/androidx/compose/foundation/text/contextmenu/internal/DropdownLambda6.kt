/*
 * Holds one context menu component, and when invoked with a Composer and changed Int, hands all
 * three to dropdownLambda6.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent
import androidx.compose.runtime.Composer

class DropdownLambda6(
    val component: TextContextMenuComponent
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        dropdownLambda6(component, composer, changed)
    }
}
