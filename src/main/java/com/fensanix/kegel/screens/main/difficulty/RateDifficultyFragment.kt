/*
 * Shows a difficulty rating screen built on a radio group and turns the chosen child index into a
 * feedback label for RateDifficultyViewModel. Continue passes both to proceedDifficultyLevel,
 * while the toolbar's right container calls handleNextDestination with no rating. The view model
 * replies through navigateToNextStepEvent, and the observer sends each event kind to the internal
 * router, the external router or the finish-training controller. The group field is shared by the
 * click handler and the observer, so it is set in setupView and cleared on binding cleanup.
 */
package com.fensanix.kegel.screens.main.difficulty

import android.view.View
import android.widget.RadioGroup
import com.fensanix.kegel.databinding.FragmentRateDifficultyBinding
import com.fensanix.kegel.extensions.injectRouterWithNavController
import com.fensanix.kegel.screens.main.trainig.common.navigation.controller.KegelTrainingFinishVibroTrainingNavigationController
import com.fensanix.kegel.screens.main.trainig.common.navigation.external.KegelTrainingExternalFeatureRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.internal.KegelTrainingInternalRouter
import com.fensanix.kegel.screens.main.trainig.common.navigation.model.KegelDestination
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RateDifficultyFragment :
    BaseDifficultyFragment<FragmentRateDifficultyBinding>(FragmentRateDifficultyBinding::class.java) {

    private val viewModel: RateDifficultyViewModel by viewModel()

    private val externalRouter: KegelTrainingExternalFeatureRouter by injectRouterWithNavController()
    private val internalRouter: KegelTrainingInternalRouter by injectRouterWithNavController()
    /**
     * Resolved lazily; the first access also resolves both routers and passes them as Koin
     * parameters to the controller's definition.
     */
    private val kegelTrainingFinishVibroTrainingNavigationController: KegelTrainingFinishVibroTrainingNavigationController
            by inject { parametersOf(externalRouter, internalRouter) }

    /**
     * Keeps the rating group beyond setupView so the navigation observer can read the checked
     * answer again later.
     */
    private var group: RadioGroup? = null

    override fun getButton(): MaterialButton {
        return binding.rateDifficultyContinueButton
    }

    override fun setupView() {
        super.setupView()
        val rg = binding.rateDifficultyRateBar.rootViewRateDifficulty
        rg.setOnCheckedChangeListener { _, _ ->
            triggerButton(true)
        }
        group = rg
        binding.rateDifficultyToolbar.rightContainer.setOnClickListener {
            viewModel.handleNextDestination()
        }

        binding.rateDifficultyContinueButton.setOnClickListener {
            group?.let { safeGroup ->
                val position = safeGroup.findViewById<View>(safeGroup.checkedRadioButtonId).let {
                    // Position is the checked button's child index, not its id; with nothing
                    // checked the id is View.NO_ID, the lookup gives null and the index is -1.
                    safeGroup.indexOfChild(it)
                }
                viewModel.proceedDifficultyLevel(position, getDifficultyLevelFeedback(position))
            }
        }
    }

    /**
     * Maps a child index to a label: 0 gives "Too easy", 2 gives "Too hard", and 1 or any other
     * value, including -1, gives "Fine".
     */
    private fun getDifficultyLevelFeedback(checkedRatePosition: Int) =
        when (checkedRatePosition) {
            2 -> "Too hard"
            0 -> "Too easy"
            else -> "Fine"
        }

    override fun setupObservers() {
        super.setupObservers()
        observe(viewModel.navigateToNextStepEvent) { navigateEvent ->
            when (navigateEvent) {
                is RateDifficultyViewModel.NavigateEvent.MessageDifficultyScreen -> {
                    internalRouter.navigate(
                        KegelDestination.MessageDifficultyScreen(navigateEvent.isIncreased)
                    )
                }
                is RateDifficultyViewModel.NavigateEvent.CommentDifficultyScreen -> {
                    // Throws IllegalArgumentException if the event arrives after
                    // onBindingCleanedUp has set group to null.
                    val groupSafe = requireNotNull(group)
                    // Reads the index again from the group rather than from the event, so the
                    // label follows the current selection.
                    val index = groupSafe.indexOfChild(groupSafe.findViewById<View>(groupSafe.checkedRadioButtonId))
                    internalRouter.navigate(
                        KegelDestination.CommentDifficultyScreen(
                            navigateEvent.isIncreased,
                            viewModel.currentDifficultyLevel,
                            getDifficultyLevelFeedback(index)
                        )
                    )
                }
                RateDifficultyViewModel.NavigateEvent.VibrotrainingsScreen -> {
                    kegelTrainingFinishVibroTrainingNavigationController.finishTrainingFlow()
                }
                RateDifficultyViewModel.NavigateEvent.Reminders -> {
                    externalRouter.openWorkoutRemindersAfterSession()
                }
            }
        }
        observe(viewModel.sendAnalyticEvent){
            log(it)
        }
    }

    override fun onBindingCleanedUp(binding: FragmentRateDifficultyBinding) {
        super.onBindingCleanedUp(binding)
        // Drops the reference to the binding's view so the fragment does not keep it past cleanup.
        group = null
    }
}
