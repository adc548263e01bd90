package com.fensanix.kegel.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each value is Color(0xAARRGGBB). The first byte is alpha, so a number after a name is an opacity
 * percent: 0x36 = 54/255 ≈ 21% in black21, and 0x80 = 128/255 ≈ 50% in black50.
 */
object AppColors {
    // General
    val black = Color(0xFF000000)
    val black21 = Color(0x36000000)
    val black45 = Color(0x73000000)
    val black50 = Color(0x80000000)
    val black60 = Color(0x99000000)
    val black70 = Color(0xB3000000)
    val black80 = Color(0xCC000000)
    val blackGunmetal = Color(0xFF3D414D)
    val blackFF0B0B0B = Color(0xFF0B0B0B)
    val black010101 = Color(0xFF010101)
    val white = Color(0xFFFFFFFF)
    val white10 = Color(0x1AFFFFFF)
    val white20 = Color(0x33FFFFFF)
    val white25 = Color(0x40FFFFFF)
    val white30 = Color(0x4DFFFFFF)
    val white35 = Color(0x59FFFFFF)
    val white40 = Color(0x66FFFFFF)
    val white50 = Color(0x80FFFFFF)
    /**
     * 0xB2 = 178/255 ≈ 69.8%, one step below the 0xB3 used by black70.
     */
    val white70 = Color(0xB2FFFFFF)
    val white80 = Color(0xCCFFFFFF)
    val white90 = Color(0xE6FFFFFF)
    val whiteF6F8FC = Color(0xFFF6F8FC)
    val whiteFEFEFE = Color(0xFFFEFEFE)
    val whiteGreyNew = Color(0xFF8D8D8D)
    val grey212222 = Color(0xFF212222)

    val navInactive = Color(0xFF5A6175)
    /**
     * Same values as white and slateGrey, but these are separate vals, so editing one never
     * changes the other.
     */
    val navActive = Color(0xFFFFFFFF)
    val mainBgTop = Color(0xFF111113)

    // Orange
    val orangeRed = Color(0xFFFA2724)
    /**
     * Identical to orangeRed; they are kept as two separate values.
     */
    val orangeRedGradient = Color(0xFFFA2724)
    val pumpkinOrange = Color(0xFFF97624)
    val yellowishOrange = Color(0xFFFE9B1A)
    val redOrange = Color(0xFFFB3A36)
    val outrageousOrange = Color(0xFFF6602A)

    // Grey
    val gray = Color(0xFF262E3B)
    val slateGrey = Color(0xFF5A6175)
    val slateGrey20 = Color(0x335A6175)
    val slateGrey30 = Color(0x4D5A6175)
    val slateGrey50 = Color(0x805A6175)
    val grey100 = Color(0xFFA5AEBE)
    val grey25 = Color(0x40A5AEBE)
    val grey21242D_100 = Color(0xFF21242D)
    val grey21242D_80 = Color(0xCC21242D)
    val grey232935 = Color(0xFF232935)
    val grey666666 = Color(0xFF666666)
    val grey191A1F = Color(0xFF191A1F)
    val greyF6F8FC = Color(0xFFF6F8FC)
    val greyF6F8FC_30 = Color(0x4DF6F8FC)
    val darkGreyBlue = Color(0xFF333E51)
    val darkGreyBlue20 = Color(0x33333E51)
    /**
     * 0x4C = 76/255 ≈ 29.8%, while slateGrey30 uses 0x4D = 77/255 ≈ 30.2%, so the two 30% tints
     * differ slightly.
     */
    val darkGreyBlue30 = Color(0x4C333E51)
    val darkGreyBlue45 = Color(0x73333E51)
    val darkGreyBlue80 = Color(0xCC333E51)
    val darkTwo = Color(0xFF242A35)
    val darkTwo60 = Color(0x99111113)
    val darkThree = Color(0xFF20252E)
    val darkThree50 = Color(0x8020252E)
    val darkThree80 = Color(0xCC20252E)
    val darkFour = Color(0xFF15171A)
    val dark20242D = Color(0xFF20242D)
    val dark191D22 = Color(0xFF191D22)
    val dark262F3A = Color(0xFF262F3A)
    val darkFive = Color(0xFF1D212A)
    val dark20 = Color(0x33111113)
    val dark40 = Color(0x66111113)
    val dark45 = Color(0x73111113)
    val dark70 = Color(0xB3000000)
    val dark80 = Color(0xCC111113)
    val dark90 = Color(0xE6111113)
    val darkBg = Color(0xFF141519)
    val darkBrown = Color(0x99000000)
    val dark0D0D0D = Color(0xFF0D0D0D)
    val dark0D0D0F = Color(0xFF0D0D0F)
    val dark0E1013 = Color(0xFF0E1013)
    val gradientBottom = Color(0xFF1F242D)

    // green
    val green = Color(0xFF00D48B)
    val green00E194 = Color(0xFF00E194)
    val green00FFA7 = Color(0xFF00FFA7)
    val green006E48 = Color(0xFF006E48)
    val green00A16A = Color(0xFF00A16A)
    val green34FFB9 = Color(0xFF34FFB9)
    val limeDFF756 = Color(0xFFDFF756)
    val darkGreen = Color(0xFF218864)

    // blue & Violet
    val blue = Color(0xFF1877F2)
    val blue00C1E7 = Color(0xFF00C1E7)
    val blue00D5FF = Color(0xFF00D5FF)
    val blue7394E0 = Color(0xFF7394E0)
    val blue253455 = Color(0xFF253455)
    val lightBlue = Color(0xFF0057FF)
    val yellowFFEA00 = Color(0xFFFFEA00)
    val orangeFF8400 = Color(0xFFFF8400)
    val orange985D10 = Color(0xFF985D10)
    /**
     * Same RGB as blue7394E0; changing one does not update the other.
     */
    val violet7394E0 = Color(0xFF7394E0)

    val stretchingBg = Color(0xFF00040A)
    val stretchingBgHorizontal = Color(0xFF010206)

    /**
     * Both share 0xFF111113 with mainBgTop.
     */
    val fitnessBg = Color(0xFF111113)
    val fitnessBgHorizontal = Color(0xFF111113)

    val mainTimerBlur = Color(0xFF3C745B)
    val progressStartBlur = Color(0xFF353535)
    val progressEndBlur = Color(0xFF4B826C)
}
