/*
 * Wraps content in a Box padded according to an EdgeToEdgeConfig. For Default, status bar,
 * navigation bar and IME inset padding are each added only when their flag is set, in that order.
 * None leaves the content unpadded.
 */
package com.fensanix.kegel.views.compose.edgetoedge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig

@Composable
fun EdgeToEdge(
    config: EdgeToEdgeConfig,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = when (config) {
            is EdgeToEdgeConfig.Default -> Modifier
                .run {
                    // When a flag is false, each run block returns its receiver unchanged, so the
                    // chain keeps building on the same Modifier.
                    if (config.areTopInsetsApplied) {
                        statusBarsPadding()
                    } else {
                        this
                    }
                }
                .run {
                    if (config.areBottomInsetsApplied) {
                        navigationBarsPadding()
                    } else {
                        this
                    }
                }
                .run {
                    // The IME padding comes after the bar paddings in the chain, so insets those
                    // earlier modifiers already applied are not padded twice.
                    if (config.areImeInsetsApplied) imePadding()
                    else this
                }

            EdgeToEdgeConfig.None -> Modifier
        },
        content = content,
    )
}
