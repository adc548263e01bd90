/*
 * Wraps a SelectionManager as a function of one Boolean, forwarding the manager and the cast flag
 * to a static SelectionManager method.
 */
package androidx.compose.foundation.text.selection

class `SelectionManager$$ExternalSyntheticLambda8`(manager: SelectionManager) : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: SelectionManager = manager

    override fun invoke(flag: Any?): Any? {
        return SelectionManager.`$r8$lambda$zLeWcKaMmRWRj32IAD3cZeEgMgU`(`f$0`, flag as Boolean)
    }
}
