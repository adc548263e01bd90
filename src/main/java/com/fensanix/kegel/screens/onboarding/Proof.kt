/*
 * Onboarding benefit screens, each pairing a title and description string resource with a
 * language-specific animation file path and an analytics event name.
 */
package com.fensanix.kegel.screens.onboarding

import androidx.annotation.StringRes
import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.getApplicationLanguageCode

enum class Proof(
    @StringRes
    val titleId: Int,
    @StringRes
    val description: Int,
    val animationResName: String,
    val logEventName: String,
) {
    /**
     * Each path is the app language code plus a file name, built when the enum class is first
     * loaded, so a language code of en yields en/proof1.json.
     */
    SEX(
        R.string.longer_sex,
        R.string.longer_sex_description,
        getApplicationLanguageCode() + "/proof1.json",
        "Benefit about Longer Sex Shown"
    ),
    ERECTION(
        R.string.stronger_erections,
        R.string.stronger_erections_description,
        getApplicationLanguageCode() + "/proof2.json",
        "Benefit about Erection Shown"
    ),
    ORGASM(
        R.string.brighter_orgasm,
        R.string.brighter_orgasm_description,
        getApplicationLanguageCode() + "/proof3.json",
        "Benefit about Orgasm Shown"
    ),
}
