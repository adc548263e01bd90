package com.fensanix.kegel.core.app.framework

import kotlinx.coroutines.flow.Flow

/***
 * This interface can me implemented in order to aggregate different events
 */
interface NavigationBusinessEventAggregator {

    /***
     * This method should implement aggregation of different business flows
     */
    fun observe(): Flow<Unit>
}
