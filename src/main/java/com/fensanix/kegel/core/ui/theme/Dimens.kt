/*
 * Central table of Compose Dp and TextUnit constants, grouped by use, that screens read instead of
 * writing literals. Each value is computed once, when the Dimens object is first initialized.
 */
package com.fensanix.kegel.core.ui.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Compose sizes: the number in a name is its value, in dp for spaces, sizes and radii and in sp
 * for text sizes.
 */
object Dimens {
    // Spaces (paddings, margins, gaps)
    val space0 = 0.dp
    val space2 = 2.dp
    val space3 = 3.dp
    val space4 = 4.dp
    val space5 = 5.dp
    val space6 = 6.dp
    val space7 = 7.dp
    val space8 = 8.dp
    val space10 = 10.dp
    val space12 = 12.dp
    val space14 = 14.dp
    val space15 = 15.dp
    val space16 = 16.dp
    val space18 = 18.dp
    val space20 = 20.dp
    val space22 = 22.dp
    val space24 = 24.dp
    val space28 = 28.dp
    val space30 = 30.dp
    val space32 = 32.dp
    val space34 = 34.dp
    val space36 = 36.dp
    val space40 = 40.dp
    val space42 = 42.dp
    val space44 = 44.dp
    val space48 = 48.dp
    val space50 = 50.dp
    val space52 = 52.dp
    val space54 = 54.dp
    val space56 = 56.dp
    val space64 = 64.dp
    val space72 = 72.dp
    val space80 = 80.dp
    val space88 = 88.dp
    /**
     * An alias of space16, so editing space16 also changes the content padding of every screen
     * that uses this name.
     */
    val screenContentPadding = space16

    // Sizes (widths, heights, strokes, elevations)
    val size0 = 0.dp
    val size1 = 1.dp
    val size2 = 2.dp
    val size3 = 3.dp
    val size4 = 4.dp
    val size5 = 5.dp
    val size10 = 10.dp
    val size12 = 12.dp
    val size13 = 13.dp
    val size15 = 15.dp
    val size16 = 16.dp
    val size18 = 18.dp
    val size20 = 20.dp
    val size22 = 22.dp
    val size24 = 24.dp
    val size28 = 28.dp
    val size32 = 32.dp
    val size36 = 36.dp
    val size40 = 40.dp
    val size45 = 45.dp
    val size48 = 48.dp
    val size54 = 54.dp
    val size56 = 56.dp
    val size150 = 150.dp

    // Corner radii
    val radius4 = 4.dp
    val radius6 = 6.dp
    val radius8 = 8.dp
    val radius10 = 10.dp
    val radius12 = 12.dp
    val radius16 = 16.dp
    val radius20 = 20.dp
    val radius28 = 28.dp
    val radius34 = 34.dp
    val radius38 = 38.dp

    // Text sizes
    val sp6 = 6.sp
    /**
     * Text sizes are in sp, so unlike the dp values above they grow and shrink with the user's
     * font scale setting.
     */
    val sp10 = 10.sp
    val sp11 = 11.sp
    val sp12 = 12.sp
    val sp13 = 13.sp
    val sp14 = 14.sp
    val sp15 = 15.sp
    val sp16 = 16.sp
    val sp17 = 17.sp
    val sp18 = 18.sp
    val sp19 = 19.sp
    val sp20 = 20.sp
    val sp21 = 21.sp
    val sp22 = 22.sp
    val sp23 = 23.sp
    val sp24 = 24.sp
    val sp25 = 25.sp
    val sp26 = 26.sp
    val sp29 = 29.sp
    val sp30 = 30.sp
    val sp32 = 32.sp
    val sp36 = 36.sp
    val sp39 = 39.sp
    val sp40 = 40.sp
    val sp42 = 42.sp
    val sp43 = 43.sp
    val sp90 = 90.sp
    val sp100 = 100.sp
}
