package androidx.compose.foundation.text.input.internal

/**
 * Calls node.lambda18 with the index fixed at construction and returns that call's result.
 */
internal class TextFieldDecoratorModifierNodeLambda18(val node: TextFieldDecoratorModifierNode, val index: Int) :
    Function0<Any?> {
  override fun invoke(): Any? = node.lambda18(index)
}
