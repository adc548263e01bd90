/*
 * Events the agreements screen can emit; SendEmail carries the address to write to.
 */
package com.fensanix.kegel.screens.profile.settings.agreements.presentation.model

sealed class AgreementsEvent {
    data class SendEmail(val address: String) : AgreementsEvent()
}
