/*
 * Passes each Offset it is called with straight to node.lambda13 and returns nothing.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.geometry.Offset

internal class TextFieldDecoratorModifierNodeLambda13(val node: TextFieldDecoratorModifierNode) :
    Function1<Offset, Unit> {
  override fun invoke(p1: Offset) = node.lambda13(p1)
}
