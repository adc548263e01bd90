/*
 * Captures a nullable Modifier, block and content plus two Ints, and invoke passes all five to
 * toolbarProviderLambda5, followed by the Composer and changed Int.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ToolbarProviderLambda5(
    val modifier: Modifier?,
    val block: Function1<*, *>?,
    val content: Function2<*, *, *>?,
    val flags: Int,
    val mask: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Null fields are forwarded as they are, because this class never checks them.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        toolbarProviderLambda5(modifier, block, content, flags, mask, composer, changed)
    }
}
