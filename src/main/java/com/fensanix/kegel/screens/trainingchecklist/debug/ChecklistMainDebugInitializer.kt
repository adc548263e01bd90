/*
 * Contract for a debug hook that runs with an Android Context and LifecycleOwner.
 */
package com.fensanix.kegel.screens.trainingchecklist.debug

import android.content.Context

import androidx.lifecycle.LifecycleOwner

interface ChecklistMainDebugInitializer {
    fun initialize(context: Context, lifecycleOwner: LifecycleOwner)
}
