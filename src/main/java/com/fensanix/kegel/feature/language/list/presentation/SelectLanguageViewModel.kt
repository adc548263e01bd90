/*
 * Drives a language-selection screen. On creation it reads the language list once, then rebuilds
 * the UI options in a StateFlow whenever the current-language flow emits a code. Clicking an
 * unselected option sends it as a one-shot confirm-dialog event. After confirmation,
 * saveSelectedLanguage persists the code, refreshes analytics properties and applies the locale
 * through the AppCompat delegate wrapper.
 */
package com.fensanix.kegel.feature.language.list.presentation

import androidx.core.os.LocaleListCompat
import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.domain.usecase.analytics.UpdateAnalyticsPropertiesUseCase
import com.fensanix.kegel.domain.usecase.settings.GetCurrentLanguageUseCase
import com.fensanix.kegel.feature.language.list.domain.usecase.GetLanguageListUseCase
import com.fensanix.kegel.feature.language.list.domain.usecase.SaveSelectedLanguageUseCase
import com.fensanix.kegel.feature.language.list.presentation.mappers.mapToUIList
import com.fensanix.kegel.feature.language.list.presentation.model.LanguageOptionUI
import com.fensanix.kegel.feature.language.list.presentation.model.SelectLanguageViewState
import com.fensanix.kegel.framework.wrapper.AppCompatDelegateWrapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectLanguageViewModel(
    private val getLanguageListUseCase: GetLanguageListUseCase,
    private val getCurrentLanguageUseCase: GetCurrentLanguageUseCase,
    private val saveSelectedLanguageUseCase: SaveSelectedLanguageUseCase,
    private val appCompatDelegateWrapper: AppCompatDelegateWrapper,
    private val updateAnalyticsPropertiesUseCase: UpdateAnalyticsPropertiesUseCase
) : BaseViewModel() {

    private val _viewState = MutableStateFlow(SelectLanguageViewState.init())
    val viewState: StateFlow<SelectLanguageViewState> = _viewState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector receives, and each event
     * goes to one collector only, unlike the replayed viewState.
     */
    private val _showConfirmDialogEvent = Channel<LanguageOptionUI>()
    val showConfirmDialogEvent: Flow<LanguageOptionUI> = _showConfirmDialogEvent.receiveAsFlow()

    init {
        loadData()
    }

    private fun loadData() {
        // Read once outside the coroutine, so every emitted code re-maps this same list.
        val list = getLanguageListUseCase()

        viewModelScope.launch {
            getCurrentLanguageUseCase().collect { code ->
                val languageList = list.mapToUIList(code)
                _viewState.update { it.copy(languageList) }
            }
        }
    }

    fun onLanguageClick(language: LanguageOptionUI) {
        // Tapping the option already selected opens no dialog.
        if (language.isSelected) return

        viewModelScope.launch {
            _showConfirmDialogEvent.send(language)
        }
    }

    fun saveSelectedLanguage(languageCode: String?) {
        // A null or empty code is ignored.
        if (languageCode.isNullOrEmpty()) return

        // The save runs in its own coroutine, so the locale below is applied without waiting for
        // it to finish.
        viewModelScope.launch { saveSelectedLanguageUseCase.updateLocaleFromApp(languageCode) }
        // For example, "de" parses into a one-locale list.
        val languageLocales = LocaleListCompat.forLanguageTags(languageCode)
        updateAnalyticsPropertiesUseCase.invoke()
        appCompatDelegateWrapper.applicationLocales = languageLocales
    }
}
