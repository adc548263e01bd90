/*
 * Wraps a SelectionManager as a function of one Long, forwarding the manager and the cast value to
 * a static SelectionManager method.
 */
package androidx.compose.foundation.text.selection

class `SelectionManager$$ExternalSyntheticLambda4`(manager: SelectionManager) : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: SelectionManager = manager

    override fun invoke(value: Any?): Any? {
        return SelectionManager.`$r8$lambda$UAuHUUGChDaxd8XveM5GxC3ntM4`(`f$0`, value as Long)
    }
}
