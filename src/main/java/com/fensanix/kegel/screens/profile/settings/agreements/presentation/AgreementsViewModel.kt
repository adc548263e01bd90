/*
 * Drives an agreement document screen. The agreement type given at construction fixes the screen
 * state once. onScreenShown reports the analytics event for that type, and onEmailClicked turns a
 * tapped address into a SendEmail event on a channel.
 */
package com.fensanix.kegel.screens.profile.settings.agreements.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.agreements.common.model.AgreementsTypeArg
import com.fensanix.kegel.screens.profile.settings.agreements.analytics.AgreementsAnalyticsSender
import com.fensanix.kegel.screens.profile.settings.agreements.presentation.mapper.mapAgreementsTypeToScreenState
import com.fensanix.kegel.screens.profile.settings.agreements.presentation.model.AgreementsEvent
import com.fensanix.kegel.screens.profile.settings.agreements.presentation.model.AgreementsScreenState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

public class AgreementsViewModel constructor(
  private val agreementsType: AgreementsTypeArg,
  private val analyticsSender: AgreementsAnalyticsSender
) : BaseViewModel() {
  /**
   * The MutableStateFlow is not kept anywhere, so this state keeps its initial mapping for the
   * whole life of the view model.
   */
  public val screenState: StateFlow<AgreementsScreenState> =
      MutableStateFlow(mapAgreementsTypeToScreenState(agreementsType)).asStateFlow()

  /**
   * The channel has default capacity, so send suspends until the screen collects. receiveAsFlow
   * delivers each event to a single collector.
   */
  private val _event = Channel<AgreementsEvent>()

  public val event: Flow<AgreementsEvent> = _event.receiveAsFlow()

  public fun onScreenShown() {
    // Each call sends one event, chosen only by the type given at construction, so every call
    // reports again.
    when (agreementsType) {
      AgreementsTypeArg.PrivacyPolicy -> analyticsSender.sendPrivacyPolicyShownEvent()
      AgreementsTypeArg.BillingTerms -> analyticsSender.sendBillingTermsShownEvent()
      AgreementsTypeArg.TermsOfUse -> analyticsSender.sendTermsOfUseShownEvent()
    }
  }

  public fun onEmailClicked(emailAddress: String) {
    viewModelScope.launch {
      // The address is passed on unchanged, and the collector of event decides how the email is
      // sent.
      _event.send(AgreementsEvent.SendEmail(emailAddress))
    }
  }
}
