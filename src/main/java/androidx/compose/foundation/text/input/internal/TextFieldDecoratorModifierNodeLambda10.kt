/*
 * Forwards each DragAndDropEvent it receives to node.lambda10, so the node can serve as a
 * one-argument event callback.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.draganddrop.DragAndDropEvent

internal class TextFieldDecoratorModifierNodeLambda10(val node: TextFieldDecoratorModifierNode) :
    Function1<DragAndDropEvent, Unit> {
  override fun invoke(p1: DragAndDropEvent) = node.lambda10(p1)
}
