/*
 * Adapts another AppBarKt helper into a one-argument function taking a semantics receiver and
 * returning its result.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class `AppBarKt$$ExternalSyntheticLambda30` : Function1<Any?, Any?> {
    // kotlin.jvm.functions.Function1
    override fun invoke(obj: Any?): Any? {
        return AppBarKt.`$r8$lambda$XQL_kbMYC4K71LYVrYH1m8Y_eSQ`(obj as SemanticsPropertyReceiver?)
    }
}
