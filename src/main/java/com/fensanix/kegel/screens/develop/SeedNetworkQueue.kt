package com.fensanix.kegel.screens.develop

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun DevelopFragment.seedNetworkQueue() {
    // Resolves to the fragment's own suspend seedNetworkQueue()
    seedNetworkQueue()
    // The toast must run on the main thread, and only after seeding has finished.
    withContext(Dispatchers.Main) {
        // TODO: string
        Toast.makeText(requireContext(), "Network queue seeded", Toast.LENGTH_SHORT).show()
    }
}
