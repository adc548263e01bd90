/*
 * Captures an index, a Long offset and an Int, and forwards them to dropdownLambda8 with the
 * Composer and changed Int.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.runtime.Composer

class DropdownLambda8(
    val index: Int,
    val offset: Long,
    val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        dropdownLambda8(index, offset, flags, composer, changed)
    }
}
