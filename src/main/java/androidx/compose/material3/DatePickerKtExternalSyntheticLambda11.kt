/*
 * Binds a SelectedRangeInfo and DatePickerColors so that a ContentDrawScope callback hands all
 * three to lambda11 on each draw call.
 */
package androidx.compose.material3

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class DatePickerKtExternalSyntheticLambda11(val info: SelectedRangeInfo, val colors: DatePickerColors)
        : Function1<ContentDrawScope, Any?> {
    /**
     * The scope is the third argument, after the two captured values.
     */
    override fun invoke(scope: ContentDrawScope): Any? {
        return lambda11(info, colors, scope)
    }
}
