/*
 * Fetches a SystemSoundChangedStatusReceiver from the Koin scope of the given component on each
 * call, forwarding the optional qualifier and parameters; the lookup happens when invoked, not at
 * construction.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import android.content.ComponentCallbacks

import com.fensanix.kegel.core.sound.domain.SystemSoundChangedStatusReceiver

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HybridDarkBillingSystemSoundReceiverProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> SystemSoundChangedStatusReceiver {
    override fun invoke(): SystemSoundChangedStatusReceiver = callbacks.getKoinScope().get(
        SystemSoundChangedStatusReceiver::class,
        qualifier,
        parameters,
    )
}
