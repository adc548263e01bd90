/*
 * Two composable lambdas live in this object, so each is built once and every read returns that
 * same instance.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.inactive

import androidx.compose.runtime.Composable

// Cached composable lambdas that render the "how recaps work" slide.
@Suppress("ClassName", "ObjectPropertyName")
object `ComposableSingletons$IntimateAgeRecapInactiveHowRecapsWorkKt` {
    internal val `lambda$1523104146`: @Composable () -> Unit = {
        IntimateAgeRecapInactiveHowRecapsWork()
    }
    /**
     * It has the same body as the lambda above, and both call the slide with no arguments.
     */
    internal val `lambda$1287340614`: @Composable () -> Unit = {
        IntimateAgeRecapInactiveHowRecapsWork()
    }
}
