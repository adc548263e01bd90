package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked

import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows a composable on a phone screen with its system bars, so insets can be checked.
 */
@Preview(showBackground = true, showSystemUi = true)
annotation class NavigationBarPreview
