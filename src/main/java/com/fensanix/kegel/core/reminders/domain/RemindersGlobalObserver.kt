/*
 * Cancels reminders once the app is started, the web subscription is active and not the Default
 * type, and the reminders are reported expired. Subscription events and app state are paired, and
 * each pair is checked against these conditions.
 */
package com.fensanix.kegel.core.reminders.domain

import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionType
import com.fensanix.kegel.core.app.GlobalObserver
import com.fensanix.kegel.core.app.domain.model.AppState
import com.fensanix.kegel.core.app.domain.state.AppStateObserver
import com.fensanix.kegel.core.billing.domain.SubscriptionBusinessEventSubscriber
import com.fensanix.kegel.screens.reminders.common.domain.usecase.CancelRemindersUseCase
import com.fensanix.kegel.screens.reminders.common.domain.usecase.WereRemindersExpiredUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class RemindersGlobalObserver(
    private val subscriptionBusinessEventSubscriber: SubscriptionBusinessEventSubscriber,
    private val appStateObserver: AppStateObserver,
    private val wereRemindersExpiredUseCase: WereRemindersExpiredUseCase,
    private val cancelRemindersUseCase: CancelRemindersUseCase,
    private val appScope: CoroutineScope
) : GlobalObserver {

    /**
     * Returns at once, as the work runs in a coroutine in appScope. Each call launches another
     * independent collector.
     */
    override fun observe() {
        appScope.launch {
            // combine waits until both flows have emitted, then re-pairs the latest values
            // whenever either changes. A state change alone re-checks the last event.
            subscriptionBusinessEventSubscriber.getEvent()
                .combine(appStateObserver.appStateObservable) { event, state -> event to state }
                // Only a started app with an active non-default web subscription and expired reminders
                .filter { (event, state) ->
                    state == AppState.Started &&
                            event.webSubsState.isActive &&
                            event.webSubsState.type != WebSubscriptionType.Default &&
                            wereRemindersExpiredUseCase()
                }
                .collect {
                    // Runs for every pair that passes the filter, so repeated qualifying emissions
                    // cancel again.
                    cancelRemindersUseCase()
                }
        }
    }
}
