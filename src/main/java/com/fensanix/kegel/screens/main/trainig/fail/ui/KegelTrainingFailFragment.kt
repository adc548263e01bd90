/*
 * Shows the screen for a failed Kegel training, with the nav bar hidden and a shown event logged.
 * Both on-screen close controls and the system back path call the view model's onScreenClose
 * before leaving, so the view model hears of every close.
 */
package com.fensanix.kegel.screens.main.trainig.fail.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.base.navbar.NavBarState
import com.fensanix.kegel.databinding.FragmentKegelTrainingFailBinding
import com.fensanix.kegel.extensions.dispatchBackPressed
import com.fensanix.kegel.framework.managers.analytics.AnalyticsData
import com.fensanix.kegel.screens.main.trainig.fail.presentation.KegelTrainingFailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *
 * Fragment shown when a Kegel training fails; closing it notifies the view model
 *
 */
class KegelTrainingFailFragment : BaseFragment<FragmentKegelTrainingFailBinding>(
  FragmentKegelTrainingFailBinding::class.java
) {

  override val logScreenShownEvent: AnalyticsData.SingleEvent = AnalyticsData.SingleEvent("Kegel Training Fail Shown")

  private val viewModel: KegelTrainingFailViewModel by viewModel()

  override var navbarState: NavBarState = NavBarState.Invisible


  override fun setupView() {
    super.setupView()

    // Both close controls share one handler, so each click notifies the view model before
    // navigating back.
    binding.kegelTrainingFaiToolbar.rightContainer.doCloseOnClick()
    binding.kegelTrainingFailButton.doCloseOnClick()
  }

  private fun View.doCloseOnClick() {
    setOnClickListener {
      viewModel.onScreenClose()
      // The view model call comes first, so it runs before the back press is dispatched.
      dispatchBackPressed()
    }
  }

  override fun handleOnBackPressed(callback: OnBackPressedCallback) {
    // Notifies the view model before the base class handles the back press.
    viewModel.onScreenClose()
    super.handleOnBackPressed(callback)
  }
}
