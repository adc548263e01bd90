/*
 * Has the same captured fields as DropdownLambda8 (index, Long offset and Int), but invoke routes
 * them to dropdownLambda9 instead.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.runtime.Composer

class DropdownLambda9(
    val index: Int,
    val offset: Long,
    val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        dropdownLambda9(index, offset, flags, composer, changed)
    }
}
