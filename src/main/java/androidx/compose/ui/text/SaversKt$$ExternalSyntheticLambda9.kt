/*
 * Function object shaped like a Saver save step that hands the SaverScope and FontWeight to a
 * package-level function and returns its result.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.font.FontWeight

class `SaversKt$$ExternalSyntheticLambda9`() : Function2<SaverScope, FontWeight, Any?> {

  override operator fun invoke(a: SaverScope, b: FontWeight): Any? =
      `$r8$lambda$muWE7MSz590YWAntMOyrj1VpJNs`(a, b)
}
