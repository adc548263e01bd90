/*
 * Deletes all rows through networkQueueDao, then switches to the main dispatcher, since a Toast
 * must be shown from the UI thread.
 */
package com.fensanix.kegel.screens.develop

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DevelopFragment.clearNetworkQueue() {
    networkQueueDao.deleteAll()
    withContext(Dispatchers.Main) {
        // TODO: string
        Toast.makeText(requireContext(), "Network queue cleared", Toast.LENGTH_SHORT).show()
    }
}
