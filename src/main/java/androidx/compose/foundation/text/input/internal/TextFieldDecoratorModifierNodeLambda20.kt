/*
 * Hands each list, whose element type is not checked here, to node.lambda20.
 */
package androidx.compose.foundation.text.input.internal

internal class TextFieldDecoratorModifierNodeLambda20(val node: TextFieldDecoratorModifierNode) :
    Function1<List<*>, Unit> {
  override fun invoke(p1: List<*>) = node.lambda20(p1)
}
