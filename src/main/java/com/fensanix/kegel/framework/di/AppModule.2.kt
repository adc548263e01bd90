package com.fensanix.kegel.framework.di

import com.fensanix.kegel.framework.repository.api.BillingNetworkDataSource
import com.fensanix.kegel.framework.repository.api.BillingNetworkDataSourceImpl
import com.fensanix.kegel.framework.repository.api.analytics.AnalyticsNetworkDataSource
import com.fensanix.kegel.framework.repository.api.analytics.AnalyticsNetworkDataSourceImpl
import com.fensanix.kegel.framework.repository.checklist.ChecklistDataSource
import com.fensanix.kegel.framework.repository.checklist.ChecklistDataSourceImpl
import com.fensanix.kegel.screens.workout.common.data.datasource.VibroWorkoutProgressNetworkDataSource
import com.fensanix.kegel.screens.workout.common.data.datasource.VibroWorkoutProgressNetworkDataSourceImpl
import org.koin.dsl.module

/**
 * Bindings are keyed by interface type, so requesting an Impl class directly fails to resolve.
 */
private val dataSourceModule = module {
    single<BillingNetworkDataSource> { BillingNetworkDataSourceImpl(get(), get()) }
    single<ChecklistDataSource> { ChecklistDataSourceImpl(get()) }
    single<AnalyticsNetworkDataSource> { AnalyticsNetworkDataSourceImpl(get()) }
    // Unlike the singles above, this factory builds a new instance on every injection, so callers
    // share no state.
    factory<VibroWorkoutProgressNetworkDataSource> { VibroWorkoutProgressNetworkDataSourceImpl(get()) }
}
