package com.fensanix.kegel.feature.signin.enteremail.presentation.model

data class ViewState(
    val emailState: EmailState,
    val buttonState: ButtonState,
    val errorState: ErrorState,
    val noWiFiState: NoWiFiState
) {

    val isNoWifiVisible: Boolean get() = noWiFiState.isNoWiFiVisible

    companion object {
        /**
         * Empty Init email, so isEmailEmpty is true; the button is Disabled, there is no error
         * and no-Wi-Fi is hidden.
         */
        val initial = ViewState(
            emailState = EmailState.Init(email = ""),
            buttonState = ButtonState.Disabled,
            errorState = ErrorState.None,
            noWiFiState = NoWiFiState.initial
        )
    }
}
