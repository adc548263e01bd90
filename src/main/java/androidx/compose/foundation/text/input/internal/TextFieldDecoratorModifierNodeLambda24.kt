package androidx.compose.foundation.text.input.internal

/**
 * Calls node.lambda24 with the index fixed at construction and returns that call's result.
 */
internal class TextFieldDecoratorModifierNodeLambda24(val node: TextFieldDecoratorModifierNode, val index: Int) :
    Function0<Any?> {
  override fun invoke(): Any? = node.lambda24(index)
}
