/*
 * Records finished downloads reported by the system DownloadManager. onReceive acts only on
 * ACTION_DOWNLOAD_COMPLETE and looks the download id up through the DownloadManager held by
 * ChecklistDownloadManager. When the row's status is successful, it saves the local URI keyed by a
 * file name derived from that URI. The cursor is read and closed synchronously, while the save
 * runs in a background coroutine.
 */
package com.fensanix.kegel.framework.broadcasts

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fensanix.kegel.extensions.toUrlFileName
import com.fensanix.kegel.framework.managers.checklist.ChecklistDownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DownloadCompleteReceiver : BroadcastReceiver(), KoinComponent {

    private val checklistDownloadManager: ChecklistDownloadManager by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            // -1 is the fallback when the extra is absent, and the check below skips the query in
            // that case.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloadId != -1L) {
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val cursor = checklistDownloadManager.downloadManager.query(query)
                try {
                    // A null cursor or an empty result falls straight through to finally without
                    // saving anything.
                    if (cursor != null && cursor.moveToFirst()) {
                        val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        if (cursor.getInt(statusIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                            // The URI string is read before finally closes the cursor, so the
                            // coroutine captures only the string, never the cursor.
                            val uriString = cursor.getString(
                                cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                            )
                            // A fresh scope is built per broadcast and not awaited, so onReceive
                            // returns before saveDownloadStatus finishes.
                            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                                checklistDownloadManager.saveDownloadStatus(
                                    uriString.toUrlFileName(), uriString
                                )
                            }
                        }
                    }
                } finally {
                    cursor?.close()
                }
            }
        }
    }
}
