/*
 * Hosts the view-based no-Wi-Fi screen inside Compose. The factory builds the view once and hands
 * it to onViewCreated, so a caller can attach analytics to it before any update. The update block
 * runs after creation and again on recomposition, rebinding the retry and close callbacks and
 * pushing the current state each time.
 */
package com.fensanix.kegel.feature.intimateage.analyz.ui.component

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.nowifi.view.NoWiFiView
import com.fensanix.kegel.nowifi.view.listener.NoWiFiAnalyticsView
import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState

@Composable
internal fun IntimateAgeAnalyzingNoWifiScreen(
    state: NoWiFiViewState,
    onRetryClick: () -> Unit,
    onCloseClicked: () -> Unit,
    onViewCreated: (NoWiFiAnalyticsView) -> Unit,
) {
    AndroidView(
        factory = { context ->
            NoWiFiView(context).apply {
                onViewCreated(this)
            }
        },
        update = { view ->
            view.setOnRetryLister {
                onRetryClick()
            }
            view.updateViewState(state)
            view.closeButton.visibility = View.VISIBLE
            view.closeButton.onClick {
                onCloseClicked()
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    )
}
