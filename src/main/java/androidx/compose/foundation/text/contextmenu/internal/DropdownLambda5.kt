/*
 * Binds a Modifier, a content function and an Int, and each invoke passes them to dropdownLambda5
 * with the Composer and changed Int.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DropdownLambda5(
    val modifier: Modifier,
    val content: Function2<*, *, *>,
    val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        dropdownLambda5(modifier, content, flags, composer, changed)
    }
}
