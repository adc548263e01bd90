/*
 * A stateless FloatProducer: every invoke returns the Float from
 * `$r8$lambda$BJwIEQVSbyb16_BmopdkZr_xROw`, which is called with no arguments.
 */
package androidx.compose.material3

import androidx.compose.material3.internal.FloatProducer

internal class `NavigationDrawerKt$$ExternalSyntheticLambda8` : FloatProducer {
    override operator fun invoke(): Float = `$r8$lambda$BJwIEQVSbyb16_BmopdkZr_xROw`()
}
