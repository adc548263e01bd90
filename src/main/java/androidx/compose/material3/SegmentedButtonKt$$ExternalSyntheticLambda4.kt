package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Forwards the semantics receiver to the lambda body in SegmentedButtonKt.
class `SegmentedButtonKt$$ExternalSyntheticLambda4`() : Function1<SemanticsPropertyReceiver, Unit> {
  /**
   * Captures nothing, so every instance forwards just the receiver and behaves the same.
   */
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    return `$r8$lambda$lo67be3vqDpKe5DJ6iWEg8bUnWA`(receiver)
  }
}
