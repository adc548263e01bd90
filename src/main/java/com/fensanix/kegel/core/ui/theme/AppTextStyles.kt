/*
 * Defines shared Roboto text styles, each pairing a Dimens font size with a weight, and most also
 * with negative letter spacing and a fixed line height.
 */
package com.fensanix.kegel.core.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTextStyles {

    val RobotoMedium14 = TextStyle(
        fontSize = Dimens.sp14,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTypography.roboto,
        letterSpacing = (-0.2).sp,
        lineHeight = Dimens.sp22
    )

    /**
     * Sets no letter spacing or line height, so both stay unspecified and come from any style this
     * is merged with, or from the defaults.
     */
    val RobotoSemiBold18 = TextStyle(
        fontSize = Dimens.sp18,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppTypography.roboto
    )

    val RobotoRegular16 = TextStyle(
        fontSize = Dimens.sp16,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.roboto,
        letterSpacing = (-0.16).sp,
        lineHeight = Dimens.sp25
    )

    val RobotoMedium32 = TextStyle(
        fontSize = Dimens.sp32,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTypography.roboto,
        letterSpacing = (-0.9).sp,
        lineHeight = Dimens.sp39
    )

    /**
     * Its -1.2sp letter spacing is tighter than RobotoMedium32's -0.9sp, even though this font is
     * smaller.
     */
    val RobotoMedium30 = TextStyle(
        fontSize = Dimens.sp30,
        fontWeight = FontWeight.Medium,
        fontFamily = AppTypography.roboto,
        letterSpacing = (-1.2).sp,
        lineHeight = Dimens.sp40
    )
}
