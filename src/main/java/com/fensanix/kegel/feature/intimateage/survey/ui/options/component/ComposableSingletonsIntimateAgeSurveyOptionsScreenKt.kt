package com.fensanix.kegel.feature.intimateage.survey.ui.options.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Holds a single shared instance of the checkmark content lambda, reused on every recomposition.
 */
internal object ComposableSingletonsIntimateAgeSurveyOptionsScreenKt {
  // Content of the AnimatedVisibility that shows the checkmark icon.
  internal val checkmarkLambda : @Composable AnimatedVisibilityScope.() -> Unit = {
      CheckmarkIcon()
  }
}
