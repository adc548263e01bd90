/*
 * Holds the title and body text an agreements screen displays, as NativeText values.
 */
package com.fensanix.kegel.screens.profile.settings.agreements.presentation.model

import com.fensanix.kegel.common.text.NativeText

data class AgreementsScreenState(
    val title: NativeText,
    val body: NativeText,
)
