/*
 * Keeps three composable lambdas as properties of one object, so each read returns the same
 * instance instead of a new lambda. They are a decorative close icon, the recount button label,
 * and a preview that shows IntimateAgeRecountAvailableScreen with two empty callbacks. Each
 * private lambda is exposed only through an internal getter with an escaped name.
 */
package com.fensanix.kegel.feature.intimateage.recountavailable.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.fensanix.kegel.R
import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens

object `ComposableSingletons$IntimateAgeRecountAvailableScreenKt` {
  /**
   * A null contentDescription marks the icon as decorative, so accessibility services skip it.
   */
  private val closeIconLambda: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_close),
      contentDescription = null,
      tint = AppColors.greyF6F8FC_30
    )
  }

  /**
   * The RowScope receiver matches row-based content slots such as the content parameter of a
   * material3 Button.
   */
  private val buttonTextLambda: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.age_recount_action),
      color = AppColors.dark0D0D0F,
      fontSize = Dimens.sp18,
      fontWeight = FontWeight.SemiBold,
      fontFamily = AppTypography.SFProDisplay
    )
  }

  // Preview content: the screen with no-op callbacks
  private val previewLambda: @Composable () -> Unit = {
    IntimateAgeRecountAvailableScreen(
      {},
      {}
    )
  }

  /**
   * These getters return the stored lambda rather than building one, so every caller shares the
   * same instance.
   */
  internal val `lambda$1283587091`: @Composable () -> Unit
    get() = closeIconLambda

  internal val `lambda$-330254713`: @Composable RowScope.() -> Unit
    get() = buttonTextLambda

  internal val `lambda$-1032488774`: @Composable () -> Unit
    get() = previewLambda
}
