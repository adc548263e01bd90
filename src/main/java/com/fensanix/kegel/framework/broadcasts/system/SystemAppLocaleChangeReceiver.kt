/*
 * Forwards system locale changes to the app's configuration publisher: on a locale-changed
 * broadcast, onLocaleUpdated is launched in the injected app-wide scope, so onReceive returns
 * without waiting.
 */
package com.fensanix.kegel.framework.broadcasts.system

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fensanix.kegel.common.config.domain.AppConfigEventPublisher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class SystemAppLocaleChangeReceiver : BroadcastReceiver(), KoinComponent {

    private val appConfigEventPublisher: AppConfigEventPublisher by inject()
    /**
     * Looked up by name, so this must match the qualifier under which that scope is registered.
     */
    private val coroutineScope: CoroutineScope by inject(named("APP_COROUTINE_SCOPE"))

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent makes this comparison false, so nothing is launched.
        if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
            coroutineScope.launch {
                appConfigEventPublisher.onLocaleUpdated()
            }
        }
    }
}
