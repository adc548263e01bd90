/*
 * Turns locale-change events from the app config subscriber into a Finish navigation event for the
 * screen to collect. The subscription starts in init on viewModelScope, so it runs until the view
 * model is cleared. Each of the three locale events sends Finish, and all other config events are
 * ignored.
 */
package com.fensanix.kegel.stretching.workout.presentation.activity

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.common.config.domain.AppConfigEventSubscriber
import com.fensanix.kegel.common.config.domain.model.AppConfigEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class StretchingWorkoutActivityViewModel(
    appConfigEventSubscriber: AppConfigEventSubscriber,
) : BaseViewModel() {

    sealed class NavigationEvent {
        data object Finish : NavigationEvent()
    }

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * each Finish reaches only one collector without being replayed.
     */
    private val _navigationEvent = Channel<NavigationEvent>()
    val navigationEvent: Flow<NavigationEvent> = _navigationEvent.receiveAsFlow()

    init {
        viewModelScope.launch {
            appConfigEventSubscriber.getEvent().collect { event ->
                when (event) {
                    is AppConfigEvent.LocaleEvent.AppChangedLocale,
                    is AppConfigEvent.LocaleEvent.SystemChangedLocale,
                    is AppConfigEvent.LocaleEvent.SystemAppLocaleConfigurationChanged -> {
                        _navigationEvent.send(NavigationEvent.Finish)
                    }

                    else -> Unit
                }
            }
        }
    }
}
