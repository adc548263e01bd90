/*
 * Invokes TextFieldDecoratorModifierNodePointerInputNode1112.lambda0 with the captured node on
 * every call, and returns Unit.
 */
package androidx.compose.foundation.text.input.internal

internal class TextFieldDecoratorModifierNodePointerInputNode1112Lambda0(val node: TextFieldDecoratorModifierNode) :
    Function0<Unit> {
  override fun invoke() = TextFieldDecoratorModifierNodePointerInputNode1112.lambda0(node)
}
