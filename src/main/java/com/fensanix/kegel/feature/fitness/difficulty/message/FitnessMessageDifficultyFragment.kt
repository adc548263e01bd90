/*
 * Shows a message screen after the training difficulty has been rated. Its title is picked from
 * the action passed as a navigation argument, and the continue button sends the user back to the
 * fitness main screen through the injected router.
 */
package com.fensanix.kegel.feature.fitness.difficulty.message

import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentFitnessMessageDifficultyBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.feature.fitness.common.navigation.model.FitnessDestination
import com.fensanix.kegel.feature.fitness.common.navigation.router.internal.FitnessInternalRouter
import com.fensanix.kegel.feature.fitness.difficulty.common.model.FitnessRateDifficultyAction

class FitnessMessageDifficultyFragment :
    BaseFragment<FragmentFitnessMessageDifficultyBinding>(
        FragmentFitnessMessageDifficultyBinding::class.java
    ) {

    private val router: FitnessInternalRouter by injectRouterWithNavController()

    override var isCanBackPress = false

    private val args: FitnessMessageDifficultyFragmentArgs by navArgs()

    override fun setupView() {
        super.setupView()
        setupUI(args.action)
        setupListener()
    }

    private fun setupUI(action: FitnessRateDifficultyAction?) {
        // A null action returns early, so the title keeps whatever text the layout gives it.
        if (action == null) return
        // Only Increased selects the increased title; every other action value falls through to
        // the decreased title.
        val titleRes = when (action) {
            FitnessRateDifficultyAction.Increased -> R.string.difficultyRate_increasedTrainingsTitle
            else -> R.string.difficultyRate_decreasedTrainingsTitle
        }
        binding.fitnessDifficultyTitleTV.text = getString(titleRes)
    }

    private fun setupListener() {
        // The continue button is the only control wired here, and its tap always leads to the
        // fitness main screen.
        binding.fitnessDifficultyContinueButton.setDebounceClick { navigateToNextScreen() }
    }

    private fun navigateToNextScreen() {
        router.navigate(FitnessDestination.BackToFitnessMainScreen)
    }
}
