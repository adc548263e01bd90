package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.text.AnnotatedString

/**
 * Forwards each AnnotatedString to node.lambda22, along with the enabled flag captured at
 * construction, which stays fixed for every call.
 */
internal class TextFieldDecoratorModifierNodeLambda22(val enabled: Boolean, val node: TextFieldDecoratorModifierNode) :
    Function1<AnnotatedString, Unit> {
  override fun invoke(p1: AnnotatedString) = node.lambda22(enabled, p1)
}
