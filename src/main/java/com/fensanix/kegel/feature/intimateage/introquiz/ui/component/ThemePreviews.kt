package com.fensanix.kegel.feature.intimateage.introquiz.ui.component

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows a composable in the light and the dark system theme.
 */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreviews
