/*
 * Turns locale-change events from the app config subscriber into a one-shot Finish navigation
 * event for the screen. Collection starts in init, inside viewModelScope, so it runs for the whole
 * life of the view model and stops when it is cleared. The three locale event kinds each send
 * Finish, and every other event is ignored.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation.activity

import androidx.lifecycle.viewModelScope

import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.common.config.domain.AppConfigEventSubscriber
import com.fensanix.kegel.common.config.domain.model.AppConfigEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class FitnessWorkoutActivityViewModel(appConfigEventSubscriber: AppConfigEventSubscriber) :
    BaseViewModel() {

    /**
     * A default Channel is rendezvous, so send suspends the config collection until the UI
     * receives Finish.
     */
    private val _navigationEvent = Channel<NavigationEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, and an event is not replayed to a
     * later collector.
     */
    val navigationEvent: Flow<NavigationEvent> = _navigationEvent.receiveAsFlow()

    init {
        viewModelScope.launch {
            appConfigEventSubscriber.getEvent().collect { event ->
                when (event) {
                    is AppConfigEvent.LocaleEvent.AppChangedLocale,
                    is AppConfigEvent.LocaleEvent.SystemChangedLocale,
                    is AppConfigEvent.LocaleEvent.SystemAppLocaleConfigurationChanged ->
                        _navigationEvent.send(NavigationEvent.Finish)
                    else -> Unit
                }
            }
        }
    }

    sealed class NavigationEvent {
        data object Finish : NavigationEvent()
    }
}
