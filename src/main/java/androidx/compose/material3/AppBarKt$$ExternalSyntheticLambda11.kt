/*
 * Adapts an AppBarKt helper into a one-argument function that takes a semantics receiver and
 * returns the helper's result.
 */
package androidx.compose.material3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class `AppBarKt$$ExternalSyntheticLambda11` : Function1<Any?, Any?> {
    // kotlin.jvm.functions.Function1
    override fun invoke(obj: Any?): Any? {
        // A null argument passes the cast as null, while a non-null value of any other type throws
        // ClassCastException.
        return AppBarKt.`$r8$lambda$re2TFP8XxWrSKRuH6Jb7QkPoYj4`(obj as SemanticsPropertyReceiver?)
    }
}
