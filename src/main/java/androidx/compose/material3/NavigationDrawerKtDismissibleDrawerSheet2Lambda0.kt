/*
 * Supplies a Float on demand: each invoke passes the stored DrawerState to
 * `NavigationDrawerKt$DismissibleDrawerSheet$2`.`$r8$lambda$ZeGDnCuSnfSg2bTmbJUwv4KYfXQ` and
 * returns its result, so nothing is cached between calls.
 */
package androidx.compose.material3

import androidx.compose.material3.internal.FloatProducer

internal class `NavigationDrawerKt$DismissibleDrawerSheet$2$$ExternalSyntheticLambda0`(
    @JvmField val `f$0`: DrawerState,
) : FloatProducer {
    override operator fun invoke(): Float =
        `NavigationDrawerKt$DismissibleDrawerSheet$2`.`$r8$lambda$ZeGDnCuSnfSg2bTmbJUwv4KYfXQ`(`f$0`)
}
