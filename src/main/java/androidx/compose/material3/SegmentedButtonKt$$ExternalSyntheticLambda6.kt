/*
 * Adapts a measure callback so that the target also receives a stored State and a multi-select
 * flag, along with the scope, measurable and constraints.
 */
package androidx.compose.material3

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Forwards the measure call to the lambda body in SegmentedButtonKt.
class `SegmentedButtonKt$$ExternalSyntheticLambda6`(val state: State<*>, val multiSelect: Boolean) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
  override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
    // Returns the target's MeasureResult unchanged, and no sizing is done in this class.
    return `$r8$lambda$NS_Jx2zoN2LLHzZVffajn9dmMDk`(state, multiSelect, scope, measurable, constraints)
  }
}
