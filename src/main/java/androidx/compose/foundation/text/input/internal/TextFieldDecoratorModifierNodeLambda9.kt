/*
 * Forwards a ClipEntry and its ClipMetadata to node.lambda9, in that order, so the node fits
 * wherever a two-argument clip callback is expected.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata

internal class TextFieldDecoratorModifierNodeLambda9(val node: TextFieldDecoratorModifierNode) :
    Function2<ClipEntry, ClipMetadata, Unit> {
  override fun invoke(p1: ClipEntry,
    p2: ClipMetadata) = node.lambda9(p1, p2)
}
