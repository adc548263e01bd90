/*
 * Both properties are composable lambdas kept in an object, so each instance is made once and
 * reused wherever it is read.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide.inactive

import androidx.compose.runtime.Composable

// Cached composable lambdas that render the "tiny catch" slide.
@Suppress("ClassName", "ObjectPropertyName")
object `ComposableSingletons$IntimateAgeRecapInactiveTinyCatchKt` {
    internal val `lambda$_1178618938`: @Composable () -> Unit = {
        IntimateAgeRecapInactiveTinyCatch()
    }
    /**
     * Its body is identical to the previous lambda, so either draws the same slide with no
     * arguments.
     */
    internal val `lambda$_1424312710`: @Composable () -> Unit = {
        IntimateAgeRecapInactiveTinyCatch()
    }
}
