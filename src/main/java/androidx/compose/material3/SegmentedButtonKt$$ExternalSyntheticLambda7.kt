package androidx.compose.material3

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable

// Forwards the placement call to the lambda body in SegmentedButtonKt.
class `SegmentedButtonKt$$ExternalSyntheticLambda7`(val state: State<*>, val multiSelect: Boolean, val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {
  /**
   * Placeable, state and flag are captured; only the placement scope is supplied per call.
   */
  override fun invoke(scope: Placeable.PlacementScope) {
    return `$r8$lambda$VpNH5nlAUaKSlaN7Lz6Zd9A4n40`(state, multiSelect, placeable, scope)
  }
}
