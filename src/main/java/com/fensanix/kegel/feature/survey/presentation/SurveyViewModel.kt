/*
 * Runs a survey screen that shows stored survey HTML. On creation it loads the survey metadata,
 * finds an HTML file under the archive path and puts the file's content and a file base URL into
 * the view state. If the path or the file is missing, it emits Close instead. Strings sent from
 * the page are parsed into actions that send analytics, mark the survey as shown or completed, or
 * close the screen. Lasting state flows through viewState, and one-off events go through the
 * buffered channel.
 */
package com.fensanix.kegel.feature.survey.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.core.survey.domain.usecase.SurveyShownStateUseCase
import com.fensanix.kegel.feature.survey.analytics.SurveyAnalyticsSender
import com.fensanix.kegel.feature.survey.common.domain.usecase.GetSurveyMetadataUseCase
import com.fensanix.kegel.feature.survey.common.domain.usecase.MarkSurveyCompletedUseCase
import com.fensanix.kegel.feature.survey.framework.SurveyHtmlExtractor
import com.fensanix.kegel.feature.survey.presentation.model.SurveyAction
import com.fensanix.kegel.feature.survey.presentation.model.SurveyData
import com.fensanix.kegel.feature.survey.presentation.model.SurveyEvent
import com.fensanix.kegel.feature.survey.presentation.model.SurveyViewState
import com.fensanix.kegel.feature.survey.presentation.parser.parsePayload
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SurveyViewModel(
    private val getSurveyMetadataUseCase: GetSurveyMetadataUseCase,
    private val surveyHtmlExtractor: SurveyHtmlExtractor,
    private val surveyShownStateUseCase: SurveyShownStateUseCase,
    private val markSurveyCompletedUseCase: MarkSurveyCompletedUseCase,
    private val surveyAnalyticsSender: SurveyAnalyticsSender
) : BaseViewModel() {

    /**
     * Stays at the initial value if loading fails, since failures are reported only by sending a
     * Close event.
     */
    private val _viewState = MutableStateFlow(SurveyViewState.initial)
    val viewState: StateFlow<SurveyViewState>
        get() = _viewState.asStateFlow()

    /**
     * Buffered, so a Close sent from init before the screen collects waits for it; trySend here
     * never suspends the caller.
     */
    private val _surveyEvent = Channel<SurveyEvent>(Channel.BUFFERED)
    val surveyEvent: Flow<SurveyEvent> = _surveyEvent.receiveAsFlow()

    init {
        // Starts loading at construction, before any screen collects viewState or surveyEvent.
        loadSurveyData()
    }

    fun handlePayload(value: String) {
        when (val action = parsePayload(value)) {
            is SurveyAction.Track -> surveyAnalyticsSender.sendSurveyEvent(action.name, action.properties)
            // Close is sent without waiting for the launched shown-state write or any other
            // coroutine to finish.
            SurveyAction.Closed -> {
                markSurveyAsShown()
                surveyAnalyticsSender.sendSurveyClosedEvent()
                _surveyEvent.trySend(SurveyEvent.Close)
            }
            SurveyAction.None -> Unit
            // Viewed marks the survey completed, while the shown state is set only by a Closed
            // action.
            SurveyAction.Viewed -> markSurveyAsCompleted()
        }
    }

    private fun markSurveyAsCompleted() {
        viewModelScope.launch {
            markSurveyCompletedUseCase()
        }
    }

    private fun markSurveyAsShown() {
        viewModelScope.launch {
            surveyShownStateUseCase.markSurveyAsShown()
        }
    }

    private fun loadSurveyData() {
        viewModelScope.launch {
            val surveyMetadata = getSurveyMetadataUseCase()
            val archivePath = surveyMetadata.archivePath

            // With no archive path there is nothing to display, so the screen is told to close.
            if (archivePath == null) {
                _surveyEvent.trySend(SurveyEvent.Close)
                return@launch
            }

            // Find the first HTML file inside the survey folder
            val htmlFile = surveyHtmlExtractor.getFile(archivePath)

            // Either case means no displayable HTML was found, so the screen closes instead of
            // showing an empty survey.
            if (htmlFile == null || !htmlFile.exists()) {
                _surveyEvent.trySend(SurveyEvent.Close)
                return@launch
            }

            // Reads the whole file into memory as UTF-8 text.
            val htmlContent = htmlFile.readText()
            val baseUrl = "file://${htmlFile.parentFile?.absolutePath}/"

            _viewState.update { state ->
                state.copy(
                    surveyData = SurveyData.Initialized(
                        baseUrl = baseUrl,
                        htmlContent = htmlContent
                    )
                )
            }
        }
    }
}
