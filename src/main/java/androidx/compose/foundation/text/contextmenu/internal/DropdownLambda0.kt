/*
 * Binds a content function and an Int, so that invoking it with a Composer and changed Int calls
 * dropdownLambda0 with all four.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.runtime.Composer

class DropdownLambda0(
    val content: Function2<*, *, *>,
    val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        dropdownLambda0(content, flags, composer, changed)
    }
}
