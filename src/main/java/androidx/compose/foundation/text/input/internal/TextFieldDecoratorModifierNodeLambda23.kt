package androidx.compose.foundation.text.input.internal

/**
 * Passes its two Int arguments and the Boolean to node.lambda23 in the same order, and returns
 * whatever that call returns.
 */
internal class TextFieldDecoratorModifierNodeLambda23(val node: TextFieldDecoratorModifierNode) :
    Function3<Int, Int, Boolean, Any?> {
  override fun invoke(
    p1: Int,
    p2: Int,
    p3: Boolean,
  ): Any? = node.lambda23(p1, p2, p3)
}
