/*
 * Pairs lifecycle callbacks with a Flow of AppState values for collectors.
 */
package com.fensanix.kegel.core.app.domain.state

import androidx.lifecycle.DefaultLifecycleObserver
import com.fensanix.kegel.core.app.domain.model.AppState
import kotlinx.coroutines.flow.Flow

interface AppStateObserver : DefaultLifecycleObserver {
    val appStateObservable: Flow<AppState>
}
