/*
 * Supplies the profile screen with the nearest reminder as a Calendar and asks
 * NearestReminderManager to recompute it off the main thread. Construction starts one update, and
 * callers can trigger more through update().
 */
package com.fensanix.kegel.screens.profile.reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.extensions.getCalendarInstanceByLocale
import com.fensanix.kegel.screens.reminders.manager.NearestReminderManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import java.util.Calendar

class ProfileReminderViewModel(
    private val nearestReminderManager: NearestReminderManager
) : BaseViewModel(), KoinComponent {

    /**
     * Starts a refresh as soon as the ViewModel is created, so the first observer can receive a
     * current value.
     */
    init {
        update()
    }

    // Maps the nearest reminder time in millis to a locale-aware calendar, or null when none is set
    val nearestReminder: LiveData<Calendar?>
        get() = nearestReminderManager.nearestReminder
            .asLiveData(Dispatchers.IO)
            .map { reminder: Long? ->
                reminder?.let { getCalendarInstanceByLocale().apply { timeInMillis = it } }
            }

    fun update() {
        // Runs on the IO dispatcher inside viewModelScope, so the work is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            nearestReminderManager.update()
        }
    }
}
