/*
 * Shows a message after a difficulty rating, with a title chosen by whether difficulty was
 * increased or decreased. The action arrives as a navigation argument. It is also written to saved
 * instance state, and when that state is restored the title is set again from it. A debounced
 * click on the continue button sends the router back to the stretching main screen.
 */
package com.fensanix.kegel.stretching.difficulty.message

import android.os.Build
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseFragment
import com.fensanix.kegel.databinding.FragmentStretchingMessageDifficultyBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.stretching.common.navigation.model.StretchingDestination
import com.fensanix.kegel.stretching.common.navigation.router.internal.StretchingInternalRouter
import com.fensanix.kegel.stretching.difficulty.common.model.RateDifficultyAction

class StretchingMessageDifficultyFragment :
    BaseFragment<FragmentStretchingMessageDifficultyBinding>(
        FragmentStretchingMessageDifficultyBinding::class.java
    ) {

    override var isCanBackPress: Boolean = false

    private val args: StretchingMessageDifficultyFragmentArgs by navArgs()
    private val router by injectRouterWithNavController<StretchingInternalRouter>()

    override fun setupView() {
        super.setupView()
        setupUI(args.action)
        setupListener()
    }

    private fun setupUI(action: RateDifficultyAction?) {
        // With no action, the title keeps whatever the layout sets.
        action ?: return

        // Any action other than Increased, which here can only be Decreased, gets the decreased
        // title.
        val textId = if (RateDifficultyAction.Increased == action) {
            R.string.difficultyRate_increasedTrainingsTitle
        } else {
            R.string.difficultyRate_decreasedTrainingsTitle
        }

        binding.difficultyTitleTV.text = getString(textId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stored under ARG_ACTION_KEY rather than the navigation key "action", so
        // onViewStateRestored reads it back from there.
        outState.putParcelable(ARG_ACTION_KEY, args.action)
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            // API 33 and up has the typed getParcelable; older versions use the untyped call with
            // a safe cast, which yields null for a value of the wrong type.
            val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    ARG_ACTION_KEY,
                    RateDifficultyAction::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_ACTION_KEY) as? RateDifficultyAction
            }

            // Reapplies the title; a null or missing value leaves it unchanged.
            action?.let(::setupUI)
        }
    }

    private fun setupListener() {
        binding.difficultyContinueButton.setDebounceClick {
            navigateToNextScreen()
        }
    }

    private fun navigateToNextScreen() {
        router.navigate(StretchingDestination.BackToStretchingMainScreen)
    }
}
