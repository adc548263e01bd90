/*
 * Passes each KeyCommand it receives to node.lambda16 and returns nothing, so the node can act as
 * a key-command handler.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.KeyCommand

internal class TextFieldDecoratorModifierNodeLambda16(val node: TextFieldDecoratorModifierNode) :
    Function1<KeyCommand, Unit> {
  override fun invoke(p1: KeyCommand) = node.lambda16(p1)
}
