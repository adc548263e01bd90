/*
 * Stores leading and trailing icon functions, padding values and an integer flag, and passes them
 * to a target function each time it is called with a Composer and an Int.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

// Forwards the captured arguments to the lambda body in SegmentedButtonKt.
class `SegmentedButtonKt$$ExternalSyntheticLambda9`(val leadingIcon: Function2<*, *, *>, val trailingIcon: Function2<*, *, *>, val padding: PaddingValues, val changed: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, force: Int) {
    // The stored values come first, with the composer and force last.
    return `$r8$lambda$kqjv_1Q84KpsZbIPCSuy26HPxbQ`(leadingIcon, trailingIcon, padding, changed, composer, force)
  }
}
