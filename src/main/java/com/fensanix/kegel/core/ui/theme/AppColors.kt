package com.fensanix.kegel.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each value is Color(0xAARRGGBB). The first byte is alpha, so a number after a name is an opacity
 * percent: 0x36 = 54/255 ≈ 21% in Black21, and 0x80 = 128/255 ≈ 50% in Black50.
 */
object AppColors {
    // General
    val Black = Color(0xFF000000)
    val Black21 = Color(0x36000000)
    val Black45 = Color(0x73000000)
    val Black50 = Color(0x80000000)
    val Black60 = Color(0x99000000)
    val Black70 = Color(0xB3000000)
    val Black80 = Color(0xCC000000)
    val BlackGunmetal = Color(0xFF3D414D)
    val BlackFF0B0B0B = Color(0xFF0B0B0B)
    val Black010101 = Color(0xFF010101)
    val White = Color(0xFFFFFFFF)
    val White10 = Color(0x1AFFFFFF)
    val White20 = Color(0x33FFFFFF)
    val White25 = Color(0x40FFFFFF)
    val White30 = Color(0x4DFFFFFF)
    val White35 = Color(0x59FFFFFF)
    val White40 = Color(0x66FFFFFF)
    val White50 = Color(0x80FFFFFF)
    /**
     * 0xB2 = 178/255 ≈ 69.8%, one step below the 0xB3 used by Black70.
     */
    val White70 = Color(0xB2FFFFFF)
    val White80 = Color(0xCCFFFFFF)
    val White90 = Color(0xE6FFFFFF)
    val WhiteF6F8FC = Color(0xFFF6F8FC)
    val WhiteFEFEFE = Color(0xFFFEFEFE)
    val WhiteGreyNew = Color(0xFF8D8D8D)
    val Grey212222 = Color(0xFF212222)

    val NavInactive = Color(0xFF5A6175)
    /**
     * Same values as White and SlateGrey, but these are separate vals, so editing one never
     * changes the other.
     */
    val NavActive = Color(0xFFFFFFFF)
    val MainBgTop = Color(0xFF111113)

    // Orange
    val OrangeRed = Color(0xFFFA2724)
    /**
     * Identical to OrangeRed; they are kept as two separate values.
     */
    val OrangeRedGradient = Color(0xFFFA2724)
    val PumpkinOrange = Color(0xFFF97624)
    val YellowishOrange = Color(0xFFFE9B1A)
    val RedOrange = Color(0xFFFB3A36)
    val OutrageousOrange = Color(0xFFF6602A)

    // Grey
    val Gray = Color(0xFF262E3B)
    val SlateGrey = Color(0xFF5A6175)
    val SlateGrey20 = Color(0x335A6175)
    val SlateGrey30 = Color(0x4D5A6175)
    val SlateGrey50 = Color(0x805A6175)
    val Grey100 = Color(0xFFA5AEBE)
    val Grey25 = Color(0x40A5AEBE)
    val Grey21242D_100 = Color(0xFF21242D)
    val Grey21242D_80 = Color(0xCC21242D)
    val Grey232935 = Color(0xFF232935)
    val Grey666666 = Color(0xFF666666)
    val Grey191A1F = Color(0xFF191A1F)
    val GreyF6F8FC = Color(0xFFF6F8FC)
    val GreyF6F8FC_30 = Color(0x4DF6F8FC)
    val DarkGreyBlue = Color(0xFF333E51)
    val DarkGreyBlue20 = Color(0x33333E51)
    /**
     * 0x4C = 76/255 ≈ 29.8%, while SlateGrey30 uses 0x4D = 77/255 ≈ 30.2%, so the two 30% tints
     * differ slightly.
     */
    val DarkGreyBlue30 = Color(0x4C333E51)
    val DarkGreyBlue45 = Color(0x73333E51)
    val DarkGreyBlue80 = Color(0xCC333E51)
    val DarkTwo = Color(0xFF242A35)
    val DarkTwo60 = Color(0x99111113)
    val DarkThree = Color(0xFF20252E)
    val DarkThree50 = Color(0x8020252E)
    val DarkThree80 = Color(0xCC20252E)
    val DarkFour = Color(0xFF15171A)
    val Dark20242D = Color(0xFF20242D)
    val Dark191D22 = Color(0xFF191D22)
    val Dark262F3A = Color(0xFF262F3A)
    val DarkFive = Color(0xFF1D212A)
    val Dark20 = Color(0x33111113)
    val Dark40 = Color(0x66111113)
    val Dark45 = Color(0x73111113)
    val Dark70 = Color(0xB3000000)
    val Dark80 = Color(0xCC111113)
    val Dark90 = Color(0xE6111113)
    val DarkBg = Color(0xFF141519)
    val DarkBrown = Color(0x99000000)
    val Dark0D0D0D = Color(0xFF0D0D0D)
    val Dark0D0D0F = Color(0xFF0D0D0F)
    val Dark0E1013 = Color(0xFF0E1013)
    val GradientBottom = Color(0xFF1F242D)

    // Green
    val Green = Color(0xFF00D48B)
    val Green00E194 = Color(0xFF00E194)
    val Green00FFA7 = Color(0xFF00FFA7)
    val Green006E48 = Color(0xFF006E48)
    val Green00A16A = Color(0xFF00A16A)
    val Green34FFB9 = Color(0xFF34FFB9)
    val LimeDFF756 = Color(0xFFDFF756)
    val DarkGreen = Color(0xFF218864)

    // Blue & Violet
    val Blue = Color(0xFF1877F2)
    val Blue00C1E7 = Color(0xFF00C1E7)
    val Blue00D5FF = Color(0xFF00D5FF)
    val Blue7394E0 = Color(0xFF7394E0)
    val Blue253455 = Color(0xFF253455)
    val LightBlue = Color(0xFF0057FF)
    val YellowFFEA00 = Color(0xFFFFEA00)
    val OrangeFF8400 = Color(0xFFFF8400)
    val Orange985D10 = Color(0xFF985D10)
    /**
     * Same RGB as Blue7394E0; changing one does not update the other.
     */
    val Violet7394E0 = Color(0xFF7394E0)

    val StretchingBg = Color(0xFF00040A)
    val StretchingBgHorizontal = Color(0xFF010206)

    /**
     * Both share 0xFF111113 with MainBgTop.
     */
    val FitnessBg = Color(0xFF111113)
    val FitnessBgHorizontal = Color(0xFF111113)

    val MainTimerBlur = Color(0xFF3C745B)
    val ProgressStartBlur = Color(0xFF353535)
    val ProgressEndBlur = Color(0xFF4B826C)
}
