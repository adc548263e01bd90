/*
 * Function object shaped like a Saver save step that passes the SaverScope and
 * VerbatimTtsAnnotation to a package-level function.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope

class `SaversKt$$ExternalSyntheticLambda53`() : Function2<SaverScope, VerbatimTtsAnnotation, Any?> {

  override operator fun invoke(a: SaverScope, b: VerbatimTtsAnnotation): Any? =
      `$r8$lambda$D_SnLp5A0hn_FHUbFJV_tSD2Yt4`(a, b)
}
