/*
 * Function object with a Saver save-step shape that passes the SaverScope and UrlAnnotation
 * through and returns the result.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope

class `SaversKt$$ExternalSyntheticLambda56`() : Function2<SaverScope, UrlAnnotation, Any?> {

  override operator fun invoke(a: SaverScope, b: UrlAnnotation): Any? =
      `$r8$lambda$U2xTysvpDkkubqC7Dx5vqRZ4U08`(a, b)
}
