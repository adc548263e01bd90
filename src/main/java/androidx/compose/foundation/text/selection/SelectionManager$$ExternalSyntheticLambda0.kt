/*
 * Wraps a SelectionManager as a no-argument function, handing the held manager to a static
 * SelectionManager method on each call and returning its result.
 */
package androidx.compose.foundation.text.selection

class `SelectionManager$$ExternalSyntheticLambda0`(manager: SelectionManager) : Function0<Any?> {
    @JvmField
    val `f$0`: SelectionManager = manager

    override fun invoke(): Any? {
        return SelectionManager.`$r8$lambda$cXYyta_etjonqZVFL6caDeBFs7M`(`f$0`)
    }
}
