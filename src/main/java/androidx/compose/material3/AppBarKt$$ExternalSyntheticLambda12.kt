/*
 * Binds a TopAppBarState to an AppBarKt helper, giving a function of one IntSize argument.
 */
package androidx.compose.material3

import androidx.compose.ui.unit.IntSize

class `AppBarKt$$ExternalSyntheticLambda12`(topAppBarState: TopAppBarState) : Function1<Any?, Any?> {
    /**
     * Set once at construction and passed first on each call.
     */
    @JvmField
    val `f$0`: TopAppBarState = topAppBarState

    // kotlin.jvm.functions.Function1
    override fun invoke(obj: Any?): Any? {
        // A null size passes the cast unchanged.
        return AppBarKt.`$r8$lambda$WDzzFRV_HGjnLGbZciay7eLhAzs`(this.`f$0`, obj as IntSize?)
    }
}
