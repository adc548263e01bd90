/*
 * Wraps a SelectionManager as a no-argument function, handing the held manager to a static
 * SelectionManager method on each call and returning its result.
 */
package androidx.compose.foundation.text.selection

class `SelectionManager$$ExternalSyntheticLambda2`(manager: SelectionManager) : Function0<Any?> {
    @JvmField
    val `f$0`: SelectionManager = manager

    override fun invoke(): Any? {
        return SelectionManager.`$r8$lambda$WWLHP3A8nr6wjF_ajrgdRrSF4_E`(`f$0`)
    }
}
