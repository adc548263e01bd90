/*
 * initialize has no effect and keeps no state, so callers may invoke it any number of times.
 */
package com.fensanix.kegel.screens.trainingchecklist.debug

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.fensanix.kegel.framework.storage.Storage

/**
 * Sets up nothing: the checklist debug tools stay off in this build, so the storage, context and
 * lifecycle owner are ignored.
 */
class ChecklistMainDebugInitializerImpl(
    private val storage: Storage
) : ChecklistMainDebugInitializer {

    override fun initialize(context: Context, lifecycleOwner: LifecycleOwner) {

    }
}
