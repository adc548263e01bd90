/*
 * Runs node.lambda8() on each call and yields Unit rather than a result value.
 */
package androidx.compose.foundation.text.input.internal

internal class TextFieldDecoratorModifierNodeLambda8(val node: TextFieldDecoratorModifierNode) :
    Function0<Unit> {
  override fun invoke() = node.lambda8()
}
