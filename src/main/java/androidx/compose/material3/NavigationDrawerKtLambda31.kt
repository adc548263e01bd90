/*
 * A stateless function that maps a DrawerValue to whatever
 * `$r8$lambda$2BFSr5VJGlI_hxzBsV07OmzvpZc` returns for it.
 */
package androidx.compose.material3

internal class `NavigationDrawerKt$$ExternalSyntheticLambda31` : Function1<DrawerValue, Any?> {
    override operator fun invoke(p1: DrawerValue): Any? = `$r8$lambda$2BFSr5VJGlI_hxzBsV07OmzvpZc`(p1)
}
