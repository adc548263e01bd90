/*
 * Wraps the classic NoWiFiView for Compose, sizing it to fill the screen inside system bars and
 * re-applying the retry callback and state on each recomposition.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.fensanix.kegel.nowifi.view.NoWiFiView
import com.fensanix.kegel.nowifi.view.listener.NoWiFiAnalyticsView
import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState

@Composable
fun IntimateAgeMainNoWifiScreen(
  state: NoWiFiViewState,
  onRetryClick: () -> Unit,
  onViewCreated: (view: NoWiFiAnalyticsView) -> Unit,
) {
  // The update block runs after factory and again when state or onRetryClick change, keeping the
  // view current.
  AndroidView(
    modifier = Modifier
      .fillMaxSize()
      .systemBarsPadding(),
    factory = { context ->
      NoWiFiView(context).apply {
        // Called inside factory, so the caller receives the view once per creation, not on every
        // update.
        onViewCreated(this)
      }
    },
    update = { view ->
      view.setOnRetryLister(onRetryClick)
      view.updateViewState(state)
    },
  )
}
