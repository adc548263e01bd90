/*
 * Maps a Density to the result of `$r8$lambda$sRUGMB_C2WIzHDQPBj6_TuF3Vl4`, which is called with
 * the stored DrawerState first and the density second.
 */
package androidx.compose.material3

import androidx.compose.ui.unit.Density

internal class `NavigationDrawerKt$$ExternalSyntheticLambda5`(
    @JvmField val `f$0`: DrawerState,
) : Function1<Density, Any?> {
    override operator fun invoke(p1: Density): Any? = `$r8$lambda$sRUGMB_C2WIzHDQPBj6_TuF3Vl4`(`f$0`, p1)
}
