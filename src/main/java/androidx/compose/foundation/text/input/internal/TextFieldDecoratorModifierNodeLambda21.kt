package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.text.AnnotatedString

/**
 * Forwards each AnnotatedString to node.lambda21, along with the enabled flag captured at
 * construction, which stays fixed for every call.
 */
internal class TextFieldDecoratorModifierNodeLambda21(val enabled: Boolean, val node: TextFieldDecoratorModifierNode) :
    Function1<AnnotatedString, Unit> {
  override fun invoke(p1: AnnotatedString) = node.lambda21(enabled, p1)
}
