/*
 * Exposes node.lambda2() as a no-argument function and returns its result unchanged.
 */
package androidx.compose.foundation.text.input.internal

internal class TextFieldDecoratorModifierNodeLambda2(val node: TextFieldDecoratorModifierNode) :
    Function0<Any?> {
  override fun invoke(): Any? = node.lambda2()
}
