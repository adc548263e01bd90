/*
 * Seven constants naming plan section kinds, carrying no data.
 */
package com.fensanix.kegel.feature.plan.ui.adapter.model

internal enum class PlanViewType {
    Auth,
    KegelTraining,
    Meditations,
    Stretching,
    Fitness,
    IntimateAge,
    Calendar,
}
