/*
 * Binds a BottomAppBarScrollBehavior to an AppBarKt helper as a three-argument function of measure
 * scope, measurable and constraints.
 */
package androidx.compose.material3

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class `AppBarKt$$ExternalSyntheticLambda4`(bottomAppBarScrollBehavior: BottomAppBarScrollBehavior) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set once at construction and passed first on each call.
     */
    @JvmField
    val `f$0`: BottomAppBarScrollBehavior = bottomAppBarScrollBehavior

    // kotlin.jvm.functions.Function3
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        // Each argument is cast in position, so a non-null argument of the wrong type throws
        // ClassCastException before the helper runs.
        return AppBarKt.`$r8$lambda$_daPqurrOF1LxMYlO_gi9UMWIP0`(this.`f$0`, obj as MeasureScope?, obj2 as Measurable?, obj3 as Constraints?)
    }
}
