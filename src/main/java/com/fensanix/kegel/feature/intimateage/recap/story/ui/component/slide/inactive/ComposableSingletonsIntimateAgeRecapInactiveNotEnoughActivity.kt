/*
 * The object holds two composable lambdas as properties, each created once and shared by every
 * caller rather than rebuilt on each composition.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.inactive

import androidx.compose.runtime.Composable

// Cached composable lambdas that render the "not enough activity" slide.
@Suppress("ClassName", "ObjectPropertyName")
object `ComposableSingletons$IntimateAgeRecapInactiveNotEnoughActivityKt` {
    internal val `lambda$_1494229992`: @Composable () -> Unit = {
        IntimateAgeRecapInactiveNotEnoughActivity()
    }
    /**
     * It matches the lambda above exactly: neither passes any argument to the slide.
     */
    internal val `lambda$_699995444`: @Composable () -> Unit = {
        IntimateAgeRecapInactiveNotEnoughActivity()
    }
}
