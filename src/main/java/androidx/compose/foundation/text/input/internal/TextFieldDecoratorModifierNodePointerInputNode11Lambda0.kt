/*
 * Captures a TextFieldSelectionState and a node, then on each call passes both, state first, to
 * TextFieldDecoratorModifierNodePointerInputNode11.lambda0, and returns Unit.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

internal class TextFieldDecoratorModifierNodePointerInputNode11Lambda0(val state: TextFieldSelectionState, val node: TextFieldDecoratorModifierNode) :
    Function0<Unit> {
  override fun invoke() = TextFieldDecoratorModifierNodePointerInputNode11.lambda0(state, node)
}
