/*
 * Function object with a Saver save-step shape that passes the SaverScope and TextLinkStyles
 * through and returns the result.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope

class `SaversKt$$ExternalSyntheticLambda61`() : Function2<SaverScope, TextLinkStyles, Any?> {

  override operator fun invoke(a: SaverScope, b: TextLinkStyles): Any? =
      `$r8$lambda$DkEaEKXSs3Ki_DJIrtNZPaii1iU`(a, b)
}
