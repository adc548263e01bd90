/*
 * Exposes node.lambda0() as a no-argument function and returns its result unchanged.
 */
package androidx.compose.foundation.text.input.internal

internal class TextFieldDecoratorModifierNodeLambda0(val node: TextFieldDecoratorModifierNode) :
    Function0<Any?> {
  override fun invoke(): Any? = node.lambda0()
}
