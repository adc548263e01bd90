/*
 * Forwards each Boolean it receives to node.lambda7 and returns nothing.
 */
package androidx.compose.foundation.text.input.internal

internal class TextFieldDecoratorModifierNodeLambda7(val node: TextFieldDecoratorModifierNode) :
    Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) = node.lambda7(p1)
}
