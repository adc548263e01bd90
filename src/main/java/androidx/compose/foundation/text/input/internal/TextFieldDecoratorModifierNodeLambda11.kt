/*
 * Forwards each FillableData to node.lambda11, along with the enabled flag fixed at construction,
 * so every call sees that same captured value.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.autofill.FillableData

internal class TextFieldDecoratorModifierNodeLambda11(val enabled: Boolean, val node: TextFieldDecoratorModifierNode) :
    Function1<FillableData, Unit> {
  override fun invoke(p1: FillableData) = node.lambda11(enabled, p1)
}
