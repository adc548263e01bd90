/*
 * Wraps composable content so that scrollables inside it show no overscroll effect.
 */
package com.fensanix.kegel.views.compose.util

import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun NoOverscrollEffect(content : @Composable () -> Unit) {
    // Null as the factory leaves nested scrollables with no overscroll effect.
    CompositionLocalProvider(value = LocalOverscrollFactory provides null) {
        content()
    }
}
