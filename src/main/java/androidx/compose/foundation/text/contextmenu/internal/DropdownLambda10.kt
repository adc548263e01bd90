/*
 * Pairs a data provider with a no-argument action as a Function0, and invoking it hands both to
 * dropdownLambda10.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider

class DropdownLambda10(
    val provider: TextContextMenuDataProvider,
    val action: Function0<*>
) : Function0<Unit> {
    override fun invoke() {
        dropdownLambda10(provider, action)
    }
}
