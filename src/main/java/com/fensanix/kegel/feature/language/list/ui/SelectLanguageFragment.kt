/*
 * Shows the language list and runs the flow that confirms and saves a new language. Screen state
 * comes from the view model's viewState, and row taps go back to onLanguageClick. When the view
 * model emits a confirm event, the fragment first registers a listener for the dialog result and
 * then opens the change-language dialog with the tapped code. The string the dialog returns under
 * RESULT_KEY is handed to saveSelectedLanguage.
 */
package com.fensanix.kegel.feature.language.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fensanix.kegel.base.BaseComposeFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.extensions.collectWhenStarted
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.feature.language.common.navigation.model.LanguageDestination
import com.fensanix.kegel.feature.language.common.navigation.router.internal.LanguageInternalRouter
import com.fensanix.kegel.feature.language.dialog.ChangeLanguageDialog
import com.fensanix.kegel.feature.language.list.presentation.SelectLanguageViewModel
import com.fensanix.kegel.feature.language.list.ui.component.SelectLanguageScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectLanguageFragment : BaseComposeFragment() {
  private val viewModel: SelectLanguageViewModel by viewModel()
  private val router by injectRouterWithNavController<LanguageInternalRouter>()

  override val navbarState: NavBarState = NavBarState.Invisible
  override val edgeToEdgeConfig: EdgeToEdgeConfig = EdgeToEdgeConfig.all

  /**
   * Keeps the base setup by calling super before adding the navigation collector.
   */
  override fun setupObservers() {
    super.setupObservers()
    collectNavigationEvent()
  }

  private fun collectNavigationEvent() = collectWhenStarted(viewModel.showConfirmDialogEvent) { ui ->
    subscribeDialogResult()
    router.navigate(
      LanguageDestination.OpenChangeLanguageDialog(languageCode = ui.languageCode),
    )
  }

  /**
   * Registering again for the same key replaces the earlier listener, so listeners do not stack up
   * with each event; getString gives null if the dialog sends no string under that key.
   */
  private fun subscribeDialogResult() {
    setFragmentResultListener(
      ChangeLanguageDialog.RESULT_KEY
    ) { _, bundle ->
      viewModel.saveSelectedLanguage(bundle.getString(ChangeLanguageDialog.RESULT_KEY))
    }
  }

  @Composable
  override fun ScreenContent() {
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    SelectLanguageScreen(
      state = state,
      onBackClicked = { dispatchBackPressed() },
      onLanguageClicked = { viewModel.onLanguageClick(it) },
    )
  }
}
