/*
 * Builds three Compose FontFamily objects that map each weight to either a bundled font resource
 * or the device's sans-serif family. A weight a family does not list, such as Light in
 * SFProDisplay, is served by one of the weights it does declare.
 */
package com.fensanix.kegel.core.ui.theme

import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.fensanix.kegel.R

/**
 * Font families of the Compose screens. The weights the app bundles come from res/font (the same
 * files the View screens load); the other weights use the device's sans-serif family.
 */
object AppTypography {

    /**
     * One name shared by every device-backed entry below, so all of those weights come from the
     * same system family.
     */
    private val deviceSansSerif = DeviceFontFamilyName("sans-serif")

    /**
     * Only Medium and Bold are bundled here; Light, Normal and SemiBold come from the device
     * family.
     */
    val roboto = FontFamily(
        Font(deviceSansSerif, FontWeight.Light),
        Font(deviceSansSerif, FontWeight.Normal),
        Font(R.font.roboto_medium, FontWeight.Medium),
        Font(deviceSansSerif, FontWeight.SemiBold),
        Font(R.font.roboto_bold, FontWeight.Bold)
    )

    /**
     * Only Light is bundled here; every heavier weight comes from the device family.
     */
    val SFProText = FontFamily(
        Font(R.font.sf_pro_text_light, FontWeight.Light),
        Font(deviceSansSerif, FontWeight.Normal),
        Font(deviceSansSerif, FontWeight.Medium),
        Font(deviceSansSerif, FontWeight.SemiBold),
        Font(deviceSansSerif, FontWeight.Bold)
    )

    /**
     * Nothing is bundled and there is no Light entry, so every weight this family serves comes
     * from the device family.
     */
    val SFProDisplay = FontFamily(
        Font(deviceSansSerif, FontWeight.Normal),
        Font(deviceSansSerif, FontWeight.Medium),
        Font(deviceSansSerif, FontWeight.SemiBold),
        Font(deviceSansSerif, FontWeight.Bold)
    )
}
