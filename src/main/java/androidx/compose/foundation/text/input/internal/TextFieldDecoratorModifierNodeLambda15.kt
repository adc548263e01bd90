/*
 * Forwards each DragAndDropEvent it receives to node.lambda15, so the node can serve as a
 * one-argument event callback.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.draganddrop.DragAndDropEvent

internal class TextFieldDecoratorModifierNodeLambda15(val node: TextFieldDecoratorModifierNode) :
    Function1<DragAndDropEvent, Unit> {
  override fun invoke(p1: DragAndDropEvent) = node.lambda15(p1)
}
