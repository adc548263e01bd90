/*
 * Two flags gate progress and hint display, and a Unit flow signals each show request.
 */
package com.fensanix.kegel.screens.in_progress.view

import kotlinx.coroutines.flow.Flow

interface SexologyInProgressOptions {
    val isCanShowProgress: Boolean
    val isNeedShowHint: Boolean
    val showSexologyProgressEvent: Flow<Unit>
}
